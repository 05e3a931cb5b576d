/* Stand-in for the face/OCR SDK's camera preview (not served by any registry). There is no camera: a photo taken is
 * the picture the stand-in was given (setStandInPicture), handed over on the main thread; with none given, no photo
 * comes. The flash has nothing to light. */
package com.dtf.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import camera.CameraInterface;

public class OcrCameraView extends View {
    private static Bitmap standInPicture;

    public OcrCameraView(Context context) {
        super(context);
    }

    /** Stand-in control: the picture the camera "sees" (null: none). */
    public static void setStandInPicture(Bitmap picture) {
        standInPicture = picture;
    }

    public void enableTakePhotoFlash(boolean on) {
    }

    public CameraInterface getCameraInterface() {
        return callback -> {
            final Bitmap picture = standInPicture;
            if (picture != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onTakenPicture(picture.copy(Bitmap.Config.ARGB_8888, true)));
            }
        };
    }
}
