/* Stand-in for the face/OCR SDK's camera handle (package "camera", extracted from that SDK; not served by any
 * registry): takes a photo and hands it to a PictureCallback. See OcrCameraView for where the picture comes from. */
package camera;

public interface CameraInterface {
    void takePhoto(PictureCallback callback);
}
