/*
 * Declares the binding for the online-pharmacy page, whose only named view is the FrameLayout
 * flContent. The constructor stores the frame that the generated subclass takes from its mapped
 * slots. Each public inflate and bind without a component delegates to a deprecated overload with
 * the default component. That overload then calls inflateInternal or bind for the
 * activity_online_medicamentarius layout. No bindable variables are declared.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Data-binding base for the online-pharmacy page: a container for its fragment.
 */
public abstract class ActivityOnlineMedicamentariusBinding extends ViewDataBinding {

    /**
     * The only view with an id in this layout, and the single container the page exposes.
     */
    @NonNull
    public final android.widget.FrameLayout flContent;

    protected ActivityOnlineMedicamentariusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
    }

    @NonNull
    public static ActivityOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards, so only the overload that takes a component
        // calls inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters and the new view is
        // not added to it.
        return ViewDataBinding.<ActivityOnlineMedicamentariusBinding>inflateInternal(inflater, R.layout.activity_online_medicamentarius, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the view is created without parent
        // layout parameters.
        return ViewDataBinding.<ActivityOnlineMedicamentariusBinding>inflateInternal(inflater, R.layout.activity_online_medicamentarius, null, false, component);
    }

    public static ActivityOnlineMedicamentariusBinding bind(@NonNull View view) {
        // Forwards to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnlineMedicamentariusBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from this layout. The result is cast to this
        // binding type.
        return (ActivityOnlineMedicamentariusBinding) ViewDataBinding.bind(component, view, R.layout.activity_online_medicamentarius);
    }
}
