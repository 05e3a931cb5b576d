/*
 * Exposes the views of the item_my_insurance layout as typed fields and holds one
 * InsuranceInfo.SlipListBean for that layout's binding expressions. Instances come from the static
 * inflate and bind factories, which pass the layout id to ViewDataBinding and cast what it
 * returns. Callers then hand a bean to setBean and can read it back with getBean. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated ones that take it explicitly.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.InsuranceInfo;

/**
 * Abstract because setBean has no body here. The factories cast the object ViewDataBinding
 * returns, so the layout must produce a binding that extends this type or the cast fails.
 */
public abstract class ItemMyInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemMyInsuranceCoreValueTv;
    @NonNull
    public final LinearLayout itemMyInsuranceFreezeMoney;
    @NonNull
    public final TextView itemMyInsuranceFreezeMoneyTv;
    @NonNull
    public final TextView itemMyInsuranceInsuValueTv;
    @NonNull
    public final TextView itemMyInsuranceMoneyNameTv;
    @NonNull
    public final TextView itemMyInsuranceMoneyTv;
    @NonNull
    public final LinearLayout itemMyInsuranceSlipMoney;
    @NonNull
    public final TextView itemMyInsuranceSlipMoneyTv;
    @NonNull
    public final TextView itemMyInsuranceStatusTv;
    @NonNull
    public final TextView itemMyInsuranceTitleTv;
    @Bindable
    protected InsuranceInfo.SlipListBean mBean;

    /**
     * i is the local field count handed to ViewDataBinding and obj is the binding component. The
     * views are stored as given, so each public field points at a view inside the inflated layout.
     */
    protected ItemMyInsuranceBinding(Object obj, View view, int i, TextView itemMyInsuranceCoreValueTv, LinearLayout itemMyInsuranceFreezeMoney, TextView itemMyInsuranceFreezeMoneyTv, TextView itemMyInsuranceInsuValueTv, TextView itemMyInsuranceMoneyNameTv, TextView itemMyInsuranceMoneyTv, LinearLayout itemMyInsuranceSlipMoney, TextView itemMyInsuranceSlipMoneyTv, TextView itemMyInsuranceStatusTv, TextView itemMyInsuranceTitleTv) {
        super(obj, view, i);
        this.itemMyInsuranceCoreValueTv = itemMyInsuranceCoreValueTv;
        this.itemMyInsuranceFreezeMoney = itemMyInsuranceFreezeMoney;
        this.itemMyInsuranceFreezeMoneyTv = itemMyInsuranceFreezeMoneyTv;
        this.itemMyInsuranceInsuValueTv = itemMyInsuranceInsuValueTv;
        this.itemMyInsuranceMoneyNameTv = itemMyInsuranceMoneyNameTv;
        this.itemMyInsuranceMoneyTv = itemMyInsuranceMoneyTv;
        this.itemMyInsuranceSlipMoney = itemMyInsuranceSlipMoney;
        this.itemMyInsuranceSlipMoneyTv = itemMyInsuranceSlipMoneyTv;
        this.itemMyInsuranceStatusTv = itemMyInsuranceStatusTv;
        this.itemMyInsuranceTitleTv = itemMyInsuranceTitleTv;
    }

    /**
     * Takes null, as the annotation allows; with no body here, how the bean is stored and shown is
     * decided by the subclass.
     */
    public abstract void setBean(@Nullable InsuranceInfo.SlipListBean slipListBean);

    @Nullable
    public InsuranceInfo.SlipListBean getBean() {
        return this.mBean;
    }

    @NonNull
    public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The default component is null unless one was set on DataBindingUtil, and that value is
        // passed through as is.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // When attachToParent is true the inflated root is added to viewGroup; the returned
        // binding is cast to this type.
        return (ItemMyInsuranceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_insurance, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attachment, so the root gets no layout params from a parent until a
        // caller adds it somewhere.
        return (ItemMyInsuranceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_insurance, null, false, obj);
    }

    public static ItemMyInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyInsuranceBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view already inflated from item_my_insurance instead of inflating a new one.
        return (ItemMyInsuranceBinding) ViewDataBinding.bind(obj, view, R.layout.item_my_insurance);
    }
}
