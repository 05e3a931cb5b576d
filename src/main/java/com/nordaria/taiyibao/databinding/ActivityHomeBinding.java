/*
 * Holds typed references to activity_home's views: a FrameLayout, three ImageViews, four
 * LinearLayouts and three TextViews, plus a HomeViewModel variable named vm. A subclass supplies
 * the views and implements setVm. Callers obtain an instance through the static inflate and bind
 * overloads, each of which ends at ViewDataBinding's inflateInternal or bind with this layout's
 * id. The overloads without a component use DataBindingUtil's default component, and the
 * deprecated ones pass a caller-supplied component through unchanged.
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
 * Data-binding base for activity_home: the three bottom tabs and the fragment container.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView ivHome;

    @NonNull
    public final android.widget.ImageView ivMine;

    @NonNull
    public final android.widget.ImageView ivOnlineMedical;

    @NonNull
    public final android.widget.LinearLayout llHome;

    @NonNull
    public final android.widget.LinearLayout llMine;

    @NonNull
    public final android.widget.LinearLayout llOnlineMedical;

    @NonNull
    public final android.widget.LinearLayout tabOnlineMedicalLl;

    @NonNull
    public final android.widget.TextView tvHome;

    @NonNull
    public final android.widget.TextView tvMine;

    @NonNull
    public final android.widget.TextView tvOnlineMedical;

    /**
     * Named vm rather than viewModel, so the accessor pair is setVm and getVm; it stays null until
     * setVm is called.
     */
    @Bindable
    protected com.nordaria.taiyibao.home.HomeViewModel mVm;

    /**
     * Only stores the views; the parameter order must match the casts in the subclass that
     * supplies them.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , android.widget.ImageView ivHome
        , android.widget.ImageView ivMine
        , android.widget.ImageView ivOnlineMedical
        , android.widget.LinearLayout llHome
        , android.widget.LinearLayout llMine
        , android.widget.LinearLayout llOnlineMedical
        , android.widget.LinearLayout tabOnlineMedicalLl
        , android.widget.TextView tvHome
        , android.widget.TextView tvMine
        , android.widget.TextView tvOnlineMedical
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivHome = ivHome;
        this.ivMine = ivMine;
        this.ivOnlineMedical = ivOnlineMedical;
        this.llHome = llHome;
        this.llMine = llMine;
        this.llOnlineMedical = llOnlineMedical;
        this.tabOnlineMedicalLl = tabOnlineMedicalLl;
        this.tvHome = tvHome;
        this.tvMine = tvMine;
        this.tvOnlineMedical = tvOnlineMedical;
    }

    /**
     * Abstract; storing the value in mVm and scheduling any rebind are left to the subclass.
     */
    public abstract void setVm(@Nullable com.nordaria.taiyibao.home.HomeViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.home.HomeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload with an explicit component; the non-deprecated three-argument form calls
     * it with DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate via the component overload below: a null parent and attachToRoot false,
        // so the caller must add the root to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false, so the root is returned without being attached anywhere.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        // Delegates with the default component; the deprecated overload below does the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must be the root of an inflated activity_home layout.
        return (ActivityHomeBinding) ViewDataBinding.bind(component, view, R.layout.activity_home);
    }
}
