/* Stand-in for the TRTC SDK's device manager (not served by any registry): which camera is in use and its torch.
 * Only the back camera has a torch. */
package com.tencent.trtc;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void switchCamera(boolean front) {
        frontCamera = front;
    }

    public boolean enableCameraTorch(boolean enable) {
        if (frontCamera) {
            return false;
        }
        return true;
    }
}
