/*
 * Small view helpers: a page-gone check handed to ComponentUtil, inflation without attaching, and
 * setting a view's height or width in place.
 */
package com.nordaria.taiyibao.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View 工具类。
 */
public class ViewUtil {

    public static boolean checkIfDestroyed(Context context) {
        return ComponentUtil.checkIfDestroyed(context);
    }

    /**
     * Inflates with parent's layout params, not attached to it.
     */
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet in a layout has no params, so new ones are made with full parent width.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        // Calling setLayoutParams, not just changing the field, makes the view request a new
        // layout.
        view.setLayoutParams(lp);
    }

    /**
     * Width comes first here, the reverse of setViewHeight's argument order; with no params, the
     * height wraps its content.
     */
    public static void setViewWidth(int width, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lp.width = width;
        }
        view.setLayoutParams(lp);
    }
}
