/*
 * Declares the data-binding holder for the bottom_edit_address layout: the rlProgress
 * RelativeLayout, two RecyclerViews for the address content and titles, and the bindable
 * BottomEditAddressViewModel. The class is abstract and leaves setVm to an implementing class,
 * which supplies the views through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take it.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.address.BottomEditAddressViewModel;

public abstract class BottomEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RecyclerView rvEditAddressContent;

  @NonNull
  public final RecyclerView rvEditAddressTittle;

  /**
   * Returned by getVm. It stays null until the implementing class's setVm stores a model.
   */
  @Bindable
  protected BottomEditAddressViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register,
   * and the three views arrive already resolved.
   */
  protected BottomEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlProgress, RecyclerView rvEditAddressContent,
      RecyclerView rvEditAddressTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlProgress = rlProgress;
    this.rvEditAddressContent = rvEditAddressContent;
    this.rvEditAddressTittle = rvEditAddressTittle;
  }

  public abstract void setVm(@Nullable BottomEditAddressViewModel vm);

  @Nullable
  public BottomEditAddressViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BottomEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller has to place the returned root itself.
    return ViewDataBinding.<BottomEditAddressBinding>inflateInternal(inflater, R.layout.bottom_edit_address, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so any attaching happens during inflation.
    return ViewDataBinding.<BottomEditAddressBinding>inflateInternal(inflater, R.layout.bottom_edit_address, root, attachToRoot, component);
  }

  public static BottomEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the cast assumes
    // that binding is of this type.
    return (BottomEditAddressBinding)bind(component, view, R.layout.bottom_edit_address);
  }
}
