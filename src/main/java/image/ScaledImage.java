/*
 * Tracks an image URL with dimensions that can be swapped for rotation and later restored to the
 * values given at construction.
 */
package image;

public class ScaledImage {
    public String mUrl;
    public float mImageWidth;
    public float mImageHeight;
    private float mCopyWidth;
    private float mCopyHeight;

    public ScaledImage(String url, float mImageWidth, float mImageHeight) {
        this.mUrl = url;
        this.mImageWidth = mImageWidth;
        this.mImageHeight = mImageHeight;
        mCopyHeight = mImageHeight;
        mCopyWidth = mImageWidth;
    }

    public void doRotate() {
        float tempWidth = mImageWidth;
        mImageWidth = mImageHeight;
        mImageHeight = tempWidth;
    }

    /**
     * Restores the constructor dimensions however many swaps happened; two doRotate calls also
     * return to them.
     */
    public void resume() {
        mImageHeight = mCopyHeight;
        mImageWidth = mCopyWidth;
    }
}
