/*
 * Logs picker bitmap load failures to the statistics log and leaves Glide's own handling in place.
 * Glide calls onLoadFailed when a request fails, and the error message is sent through
 * HHStatistics with the stored context; both callbacks return false.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.logger.HHStatistics;
import com.galmenix.android.sdk.module.pickerConfig.PhotoGliderEngin;

import java.util.HashMap;

/**
 * Reports picker image load failures to the statistics log without consuming the failure.
 */
class MatisseGlideListener implements RequestListener<Bitmap> {
    final PhotoGliderEngin outer;
    final Context context;

    MatisseGlideListener(PhotoGliderEngin outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
        try {
            HashMap<String, Object> logParams = new HashMap<>();
            // If e is null, the NullPointerException is caught below and no log is sent.
            logParams.put("matisse_glide_error", e.getMessage());
            HHStatistics.sendLog(context, logParams);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Returning false lets Glide go on with its usual failure handling, such as showing an
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
        // False lets Glide deliver the bitmap to the target as usual.
        return false;
    }
}
