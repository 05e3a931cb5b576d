/*
 * Holds one raw frame's bytes, with rotation set separately.
 */
package video;

public class FrameData {

    public byte[] data;
    public int rotation;

    public FrameData(byte[] data) {
        this.data = data;
    }

}
