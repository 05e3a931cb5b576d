/*
 * Holds the data-binding view references for R.layout.fragment_upload_id_information: a next
 * button, two locator images, front and back card containers, and the included toolbar as its own
 * ToolbarBinding. It also holds a bindable fragment variable, mVm. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass in
 * FragmentUploadIdInformationBindingImpl supplies setVm, which stores the fragment and schedules a
 * rebind, while getVm here only reads the stored value.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.activate.UploadIdInformationFragment;

public abstract class FragmentUploadIdInformationBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final ImageView ivIdCardLocatorBack;

  @NonNull
  public final ImageView ivIdCardLocatorFront;

  @NonNull
  public final FrameLayout rlIdCardBackContainer;

  @NonNull
  public final FrameLayout rlIdCardFrontContainer;

  @NonNull
  public final ToolbarBinding uploadInfoToolbar;

  /**
   * Fragment whose onClick receives clicks from the bound views; null leaves those views without a
   * click listener after the next binding pass.
   */
  @Bindable
  protected UploadIdInformationFragment mVm;

  /**
   * The caller resolves every view before this runs. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected FragmentUploadIdInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btNext, ImageView ivIdCardLocatorBack,
      ImageView ivIdCardLocatorFront, FrameLayout rlIdCardBackContainer,
      FrameLayout rlIdCardFrontContainer, ToolbarBinding uploadInfoToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.ivIdCardLocatorBack = ivIdCardLocatorBack;
    this.ivIdCardLocatorFront = ivIdCardLocatorFront;
    this.rlIdCardBackContainer = rlIdCardBackContainer;
    this.rlIdCardFrontContainer = rlIdCardFrontContainer;
    this.uploadInfoToolbar = uploadInfoToolbar;
  }

  /**
   * The implementation must store the value in mVm and request a rebind; the click listeners
   * change only after the next binding pass.
   */
  public abstract void setVm(@Nullable UploadIdInformationFragment vm);

  @Nullable
  public UploadIdInformationFragment getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUploadIdInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a detached view tree; the caller adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUploadIdInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadIdInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build for the inflated
    // tree.
    return ViewDataBinding.<FragmentUploadIdInformationBinding>inflateInternal(inflater, R.layout.fragment_upload_id_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadIdInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout parameters from a container are not applied at inflation.
    return ViewDataBinding.<FragmentUploadIdInformationBinding>inflateInternal(inflater, R.layout.fragment_upload_id_information, null, false, component);
  }

  public static FragmentUploadIdInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadIdInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, using the layout id to pick the binding class; the result is
    // cast to this type.
    return (FragmentUploadIdInformationBinding)bind(component, view, R.layout.fragment_upload_id_information);
  }
}
