/*
 * Callback contract a camera component uses for surface lifecycle, preview frames and errors.
 */
package camera;

public interface CameraCallback {

    void onSurfaceCreated();

    void onSurfaceChanged(double width, double height);

    void onSurfaceDestroyed();

    void onPreviewFrame(PreviewFrame data);

    void onError(int code);
}
