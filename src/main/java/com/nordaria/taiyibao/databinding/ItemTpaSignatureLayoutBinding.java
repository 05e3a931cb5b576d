/*
 * Declares the data-binding holder for the item_tpa_signature_layout layout, exposing eleven child
 * views, among them a FrameLayout, a LinearLayout, two ImageViews and a FreeDrawView. It has no
 * lookup logic of its own: a subclass created through ViewDataBinding's inflateInternal or bind
 * finds the views and passes them into the protected constructor. It declares no bindable
 * variables, so it offers typed access to the views plus the rebind machinery inherited from
 * ViewDataBinding.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.rm.freedrawview.FreeDrawView;

public abstract class ItemTpaSignatureLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTpaResignTv;

  @NonNull
  public final LinearLayout itemTpaSignEndLl;

  @NonNull
  public final FrameLayout itemTpaSignFl;

  @NonNull
  public final FreeDrawView itemTpaSignFreeDrawView;

  @NonNull
  public final ImageView itemTpaSignIntroIv;

  @NonNull
  public final TextView itemTpaSignSaveTv;

  @NonNull
  public final TextView itemTpaSignSetLand;

  @NonNull
  public final ImageView itemTpaSignShowIv;

  @NonNull
  public final TextView itemTpaSignTipTv;

  @NonNull
  public final TextView itemTpaSignTitle;

  @NonNull
  public final TextView itemTpaSignUpdateTv;

  protected ItemTpaSignatureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTpaResignTv, LinearLayout itemTpaSignEndLl, FrameLayout itemTpaSignFl,
      FreeDrawView itemTpaSignFreeDrawView, ImageView itemTpaSignIntroIv, TextView itemTpaSignSaveTv,
      TextView itemTpaSignSetLand, ImageView itemTpaSignShowIv, TextView itemTpaSignTipTv,
      TextView itemTpaSignTitle, TextView itemTpaSignUpdateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTpaResignTv = itemTpaResignTv;
    this.itemTpaSignEndLl = itemTpaSignEndLl;
    this.itemTpaSignFl = itemTpaSignFl;
    this.itemTpaSignFreeDrawView = itemTpaSignFreeDrawView;
    this.itemTpaSignIntroIv = itemTpaSignIntroIv;
    this.itemTpaSignSaveTv = itemTpaSignSaveTv;
    this.itemTpaSignSetLand = itemTpaSignSetLand;
    this.itemTpaSignShowIv = itemTpaSignShowIv;
    this.itemTpaSignTipTv = itemTpaSignTipTv;
    this.itemTpaSignTitle = itemTpaSignTitle;
    this.itemTpaSignUpdateTv = itemTpaSignUpdateTv;
  }

  @NonNull
  public static ItemTpaSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload with the default component, so the view is inflated with
    // no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTpaSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTpaSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; when attachToRoot
    // is true, a non-null root is needed for the attachment.
    return ViewDataBinding.<ItemTpaSignatureLayoutBinding>inflateInternal(inflater, R.layout.item_tpa_signature_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTpaSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, layout attributes on the root element are not applied
    // as layout params.
    return ViewDataBinding.<ItemTpaSignatureLayoutBinding>inflateInternal(inflater, R.layout.item_tpa_signature_layout, null, false, component);
  }

  public static ItemTpaSignatureLayoutBinding bind(@NonNull View view) {
    // Binding an existing view uses the default component and the same layout id, so the view must
    // come from item_tpa_signature_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTpaSignatureLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind having produced the binding for this layout id.
    return (ItemTpaSignatureLayoutBinding)bind(component, view, R.layout.item_tpa_signature_layout);
  }
}
