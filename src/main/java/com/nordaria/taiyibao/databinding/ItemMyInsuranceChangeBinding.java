/*
 * Declares the views and bean of the item_my_insurance_change row, and the static entry points
 * that create its binding. The constructor only stores the two text views passed in by the
 * implementing subclass, which also supplies setBean with its flagging and rebinding. Each inflate
 * and bind overload without a component fetches DataBindingUtil's default component and forwards
 * to the deprecated overload, which calls ViewDataBinding with this layout's resource id.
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
 * Data-binding base for a policy row whose amount changed.
 */
public abstract class ItemMyInsuranceChangeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView itemInsuranceChangeAmt;

    @NonNull
    public final android.widget.TextView itemInsuranceChangeTitleTv;

    /**
     * Held for the subclass's executeBindings. getBean returns it as last set, and null until
     * then.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.InsuranceInfo.SlipListBean mBean;

    protected ItemMyInsuranceChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemInsuranceChangeAmt
        , android.widget.TextView itemInsuranceChangeTitleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInsuranceChangeAmt = itemInsuranceChangeAmt;
        this.itemInsuranceChangeTitleTv = itemInsuranceChangeTitleTv;
    }

    public abstract void setBean(@Nullable com.nordaria.taiyibao.model.InsuranceInfo.SlipListBean bean);

    @Nullable
    public com.nordaria.taiyibao.model.InsuranceInfo.SlipListBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemMyInsuranceChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyInsuranceChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument is not checked against the layout, so
        // R.layout.item_my_insurance_change here must be the layout this class binds.
        return ViewDataBinding.<ItemMyInsuranceChangeBinding>inflateInternal(inflater, R.layout.item_my_insurance_change, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyInsuranceChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyInsuranceChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemMyInsuranceChangeBinding>inflateInternal(inflater, R.layout.item_my_insurance_change, null, false, component);
    }

    public static ItemMyInsuranceChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyInsuranceChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from item_my_insurance_change. The cast
        // relies on that layout id.
        return (ItemMyInsuranceChangeBinding) ViewDataBinding.bind(component, view, R.layout.item_my_insurance_change);
    }
}
