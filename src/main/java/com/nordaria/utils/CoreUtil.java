package com.nordaria.utils;

import android.app.Application;

/**
 * The process's Application, for code that has no Context of its own; asked of the framework
 * (ActivityThread) on each call.
 */
public class CoreUtil {

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application yet", e);
        }
    }
}
