/*
 * Declares the typed handle for item_edit_address_title, the layout of one region-picker tab,
 * which holds a single title text view and a bindable title string. There are two sets of static
 * factories. The non-deprecated inflate and bind overloads pass the default binding component to
 * the deprecated overloads, which take an explicit component. setTitle is abstract, and getTitle
 * returns the stored string.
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
 * Data-binding base for one tab of the region picker.
 */
public abstract class ItemEditAddressTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Holds the tab title last passed to setTitle. It is null until set, and null leaves the view
     * empty.
     */
    @Bindable
    protected java.lang.String mTitle;

    /**
     * Stores the text view that a subclass resolved from slot 1.
     */
    protected ItemEditAddressTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the string and schedule a refresh of tvTitle.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemEditAddressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEditAddressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null component is passed through unchanged to inflateInternal.
        return ViewDataBinding.<ItemEditAddressTitleBinding>inflateInternal(inflater, R.layout.item_edit_address_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEditAddressTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params apply, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEditAddressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Like the overload above, but with an explicit component and no parent.
        return ViewDataBinding.<ItemEditAddressTitleBinding>inflateInternal(inflater, R.layout.item_edit_address_title, null, false, component);
    }

    public static ItemEditAddressTitleBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEditAddressTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view. This relies on the view coming from
        // item_edit_address_title.
        return (ItemEditAddressTitleBinding) ViewDataBinding.bind(component, view, R.layout.item_edit_address_title);
    }
}
