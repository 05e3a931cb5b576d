/*
 * Holds typed references to the views of the fragment_pay_result layout, including a nested
 * toolbar binding, and a bindable PayResultByCodeFragmentViewModel. The static inflate methods
 * build a new tree from R.layout.fragment_pay_result, and bind wraps an existing one; the default
 * component is filled in when none is passed. setVm writes the model and getVm reads it back, and
 * both share the mVm field.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.pay.PayResultByCodeFragmentViewModel;

public abstract class FragmentPayResultBinding extends ViewDataBinding {
  /**
   * Typed as TextView, not Button, so only TextView and View methods apply without a cast.
   */
  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView ivStoreLogo;

  /**
   * This field holds a nested binding rather than a View, so the toolbar widgets are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarBinding payResultToolbar;

  @NonNull
  public final TextView tvDealAmt;

  @NonNull
  public final TextView tvDealInfo;

  @NonNull
  public final TextView tvDealMoney;

  @NonNull
  public final TextView tvDealNum;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDealType;

  @NonNull
  public final TextView tvShopName;

  /**
   * Null until setVm assigns a model, so getVm can return null.
   */
  @Bindable
  protected PayResultByCodeFragmentViewModel mVm;

  /**
   * Views arrive in field declaration order. Most arguments are TextView, so swapping two compiles
   * but binds the wrong text.
   */
  protected FragmentPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btComplete, ImageView ivStoreLogo, ToolbarBinding payResultToolbar,
      TextView tvDealAmt, TextView tvDealInfo, TextView tvDealMoney, TextView tvDealNum,
      TextView tvDealTime, TextView tvDealType, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.ivStoreLogo = ivStoreLogo;
    this.payResultToolbar = payResultToolbar;
    this.tvDealAmt = tvDealAmt;
    this.tvDealInfo = tvDealInfo;
    this.tvDealMoney = tvDealMoney;
    this.tvDealNum = tvDealNum;
    this.tvDealTime = tvDealTime;
    this.tvDealType = tvDealType;
    this.tvShopName = tvShopName;
  }

  public abstract void setVm(@Nullable PayResultByCodeFragmentViewModel vm);

  @Nullable
  public PayResultByCodeFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root element's layout_ attributes are ignored until the
    // caller adds the view with its own params.
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, null, false, component);
  }

  public static FragmentPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns to this type.
    return (FragmentPayResultBinding)bind(component, view, R.layout.fragment_pay_result);
  }
}
