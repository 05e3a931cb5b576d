/*
 * Abstract data-binding base for the custom action-bar layout. It holds typed references to the
 * bar's home button, title, next-step controls and divider line. The static bind and inflate
 * methods fill in the default binding component when none is given. They delegate to
 * ViewDataBinding, which creates the concrete subclass for R.layout.cm_actionbar_custom_view. The
 * subclass passes the resolved views into the protected constructor.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * The concrete class supplies the bindings and the view lookup, and this class only fixes the
 * public fields and factory methods.
 */
public abstract class CmActionbarCustomViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout RelativeLayout1;
    @NonNull
    public final RelativeLayout actionbarHomeBtn;
    @NonNull
    public final View actionbarLine;
    @NonNull
    public final RelativeLayout customActionbarNextStep;
    @NonNull
    public final TextView customActionbarTitleLayout;
    @NonNull
    public final ImageView ivHomeBtn;
    @NonNull
    public final ImageView ivNextStep;
    @NonNull
    public final TextView tvHomeBtn;
    @NonNull
    public final TextView tvNextStep;

    /**
     * localFieldCount is passed through to ViewDataBinding and sets how many observable fields the
     * subclass can register.
     */
    protected CmActionbarCustomViewBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout relativeLayout1, RelativeLayout actionbarHomeBtn, View actionbarLine
            , RelativeLayout customActionbarNextStep, TextView customActionbarTitleLayout
            , ImageView ivHomeBtn, ImageView ivNextStep, TextView tvHomeBtn, TextView tvNextStep) {

        super(bindingComponent, root, localFieldCount);

        this.RelativeLayout1 = relativeLayout1;
        this.actionbarHomeBtn = actionbarHomeBtn;
        this.actionbarLine = actionbarLine;
        this.customActionbarNextStep = customActionbarNextStep;
        this.customActionbarTitleLayout = customActionbarTitleLayout;
        this.ivHomeBtn = ivHomeBtn;
        this.ivNextStep = ivNextStep;
        this.tvHomeBtn = tvHomeBtn;
        this.tvNextStep = tvNextStep;
    }

    public static CmActionbarCustomViewBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component, which may be null if none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CmActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CmActionbarCustomViewBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Binds an existing view against this specific layout id. The cast assumes the view was
        // inflated from that layout.
        return (CmActionbarCustomViewBinding) bind(bindingComponent, view
                , R.layout.cm_actionbar_custom_view);
    }

    @Deprecated
    @NonNull
    public static CmActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // Inflates and binds in one step through the data-binding runtime. Attaching is left to
        // the runtime according to attachToRoot.
        return (CmActionbarCustomViewBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.cm_actionbar_custom_view, root, attachToRoot, component);
    }

    @NonNull
    public static CmActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CmActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root to a hierarchy
        // itself.
        return (CmActionbarCustomViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.cm_actionbar_custom_view, null, false, component);
    }

}
