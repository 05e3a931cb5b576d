package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.orhanobut.logger.Logger;
import image.CaptchaArea;

public class ZoomAction extends ImageAction {
    private float zoom;

    @Override
    public void action(GestureController controller) {

    }

    public void doZoom(GestureController controller, float zoom) {
        CaptchaArea area = convert(controller);
        Logger.e("image point x --->" + area.x + " y=" + area.y);
        float scale = controller.getFitZoom();
        // The target zoom is relative to the fit zoom. Example: fit 2 and zoom 0.5 give 3. The
        // pivot is the converted point.
        controller.zoom(scale + scale * zoom, area.x, area.y);
    }

    public float getZoom() {
        return zoom;
    }
}
