/*
 * Abstract data-binding holder for the view_card_info layout. It keeps eleven non-null view
 * references, which a subclass constructor passes in, and offers static factories that either
 * inflate the layout or wrap a view that already exists. The overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads.
 * Those call ViewDataBinding's bind or inflateInternal with R.layout.view_card_info and cast the
 * result to this type.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Instances come only through the static factories. ViewCardInfoBindingImpl supplies the concrete
 * views and the rebinding logic.
 */
public abstract class ViewCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeDefaultCard;

  @NonNull
  public final TextView itemInsuranceCardAmtTv;

  @NonNull
  public final TextView itemInsuranceCardCodeTv;

  /**
   * ViewCardInfoBindingImpl fills this from bindings slot 0, so it holds the layout's root view
   * rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout itemInsuranceCardContentRaly;

  @NonNull
  public final TextView itemInsuranceCardFreezeAmtTv;

  @NonNull
  public final TextView itemInsuranceCardInsureNameTv;

  @NonNull
  public final ImageView itemInsuranceCardLogo;

  @NonNull
  public final CardView itemInsuranceCardLogoCv;

  @NonNull
  public final TextView itemInsuranceCardNameTv;

  @NonNull
  public final LinearLayout itemInsuranceCardPersonRl;

  @NonNull
  public final TextView itemInsuranceCardStateTv;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   * ViewCardInfoBindingImpl passes 0, and the view arguments must arrive in exactly this parameter
   * order.
   */
  protected ViewCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeDefaultCard, TextView itemInsuranceCardAmtTv, TextView itemInsuranceCardCodeTv,
      RelativeLayout itemInsuranceCardContentRaly, TextView itemInsuranceCardFreezeAmtTv,
      TextView itemInsuranceCardInsureNameTv, ImageView itemInsuranceCardLogo,
      CardView itemInsuranceCardLogoCv, TextView itemInsuranceCardNameTv,
      LinearLayout itemInsuranceCardPersonRl, TextView itemInsuranceCardStateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDefaultCard = changeDefaultCard;
    this.itemInsuranceCardAmtTv = itemInsuranceCardAmtTv;
    this.itemInsuranceCardCodeTv = itemInsuranceCardCodeTv;
    this.itemInsuranceCardContentRaly = itemInsuranceCardContentRaly;
    this.itemInsuranceCardFreezeAmtTv = itemInsuranceCardFreezeAmtTv;
    this.itemInsuranceCardInsureNameTv = itemInsuranceCardInsureNameTv;
    this.itemInsuranceCardLogo = itemInsuranceCardLogo;
    this.itemInsuranceCardLogoCv = itemInsuranceCardLogoCv;
    this.itemInsuranceCardNameTv = itemInsuranceCardNameTv;
    this.itemInsuranceCardPersonRl = itemInsuranceCardPersonRl;
    this.itemInsuranceCardStateTv = itemInsuranceCardStateTv;
  }

  /**
   * The view is expected to be the root of a view_card_info inflation, because the layout id is
   * what selects this binding class.
   */
  public static ViewCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null, its layout params size the inflated root; attachToRoot decides whether
   * the result is also added to root.
   */
  @NonNull
  public static ViewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching binding class for this layout, which is
    // why the cast to this type holds.
    return (ViewCardInfoBinding)bind(component, view, R.layout.view_card_info);
  }

  @Deprecated
  @NonNull
  public static ViewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is handed on unchanged to the binding that gets created.
    return (ViewCardInfoBinding)inflateInternal(inflater, R.layout.view_card_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element have nothing to size
    // against, so the caller must set LayoutParams when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the view is never added to a parent here.
    return (ViewCardInfoBinding)inflateInternal(inflater, R.layout.view_card_info, null, false, component);
  }
}
