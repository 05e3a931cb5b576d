package com.nordaria.utils;

import android.app.Application;

/**
 * The process's Application, for code that has no Context of its own. It is asked of the
 * framework (ActivityThread) on first use and then kept.
 */
public class CoreUtil {
    private static Application app;

    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application yet", e);
            }
        }
        return app;
    }
}
