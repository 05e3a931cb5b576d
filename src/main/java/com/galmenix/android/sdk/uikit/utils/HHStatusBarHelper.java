/*
 * Sets window flags so content draws behind a transparent status bar, and adds dark status-bar
 * icons.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Lays a screen under a transparent status bar.
 */
public final class HHStatusBarHelper {
    public static void translucent(Activity activity) {
        Window window = activity.getWindow();
        // This replaces the decor's flags rather than adding to them, so it drops a light status
        // bar; call setStatusBarLightMode after it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status-bar icons over a light screen. */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
