/*
 * Abstract data-binding base for the signature layout. It exposes two buttons, a FreeDrawView
 * drawing surface and an included toolbar, plus a bindable SignatureFragment held in mVm. A
 * subclass fills mVm through setVm. Every static inflate and bind method goes through
 * ViewDataBinding, using the default component from DataBindingUtil unless a component is passed
 * in.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.activate.SignatureFragment;
import com.rm.freedrawview.FreeDrawView;

public abstract class FragmentSignatureBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReSet;

  @NonNull
  public final FreeDrawView drawSignature;

  @NonNull
  public final ToolbarBinding signToolbar;

  @Bindable
  protected SignatureFragment mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, Button btReSet, FreeDrawView drawSignature, ToolbarBinding signToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btReSet = btReSet;
    this.drawSignature = drawSignature;
    this.signToolbar = signToolbar;
  }

  /**
   * Implementations store the value in mVm, which getVm returns, and schedule a rebind.
   */
  public abstract void setVm(@Nullable SignatureFragment vm);

  @Nullable
  public SignatureFragment getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is the one set globally through DataBindingUtil, and it may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignatureBinding>inflateInternal(inflater, R.layout.fragment_signature, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignatureBinding>inflateInternal(inflater, R.layout.fragment_signature, null, false, component);
  }

  public static FragmentSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_signature layout.
    return (FragmentSignatureBinding)bind(component, view, R.layout.fragment_signature);
  }
}
