/* Stand-in for the face/OCR SDK's bitmap helpers (package "image", extracted from that SDK; not served by any
 * registry): crop to a rectangle given in fractions of the picture, and scale so the longer side fits a limit. */
package image;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class ImageUtils {
    public static Bitmap cropBitmap(Bitmap source, RectF fraction) {
        int w = source.getWidth(), h = source.getHeight();
        int left = clamp(Math.round(fraction.left * w), 0, w - 1);
        int top = clamp(Math.round(fraction.top * h), 0, h - 1);
        int right = clamp(Math.round(fraction.right * w), left + 1, w);
        int bottom = clamp(Math.round(fraction.bottom * h), top + 1, h);
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    public static Bitmap scaleBitmap(Bitmap source, int maxSide) {
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer <= maxSide) {
            return source;
        }
        float f = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * f)),
                Math.max(1, Math.round(source.getHeight() * f)), true);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
