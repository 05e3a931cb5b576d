/*
 * Declares the view handles and view-model slot of the advertise screen's binding; a concrete
 * subclass supplies the views from its mapped slots and implements setViewModel.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.nordaria.taiyibao.viewModel.activityViewModel.ShowAdvertiseViewModel;

public abstract class ActivityShowAdvertiseBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView advertiseImage;

  @NonNull
  public final LinearLayout countTimeLayout;

  /**
   * Protected so the subclass setter can write it; nothing in this class reads it.
   */
  @Bindable
  protected ShowAdvertiseViewModel viewModel;

  protected ActivityShowAdvertiseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CountdownView countdownView, ImageView advertiseImage, LinearLayout countTimeLayout) {
    // _localFieldCount tells the base class how many observable objects the subclass will track by
    // local field id.
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.advertiseImage = advertiseImage;
    this.countTimeLayout = countTimeLayout;
  }

  public abstract void setViewModel(@Nullable ShowAdvertiseViewModel viewModel);
}
