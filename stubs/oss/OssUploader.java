/* Stand-in for the face/OCR SDK's photo uploader (package "oss", extracted from that SDK; not served by any
 * registry). Its callers (elnedor/) only implement its listener. */
package oss;

public class OssUploader {
    private OssUploader() {
    }

    public interface UploadListener {
        void onFinish(int current, int total);

        boolean onUploadSuccess(int requestCode, String oid, String name);

        boolean onUploadError(int requestCode, String oid, String name, String bizCode);
    }
}
