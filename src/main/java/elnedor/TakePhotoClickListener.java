/*
 * A shutter tap starts a capture on the camera interface of the activity's a, and the bitmap goes
 * to a new TakePhotoCallback.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

import camera.CameraInterface;

public class TakePhotoClickListener implements View.OnClickListener {

    public final OcrTakePhotoActivity activity;

    public final ImageView takePhotoButton;

    public TakePhotoClickListener(final OcrTakePhotoActivity activity, final ImageView btnView) {
        this.activity = activity;
        this.takePhotoButton = btnView;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled before the checks, so taps after this one get no click until
        // something re-enables it.
        takePhotoButton.setEnabled(false);
        //实现拍照。
        if (activity.a != null) {
            CameraInterface cameraInterface = activity.a.getCameraInterface();
            if (cameraInterface != null) {
                cameraInterface.takePhoto(new TakePhotoCallback(activity));
            }
        }
    }
}
