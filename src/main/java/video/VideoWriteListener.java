/*
 * Callback for the outcome of writing a video: a Uri or an error message.
 */
package video;

import android.net.Uri;

public interface VideoWriteListener {

    void onVideoWriteSuccess(Uri uri);

    void onVideoWriteError(String message);

}
