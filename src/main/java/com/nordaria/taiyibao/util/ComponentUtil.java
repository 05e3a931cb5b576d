package com.nordaria.taiyibao.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * 页面状态：whether a page is gone, so no dialog, picture load or screen start should follow.
 */
public class ComponentUtil {

    /**
     * True for null, and for an activity (or a context wrapping one) that is finishing or destroyed.
     */
    public static boolean checkIfDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * True for null, a fragment not (or no longer) added, and one whose activity is gone.
     */
    public static boolean checkIfDestroyed(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isDetached()) {
            return true;
        }
        return checkIfDestroyed(fragment.getActivity());
    }
}
