/*
 * Receives the captured bitmap, stores it in b, refreshes the UI through a(true), and builds a
 * crop in c: the mask view's rectangle is turned into fractions of the view size, cropped from b
 * and passed to scaleBitmap with 800.
 */
package elnedor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.dtf.face.ocr.ui.widget.RectMaskView;

import camera.PictureCallback;

import image.ImageUtils;

public class TakePhotoCallback implements PictureCallback {

    public final OcrTakePhotoActivity activity;

    public TakePhotoCallback(final OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakenPicture(Bitmap bitmap) {
        activity.b = bitmap;
        activity.a(true);// 更新UI;
        //处理拍照得到的图片
        RectMaskView maskView = activity.findViewById(R.id.ocr_take_photo_rect_mask);//矩形选区
        float cameraWidth = maskView.getWidth();
        float cameraHeight = maskView.getHeight();
        // The int casts drop fractional pixels before the division.
        float left = (int) maskView.getRectLeft();
        float top = (int) maskView.getRectTop();
        float width = (int) maskView.getRectWidth();
        float height = (int) maskView.getRectHeigth();
        RectF rect = new RectF();
        // Example: with a 1000x2000 mask view and a rectangle at left 100, top 400, 800 wide and
        // 500 high, rect becomes left 0.1, top 0.2, right 0.9, bottom 0.45.
        rect.left = left / cameraWidth;
        rect.top = top / cameraHeight;
        rect.right = rect.left + width / cameraWidth;
        rect.bottom = rect.top + height / cameraHeight;
        activity.c = ImageUtils.scaleBitmap(ImageUtils.cropBitmap(activity.b, rect), 800);
    }
}
