/*
 * Binding for the activation layout, whose root FrameLayout is the only view it exposes.
 * activateFrame and the root are the same object, and bind performs no child lookups.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordaria.taiyibao.R;

/**
 * 激活界面布局绑定
 */
@SuppressWarnings("ALL")
public final class ActivityActivationBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final FrameLayout rootView;

    // 激活界面容器，即根布局本身
    @NonNull
    public final FrameLayout activateFrame;

    /**
     * bind passes the same frame for both parameters.
     */
    private ActivityActivationBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout activateFrame) {
        this.rootView = rootView;
        this.activateFrame = activateFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 填充布局，不添加到父布局
     *
     * @param inflater LayoutInflater
     * @return ActivityActivationBinding
     */
    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 页面填充
     *
     * @param inflater     LayoutInflater
     * @param parent       父布局
     * @param attachToRoot 是否添加到父布局
     * @return ActivityActivationBinding
     */
    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToRoot) {

        // Inflated unattached, so the returned view is the layout root. A true flag then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_activation, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * 绑定根布局
     *
     * @param rootView 根布局
     * @return ActivityActivationBinding
     */
    @NonNull
    public static ActivityActivationBinding bind(@NonNull View rootView) {
        // There are no child lookups to fail first, so an explicit check reports a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any FrameLayout is accepted; any other view type throws ClassCastException.
        FrameLayout flRoot = (FrameLayout) rootView;
        return new ActivityActivationBinding(flRoot, flRoot);
    }
}
