/*
 * Base type for a data-bound layout that exposes an included toolbar's binding and a bindable
 * InsuranceMallViewModel; a subclass supplies setVm. The static factories inflate the layout or
 * bind an existing view, and the overloads without a component pass the default one from
 * DataBindingUtil.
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
import com.nordaria.taiyibao.mall.InsuranceMallViewModel;

public abstract class ActivityInsuranceMallBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding insuranceMallToolbar;

  @Bindable
  protected InsuranceMallViewModel mVm;

  protected ActivityInsuranceMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding insuranceMallToolbar) {
    // The local field count tells the parent how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.insuranceMallToolbar = insuranceMallToolbar;
  }

  @NonNull
  public static ActivityInsuranceMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInsuranceMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the result comes back detached.
    return ViewDataBinding.<ActivityInsuranceMallBinding>inflateInternal(inflater, R.layout.activity_insurance_mall, null, false, component);
  }

  @NonNull
  public static ActivityInsuranceMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInsuranceMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsuranceMallBinding>inflateInternal(inflater, R.layout.activity_insurance_mall, root, attachToRoot, component);
  }

  public static ActivityInsuranceMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsuranceMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for this view; the cast assumes the
    // view came from that layout.
    return (ActivityInsuranceMallBinding)bind(component, view, R.layout.activity_insurance_mall);
  }

  /**
   * Gets the vm.
   * @return the vm.
   */
  @Nullable
  public InsuranceMallViewModel getVm() {
    // Returns the field as last stored, which may be null.
    return mVm;
  }

  /**
   * Sets the vm.
   *
   * @param vm
   *          The vm to set.
   */
  public abstract void setVm(@Nullable InsuranceMallViewModel vm);
}
