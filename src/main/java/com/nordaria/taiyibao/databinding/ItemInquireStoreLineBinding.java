/*
 * Abstract binding for the item_inquire_store_line layout: it holds that layout's one TextView and
 * a bindable content string, and leaves the setter to ItemInquireStoreLineBindingImpl, which marks
 * the value dirty and schedules a rebind. The static inflate and bind methods create or attach a
 * binding through a ViewDataBinding helper keyed by R.layout.item_inquire_store_line. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for one subway-line row.
 */
public abstract class ItemInquireStoreLineBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the mapping step found, and public so callers can
     * reach the row's text view directly.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * Backing value for getContent. It is written by the subclass setter and stays null until a
     * setter or setVariable supplies a value.
     */
    @Bindable
    protected java.lang.String mContent;

    protected ItemInquireStoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Implementations store the value and request a rebind. The text view is updated when the
     * pending bindings run, not by this call itself.
     */
    public abstract void setContent(@Nullable java.lang.String content);

    @Nullable
    public java.lang.String getContent() {
        return mContent;
    }

    /**
     * With attachToRoot true the inflated row is added to root. With false, root only supplies
     * layout parameters and the caller adds the row itself.
     */
    @NonNull
    public static ItemInquireStoreLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInquireStoreLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInquireStoreLineBinding>inflateInternal(inflater, R.layout.item_inquire_store_line, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInquireStoreLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInquireStoreLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemInquireStoreLineBinding>inflateInternal(inflater, R.layout.item_inquire_store_line, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_inquire_store_line and casts the result to this
     * type.
     */
    public static ItemInquireStoreLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInquireStoreLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInquireStoreLineBinding) ViewDataBinding.bind(component, view, R.layout.item_inquire_store_line);
    }
}
