/*
 * Declares the typed handle for item_family, one family-member row with modification, name and
 * relation text views and a bindable PkecUserFamilyBean. A subclass implements setBean to store
 * the bean and render it. The non-deprecated static inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads that take an explicit component,
 * and those call ViewDataBinding's inflateInternal or bind with R.layout.item_family.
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
 * Data-binding base for one family-member row.
 */
public abstract class ItemFamilyBinding extends ViewDataBinding {

    /**
     * Exposed so callers can attach handlers or text directly. It is resolved from the layout
     * before the constructor runs.
     */
    @NonNull
    public final android.widget.TextView tvFamilyModification;

    @NonNull
    public final android.widget.TextView tvFamilyName;

    @NonNull
    public final android.widget.TextView tvFamilyRelation;

    /**
     * Holds the family bean last passed to setBean. It is null until one is set.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean mBean;

    /**
     * Receives the three views in the order modification, name, relation, and the subclass must
     * supply them in that order.
     */
    protected ItemFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvFamilyModification
        , android.widget.TextView tvFamilyName
        , android.widget.TextView tvFamilyRelation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFamilyModification = tvFamilyModification;
        this.tvFamilyName = tvFamilyName;
        this.tvFamilyRelation = tvFamilyRelation;
    }

    /**
     * Implementations store the bean in mBean and schedule a rebind of the row.
     */
    public abstract void setBean(@Nullable com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean bean);

    @Nullable
    public com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the row to root only when attachToRoot is true, and otherwise root supplies only
        // layout params.
        return ViewDataBinding.<ItemFamilyBinding>inflateInternal(inflater, R.layout.item_family, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with an explicit component that is passed straight
        // through.
        return ViewDataBinding.<ItemFamilyBinding>inflateInternal(inflater, R.layout.item_family, null, false, component);
    }

    public static ItemFamilyBinding bind(@NonNull View view) {
        // Wraps an already inflated item_family view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_family.
        return (ItemFamilyBinding) ViewDataBinding.bind(component, view, R.layout.item_family);
    }
}
