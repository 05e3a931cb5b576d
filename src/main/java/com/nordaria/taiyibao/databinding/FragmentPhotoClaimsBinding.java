/*
 * Abstract base for the photo-claims form binding. It holds six views and the included toolbar
 * binding as final public fields, filled once by the constructor, plus the bound view model. The
 * static inflate methods all end in ViewDataBinding.inflateInternal with the fragment_photo_claims
 * layout, and bind attaches to a view already inflated from that layout. setVm is left to a
 * subclass.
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
 * Data-binding base for the photo-claim form.
 */
public abstract class FragmentPhotoClaimsBinding extends ViewDataBinding {

    /**
     * Public final fields are assigned once in the constructor and never replaced, so callers may
     * hold them for the binding's lifetime.
     */
    @NonNull
    public final android.widget.Button btIrNextStep;

    @NonNull
    public final android.widget.LinearLayout photoClaimBasicContainer;

    @NonNull
    public final android.widget.FrameLayout photoClaimFl;

    @NonNull
    public final android.widget.LinearLayout photoClaimSignLl;

    /**
     * This holds a binding for the included toolbar layout, not a view.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding photoClaimToolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPc;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlPc;

    @Bindable
    protected com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass may register;
     * the view arguments arrive in the order the subclass casts them from its bindings array.
     */
    protected FragmentPhotoClaimsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btIrNextStep
        , android.widget.LinearLayout photoClaimBasicContainer
        , android.widget.FrameLayout photoClaimFl
        , android.widget.LinearLayout photoClaimSignLl
        , com.nordaria.taiyibao.databinding.ToolbarBinding photoClaimToolbar
        , androidx.recyclerview.widget.RecyclerView rvPc
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlPc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btIrNextStep = btIrNextStep;
        this.photoClaimBasicContainer = photoClaimBasicContainer;
        this.photoClaimFl = photoClaimFl;
        this.photoClaimSignLl = photoClaimSignLl;
        this.photoClaimToolbar = photoClaimToolbar;
        this.rvPc = rvPc;
        this.srlPc = srlPc;
    }

    /**
     * Left to the subclass; getVm returns whatever the subclass stores in mVm.
     */
    public abstract void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPhotoClaimsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoClaimsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoClaimsBinding>inflateInternal(inflater, R.layout.fragment_photo_claims, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhotoClaimsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoClaimsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<FragmentPhotoClaimsBinding>inflateInternal(inflater, R.layout.fragment_photo_claims, null, false, component);
    }

    /**
     * The view must come from fragment_photo_claims, because that layout id decides which binding
     * ViewDataBinding builds.
     */
    public static FragmentPhotoClaimsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoClaimsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPhotoClaimsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_photo_claims);
    }
}
