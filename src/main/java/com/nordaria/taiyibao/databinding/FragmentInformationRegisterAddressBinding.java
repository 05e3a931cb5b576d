/*
 * Declares the typed handle for the address-entry layout. It holds final references to that
 * layout's edit field, its root container and its province label. Its static factories either
 * inflate the layout or wrap a view that is already inflated. Every factory ends in
 * ViewDataBinding's bind or inflateInternal with the same layout resource, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public abstract class FragmentInformationRegisterAddressBinding extends ViewDataBinding {
    @NonNull
    public final EditText fragmentInfoRegisterAddressEt;
    @NonNull
    public final LinearLayout fragmentInfoRegisterAddressView;
    @NonNull
    public final TextView registerSignProvinceTv;

    /**
     * Only subclasses construct it, and the views arrive already located; the local field count
     * tells the base class how many observed objects the subclass tracks.
     */
    protected FragmentInformationRegisterAddressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText fragmentInfoRegisterAddressEt,
            LinearLayout fragmentInfoRegisterAddressView, TextView registerSignProvinceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentInfoRegisterAddressEt = fragmentInfoRegisterAddressEt;
        this.fragmentInfoRegisterAddressView = fragmentInfoRegisterAddressView;
        this.registerSignProvinceTv = registerSignProvinceTv;
    }

    /**
     * Wraps a view inflated from this same layout, for when inflation happened elsewhere; it uses
     * the default component.
     */
    public static FragmentInformationRegisterAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInformationRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInformationRegisterAddressBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentInformationRegisterAddressBinding)bind(component, view, R.layout.fragment_information_register_address);
    }

    @Deprecated
    @NonNull
    public static FragmentInformationRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInformationRegisterAddressBinding)inflateInternal(inflater, R.layout.fragment_information_register_address, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInformationRegisterAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInformationRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout_* parameters are not resolved against a container and
        // the view is never attached, so the caller must add it to a hierarchy itself.
        return (FragmentInformationRegisterAddressBinding)inflateInternal(inflater, R.layout.fragment_information_register_address, null, false, component);
    }
}
