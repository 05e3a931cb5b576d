/*
 * Gives typed access to the views of a password-entry dialog and links them to a
 * PwdKeyboardViewModel through Android data binding. The layout holds a GridPasswordView from the
 * jungly library, an ImageView close control, ten tvNum TextViews and tvNumSubtract, which is an
 * ImageView unlike the rest. The static inflate methods build R.layout.dialog_input_pwd and the
 * bind methods wrap an existing tree. Both pass every view to the constructor, which keeps it in a
 * final field. A concrete subclass supplies setVm, and getVm returns the held mVm.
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

import com.jungly.gridpasswordview.GridPasswordView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.pay.PwdKeyboardViewModel;

public abstract class DialogInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final GridPasswordView gpv;

  @NonNull
  public final ImageView ivCancelDialog;

  @NonNull
  public final TextView tvNumEight;

  @NonNull
  public final TextView tvNumFive;

  @NonNull
  public final TextView tvNumFour;

  @NonNull
  public final TextView tvNumNine;

  @NonNull
  public final TextView tvNumOne;

  @NonNull
  public final TextView tvNumSeven;

  @NonNull
  public final TextView tvNumSix;

  /**
   * Declared as an ImageView although its name shares the tvNum prefix of the TextView fields, so
   * TextView methods such as setText do not apply to it.
   */
  @NonNull
  public final ImageView tvNumSubtract;

  @NonNull
  public final TextView tvNumThree;

  @NonNull
  public final TextView tvNumTwo;

  @NonNull
  public final TextView tvNumZero;

  @Bindable
  protected PwdKeyboardViewModel mVm;

  protected DialogInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridPasswordView gpv, ImageView ivCancelDialog, TextView tvNumEight, TextView tvNumFive,
      TextView tvNumFour, TextView tvNumNine, TextView tvNumOne, TextView tvNumSeven,
      TextView tvNumSix, ImageView tvNumSubtract, TextView tvNumThree, TextView tvNumTwo,
      TextView tvNumZero) {
    // The superclass takes the root view and the number of observable local fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.gpv = gpv;
    this.ivCancelDialog = ivCancelDialog;
    this.tvNumEight = tvNumEight;
    this.tvNumFive = tvNumFive;
    this.tvNumFour = tvNumFour;
    this.tvNumNine = tvNumNine;
    this.tvNumOne = tvNumOne;
    this.tvNumSeven = tvNumSeven;
    this.tvNumSix = tvNumSix;
    this.tvNumSubtract = tvNumSubtract;
    this.tvNumThree = tvNumThree;
    this.tvNumTwo = tvNumTwo;
    this.tvNumZero = tvNumZero;
  }

  public abstract void setVm(@Nullable PwdKeyboardViewModel vm);

  @Nullable
  public PwdKeyboardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; attachToRoot decides whether the dialog view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputPwdBinding>inflateInternal(inflater, R.layout.dialog_input_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back detached, ready to be set as dialog
    // content.
    return ViewDataBinding.<DialogInputPwdBinding>inflateInternal(inflater, R.layout.dialog_input_pwd, null, false, component);
  }

  public static DialogInputPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from dialog_input_pwd; the cast depends on the view
    // having come from that layout.
    return (DialogInputPwdBinding)bind(component, view, R.layout.dialog_input_pwd);
  }
}
