/*
 * Declares the view fields of the claim notice layout, including a FreeDrawView from the
 * com.rm.freedrawview library and an included toolbar binding, and offers static inflate and bind
 * helpers. No bindable variable is declared; a subclass fills the fields through the protected
 * constructor.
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
 * Data-binding base for the claim notice with its signature pad.
 */
public abstract class FragmentClaimNoticeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView claimNoticeResignTv;

    @NonNull
    public final android.widget.ImageView claimNoticeShowSignIv;

    /**
     * The field type comes from the com.rm.freedrawview library, so the layout must declare that
     * class for the subclass's cast to succeed.
     */
    @NonNull
    public final com.rm.freedrawview.FreeDrawView claimNoticeSignFreeDrawView;

    @NonNull
    public final android.widget.TextView claimNoticeSignTipTv;

    /**
     * This constructor does not register the toolbar as a contained binding; the subclass does
     * that right after calling super.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding claimNoticeToolbar;

    @NonNull
    public final android.widget.FrameLayout claimNoticeWebviewContainer;

    @NonNull
    public final android.widget.TextView fragmentClaimNoticeOkTv;

    /**
     * Parameters arrive in field order; the three TextViews share a type, so swapping two of them
     * would compile yet bind the wrong view.
     */
    protected FragmentClaimNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView claimNoticeResignTv
        , android.widget.ImageView claimNoticeShowSignIv
        , com.rm.freedrawview.FreeDrawView claimNoticeSignFreeDrawView
        , android.widget.TextView claimNoticeSignTipTv
        , com.nordaria.taiyibao.databinding.ToolbarBinding claimNoticeToolbar
        , android.widget.FrameLayout claimNoticeWebviewContainer
        , android.widget.TextView fragmentClaimNoticeOkTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimNoticeResignTv = claimNoticeResignTv;
        this.claimNoticeShowSignIv = claimNoticeShowSignIv;
        this.claimNoticeSignFreeDrawView = claimNoticeSignFreeDrawView;
        this.claimNoticeSignTipTv = claimNoticeSignTipTv;
        this.claimNoticeToolbar = claimNoticeToolbar;
        this.claimNoticeWebviewContainer = claimNoticeWebviewContainer;
        this.fragmentClaimNoticeOkTv = fragmentClaimNoticeOkTv;
    }

    @NonNull
    public static FragmentClaimNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that supply their own component object, which is passed straight to
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static FragmentClaimNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentClaimNoticeBinding>inflateInternal(inflater, R.layout.fragment_claim_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClaimNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClaimNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentClaimNoticeBinding>inflateInternal(inflater, R.layout.fragment_claim_notice, null, false, component);
    }

    public static FragmentClaimNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClaimNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_claim_notice; the result is cast to this type.
        return (FragmentClaimNoticeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_claim_notice);
    }
}
