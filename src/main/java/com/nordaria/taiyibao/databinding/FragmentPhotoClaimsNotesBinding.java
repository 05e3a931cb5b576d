/*
 * Abstract base for the photo-claims notes binding. It keeps a button, four text views, a
 * swipe-refresh layout and the included toolbar binding as final public fields, set once by the
 * constructor, along with the bound view model. The static inflate and bind methods all go through
 * ViewDataBinding with the fragment_photo_claims_notes layout, and setVm is left to a subclass.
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
 * Data-binding base for fragment_photo_claims_notes.
 */
public abstract class FragmentPhotoClaimsNotesBinding extends ViewDataBinding {

    /**
     * Public final fields are assigned once in the constructor from the values the subclass passes
     * in.
     */
    @NonNull
    public final android.widget.Button btPcnNextStep;

    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding photoClaimNotesToolbar;

    @NonNull
    public final android.widget.TextView photoClaimNotesTv;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlPcn;

    /**
     * The three clause views are declared in the order One, Three, Two, and the constructor
     * parameters follow that same order, so a subclass must pass them that way.
     */
    @NonNull
    public final android.widget.TextView tvClauseOne;

    @NonNull
    public final android.widget.TextView tvClauseThree;

    @NonNull
    public final android.widget.TextView tvClauseTwo;

    @Bindable
    protected com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel mVm;

    /**
     * _localFieldCount sizes the base class's table of observable fields that a subclass can
     * register.
     */
    protected FragmentPhotoClaimsNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btPcnNextStep
        , com.nordaria.taiyibao.databinding.ToolbarBinding photoClaimNotesToolbar
        , android.widget.TextView photoClaimNotesTv
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlPcn
        , android.widget.TextView tvClauseOne
        , android.widget.TextView tvClauseThree
        , android.widget.TextView tvClauseTwo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPcnNextStep = btPcnNextStep;
        this.photoClaimNotesToolbar = photoClaimNotesToolbar;
        this.photoClaimNotesTv = photoClaimNotesTv;
        this.srlPcn = srlPcn;
        this.tvClauseOne = tvClauseOne;
        this.tvClauseThree = tvClauseThree;
        this.tvClauseTwo = tvClauseTwo;
    }

    /**
     * Left to the subclass; getVm returns whatever the subclass stored in mVm.
     */
    public abstract void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPhotoClaimsNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoClaimsNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoClaimsNotesBinding>inflateInternal(inflater, R.layout.fragment_photo_claims_notes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhotoClaimsNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoClaimsNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the inflated root gets no parent layout parameters and is not attached.
        return ViewDataBinding.<FragmentPhotoClaimsNotesBinding>inflateInternal(inflater, R.layout.fragment_photo_claims_notes, null, false, component);
    }

    public static FragmentPhotoClaimsNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoClaimsNotesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPhotoClaimsNotesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_photo_claims_notes);
    }
}
