/*
 * Receives the bitmap produced after a picture has been taken.
 */
package camera;

import android.graphics.Bitmap;

public interface PictureCallback {

    void onTakenPicture(Bitmap bitmap);
}
