/*
 * Declares the binding for the offline record detail page: an included detail-content binding, an
 * included toolbar binding, a FrameLayout for the picture and a vm variable. Every public inflate
 * and bind overload without a component argument calls its deprecated twin with the default
 * component. Those twins call inflateInternal or bind for the activity_offline_record_detail
 * layout. The constructor only stores the views that the generated subclass passes in.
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
 * Data-binding base for activity_offline_record_detail.
 */
public abstract class ActivityOfflineRecordDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding offlineDetailContent;

    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding offlineRecordDetailToolbar;

    @NonNull
    public final android.widget.FrameLayout offlineShowPicture;

    /**
     * Set only through the abstract setVm. getVm returns it as stored and gives null before the
     * first call.
     */
    @Bindable
    protected com.nordaria.taiyibao.insure.record.OfflineRecordDetailViewModel mVm;

    protected ActivityOfflineRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBinding offlineDetailContent
        , com.nordaria.taiyibao.databinding.ToolbarBinding offlineRecordDetailToolbar
        , android.widget.FrameLayout offlineShowPicture
        ) {
        // The three views arrive already cast by the subclass from its mapped array. The
        // constructor assigns them in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineDetailContent = offlineDetailContent;
        this.offlineRecordDetailToolbar = offlineRecordDetailToolbar;
        this.offlineShowPicture = offlineShowPicture;
    }

    public abstract void setVm(@Nullable com.nordaria.taiyibao.insure.record.OfflineRecordDetailViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.insure.record.OfflineRecordDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityOfflineRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, so both entry points share one
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfflineRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a component other than the default lets the caller supply its own binding
        // adapters for this one inflation.
        return ViewDataBinding.<ActivityOfflineRecordDetailBinding>inflateInternal(inflater, R.layout.activity_offline_record_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOfflineRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is inflated detached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfflineRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfflineRecordDetailBinding>inflateInternal(inflater, R.layout.activity_offline_record_detail, null, false, component);
    }

    public static ActivityOfflineRecordDetailBinding bind(@NonNull View view) {
        // Delegates to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOfflineRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from this layout instead of inflating. The cast assumes that
        // ViewDataBinding.bind returns a binding for activity_offline_record_detail.
        return (ActivityOfflineRecordDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_offline_record_detail);
    }
}
