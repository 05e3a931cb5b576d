/*
 * Declares the binding for fragment_pay_code: final fields for the toolbar include, two TextClocks
 * for date and time, barcode and QR code images, tip, code and phone views, and an error panel
 * with its own image and text. The bindable view model is held in mVm. The static inflate and bind
 * methods forward to ViewDataBinding with this layout id, and the shorter overloads supply
 * DataBindingUtil's default component. A subclass fills the fields through the protected
 * constructor and implements setVm.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.pay.PayCodeFragmentViewModel;

public abstract class FragmentPayCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentPayErrorIv;

  /**
   * This is the error panel; fragmentPayErrorIv and fragmentPayErrorTv sit inside it.
   */
  @NonNull
  public final LinearLayout fragmentPayErrorLl;

  @NonNull
  public final TextView fragmentPayErrorTv;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextClock payCodeDateTv;

  @NonNull
  public final LinearLayout payCodeTel;

  @NonNull
  public final TextClock payCodeTimeTv;

  @NonNull
  public final TextView payCodeTipTv;

  /**
   * This is a binding for an included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding payCodeToolbar;

  @NonNull
  public final TextView payCodeTv;

  /**
   * getVm returns whatever setVm last stored, and null before any call.
   */
  @Bindable
  protected PayCodeFragmentViewModel mVm;

  protected FragmentPayCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentPayErrorIv, LinearLayout fragmentPayErrorLl, TextView fragmentPayErrorTv,
      ImageView ivBarcode, ImageView ivQrcode, TextClock payCodeDateTv, LinearLayout payCodeTel,
      TextClock payCodeTimeTv, TextView payCodeTipTv, ToolbarBinding payCodeToolbar,
      TextView payCodeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPayErrorIv = fragmentPayErrorIv;
    this.fragmentPayErrorLl = fragmentPayErrorLl;
    this.fragmentPayErrorTv = fragmentPayErrorTv;
    this.ivBarcode = ivBarcode;
    this.ivQrcode = ivQrcode;
    this.payCodeDateTv = payCodeDateTv;
    this.payCodeTel = payCodeTel;
    this.payCodeTimeTv = payCodeTimeTv;
    this.payCodeTipTv = payCodeTipTv;
    this.payCodeToolbar = payCodeToolbar;
    this.payCodeTv = payCodeTv;
  }

  public abstract void setVm(@Nullable PayCodeFragmentViewModel vm);

  @Nullable
  public PayCodeFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from fragment_pay_code.
   */
  public static FragmentPayCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot follow
    // LayoutInflater rules.
    return ViewDataBinding.<FragmentPayCodeBinding>inflateInternal(inflater, com.nordaria.taiyibao.R.layout.fragment_pay_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayCodeBinding>inflateInternal(inflater, com.nordaria.taiyibao.R.layout.fragment_pay_code, null, false, component);
  }

  @Deprecated
  public static FragmentPayCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayCodeBinding)bind(component, view, com.nordaria.taiyibao.R.layout.fragment_pay_code);
  }
}
