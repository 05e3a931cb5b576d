/*
 * Declares the binding type for fragment_my_record, holding a list, its swipe-refresh container
 * and the binding of an included header layout. Each factory comes in two forms. The plain inflate
 * and bind forms fetch the default component from DataBindingUtil and forward to deprecated
 * overloads, which take the component explicitly and call into ViewDataBinding. No variables are
 * declared.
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
 * Data-binding base for the claim-record list.
 */
public abstract class FragmentMyRecordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentMyRecordRv;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout fragmentMyRecordSrl;

    /**
     * Holds the binding of the included header layout rather than a view; the subclass registers
     * it as a contained binding.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.RecordHeaderLayoutBinding recordHeader;

    /**
     * The subclass passes these objects in from its bindings array; they are assigned after the
     * super call.
     */
    protected FragmentMyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView fragmentMyRecordRv
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout fragmentMyRecordSrl
        , com.nordaria.taiyibao.databinding.RecordHeaderLayoutBinding recordHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMyRecordRv = fragmentMyRecordRv;
        this.fragmentMyRecordSrl = fragmentMyRecordSrl;
        this.recordHeader = recordHeader;
    }

    @NonNull
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that every inflate path ends in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component arrives typed as Object and is passed through unchanged; the plain
        // overloads call this form.
        return ViewDataBinding.<FragmentMyRecordBinding>inflateInternal(inflater, R.layout.fragment_my_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, with no parent and attachToRoot false.
        return ViewDataBinding.<FragmentMyRecordBinding>inflateInternal(inflater, R.layout.fragment_my_record, null, false, component);
    }

    public static FragmentMyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_my_record for the cast to hold.
        return (FragmentMyRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_record);
    }
}
