/*
 * Flips the take-photo flash on each tap: the negated f goes to the static a, then the camera view
 * and the flash icon are updated.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

public class FlashToggleClickListener implements View.OnClickListener {

    public final OcrTakePhotoActivity activity;

    public FlashToggleClickListener(final OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flash call and the icon both read f after this call, so both follow whatever value
        // it leaves in f.
        OcrTakePhotoActivity.a(activity, !activity.f); // 取反
        // 切换闪光灯
        activity.a.enableTakePhotoFlash(activity.f);

        ImageView shark = activity.findViewById(R.id.ocr_close_shark_img);
        // If the layout has no such icon view, only the flash state changes.
        if (shark != null) {
            shark.setImageResource(activity.f ? R.mipmap.dtf_ocr_open_shark : R.mipmap.dtf_ocr_close_shark);
        }
    }
}
