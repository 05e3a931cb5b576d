/*
 * Implements the picker's image-loading interface with Glide, using four entry points: animated
 * GIFs, static GIF thumbnails, full images and image thumbnails. Each load starts from the Context
 * given to the constructor and applies one of three private option builders. Thumbnails share the
 * same options: square, center-cropped, with RGB_565 decoding. Only loadThumbnail adds a listener,
 * and that listener reports failures to the statistics log.
 */
package com.galmenix.android.sdk.module.pickerConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.logger.HHStatistics;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.HashMap;

public class PhotoGliderEngin implements ImageEngine {

    /**
     * Every Glide request starts from this stored context, not from the context passed to each
     * load method.
     */
    Context context;
    public PhotoGliderEngin(Context context){
        this.context = context;
    }
    /**
     * Sets only the target size and NORMAL priority, with no format change. Animated GIFs use
     * these options.
     */
    private RequestOptions buildNormalOptions(int resizeX, int resizeY) {
        return new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.NORMAL);
    }

    /**
     * Thumbnails are squared to resize by resize and center-cropped. RGB_565 takes 2 bytes per
     * pixel instead of 4 for ARGB_8888, so a 200x200 thumbnail needs about 80 KB instead of 160
     * KB.
     */
    private RequestOptions buildPlaceholderOptions(int resize, Drawable placeholder) {
        return new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(resize, resize)
                .placeholder(placeholder);
    }

    /**
     * Full images get HIGH priority so they load ahead of normal requests, and they also decode as
     * RGB_565.
     */
    private RequestOptions buildHighOptions(int width, int height) {
        return new RequestOptions()
                .override(width, height)
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.HIGH);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif keeps the animation frames, so the image plays in the ImageView.
        Glide.with(this.context)
                .asGif()
                .apply(buildNormalOptions(resizeX, resizeY))
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes only the first frame, so a GIF thumbnail is a still image.
        Glide.with(this.context)
                .asBitmap()
                .load(uri)
                .apply(buildPlaceholderOptions(resize, placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // No as-call is made, so Glide picks the resource type itself.
        Glide.with(this.context)
                .load(uri)
                .apply(buildHighOptions(resizeX, resizeY))
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Uses the same request as loadGifThumbnail, with a failure listener added before into.
        Glide.with(this.context)
                .asBitmap()
                .load(uri)
                .apply(buildPlaceholderOptions(resize, placeholder))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        try {
                            HashMap<String, Object> logParams = new HashMap<>();
                            logParams.put("matisse_glide_error", e.getMessage());
                            // Here context is the method parameter captured by the anonymous
                            // listener, because it hides the field. A null e throws inside the try
                            // and no log is sent.
                            HHStatistics.sendLog(context, logParams);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        // False keeps Glide's default failure handling on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // False lets Glide place the bitmap into the ImageView.
                        return false;
                    }
                })
                .into(imageView);
    }

}
