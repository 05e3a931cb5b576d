/*
 * Zooms the gesture view around the screen point that convert computes from the inherited x and y.
 * It animates to an edited copy of the current state, so the live state is not changed in place.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;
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
        float scale = controller.getStateController().getFitZoom(controller.getState());
        State state = controller.getState().copy();
        // Target zoom is relative to fit zoom: a zoom argument of 0 keeps fit size, and 1 doubles
        // it. The argument does not set the zoom field.
        state.zoomTo(scale + scale * zoom, area.x, area.y);
        controller.animateStateTo(state);
    }

    public float getZoom() {
        return zoom;
    }
}
