/*
 * Declares typed references to the record header's filter container, its horizontal scroller and
 * three text views, with no bindable variables. The factories come in pairs. Each plain form
 * passes DataBindingUtil's default component to a deprecated overload that takes an explicit
 * component. That overload calls ViewDataBinding to inflate record_header_layout or to wrap an
 * existing view. ViewDataBinding picks the concrete subclass, so callers only ever see this type.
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
 * Data-binding base for the claim-record list header: month range, totals and the filter strip.
 */
public abstract class RecordHeaderLayoutBinding extends ViewDataBinding {

    /**
     * The container inside the scroller. Callers add or read filter entries through this
     * reference.
     */
    @NonNull
    public final android.widget.LinearLayout recordHeaderFilterLl;

    @NonNull
    public final android.widget.HorizontalScrollView recordHeaderFilterScrollView;

    @NonNull
    public final android.widget.TextView recordHeaderMonthRangeTv;

    @NonNull
    public final android.widget.TextView recordHeaderTipTv;

    @NonNull
    public final android.widget.TextView recordHeaderTotalTv;

    /**
     * The five views arrive in a fixed order that the subclass must supply consistently. Each is
     * stored as given, and the root and component go to ViewDataBinding.
     */
    protected RecordHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout recordHeaderFilterLl
        , android.widget.HorizontalScrollView recordHeaderFilterScrollView
        , android.widget.TextView recordHeaderMonthRangeTv
        , android.widget.TextView recordHeaderTipTv
        , android.widget.TextView recordHeaderTotalTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordHeaderFilterLl = recordHeaderFilterLl;
        this.recordHeaderFilterScrollView = recordHeaderFilterScrollView;
        this.recordHeaderMonthRangeTv = recordHeaderMonthRangeTv;
        this.recordHeaderTipTv = recordHeaderTipTv;
        this.recordHeaderTotalTv = recordHeaderTotalTv;
    }

    @NonNull
    public static RecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that every inflation path goes through the overload that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The attach flag and parent are passed straight through, so attaching is left to
        // ViewDataBinding.
        return ViewDataBinding.<RecordHeaderLayoutBinding>inflateInternal(inflater, R.layout.record_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root must be added by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component may be null, since the parameter is declared nullable. It is handed to
        // ViewDataBinding unchanged.
        return ViewDataBinding.<RecordHeaderLayoutBinding>inflateInternal(inflater, R.layout.record_header_layout, null, false, component);
    }

    public static RecordHeaderLayoutBinding bind(@NonNull View view) {
        // Uses the default component, same as the inflate forms.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, so the cast holds only for views inflated from
        // record_header_layout.
        return (RecordHeaderLayoutBinding) ViewDataBinding.bind(component, view, R.layout.record_header_layout);
    }
}
