package com.galmenix.android.sdk.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Handlers on the main thread: one shared by the SDK, or a new one for an owner that clears its
 * own callbacks.
 */
public final class UiHandlerFactory {
    private static Handler sShared;

    public static synchronized Handler sharedHandler(Context context) {
        if (sShared == null) sShared = new Handler(Looper.getMainLooper());
        return sShared;
    }

    public static Handler newHandler(Context context) {
        return new Handler(Looper.getMainLooper());
    }
}
