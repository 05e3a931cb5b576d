/*
 * Maps a point given in the image's own pixel space to screen coordinates inside the gesture
 * view's movement area. Callers bind the real image size with bindImageInfo before convert,
 * because convert divides the image size from the gesture settings by width and height. Subclasses
 * set x and y and implement action.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.orhanobut.logger.Logger;
import image.CaptchaArea;

public abstract class ImageAction {
    public byte actionType;
    public float rotate;
    protected float x, y;
    protected float width, height;

    public void bindImageInfo(float realW, float realH) {
        this.width = realW;
        this.height = realH;
    }

    public abstract void action(GestureController controller);

    public CaptchaArea convert(GestureController controller) {

        Settings settings = controller.getSettings();
        float areaW = settings.getMovementAreaW();
        float areaH = settings.getMovementAreaH();
        float imageW = settings.getImageW();
        float imageH = settings.getImageH();
        float fitZoom = controller.getStateController().getFitZoom(controller.getState());

        Logger.e("areaW ------>" + areaW + "areaH =" + areaH);
        Logger.e("imageW ------>" + imageW + "imageH =" + imageH);

        // Vertical margin is half the space left over once the image is scaled by fit zoom,
        // matching left below.
        float top = (areaH - imageH * fitZoom) / 2;

        Logger.e("margin top ---->" + top);


        // Ratio of the image size in the gesture settings to the real size bound earlier. If
        // bindImageInfo was never called, width and height are zero, so these ratios are infinite
        // or NaN.
        float showScale = imageW / width;
        float showScaleY = imageH / height;

        Logger.e("showScale  ---->" + showScale);

        float showX = x;
        float showY = y;

        float scale = fitZoom;
        float left = (areaW - imageW * scale) /2;

        // Example: areaW 1000, imageW 500 and fitZoom 2 give left 0; with x 100 and width 250,
        // showScale is 2, so xx = 0 + 100 * 2 * 2 = 400.
        float xx = left + showX * scale * showScale;
        float yy = top + showY * scale * showScaleY;
        CaptchaArea captchaArea = new CaptchaArea(xx, yy);
        captchaArea.top = top;
        captchaArea.areaW = areaW;
        captchaArea.areaH = areaH;
        return captchaArea;
    }
}
