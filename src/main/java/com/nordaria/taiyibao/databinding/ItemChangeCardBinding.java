/*
 * Binds the item_change_card layout, a ConstraintLayout with a logo, name and number texts and a
 * set-default row, to final typed fields. The inflate overloads only inflate the layout, attach it
 * when asked and hand off to bind. Bind looks up each child in a fixed order and stops at the
 * first one that is absent. The result holds the root twice: once as rootView and once as
 * itemDefaultCardContainer.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemChangeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemChangeCardLogo;

  @NonNull
  public final CardView itemChangeCardLogoCv;

  @NonNull
  public final TextView itemChangeCardNameTv;

  @NonNull
  public final TextView itemChangeCardNoTv;

  /**
   * This field is the root itself rather than a child; bind fills it by casting rootView, so it
   * refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemDefaultCardContainer;

  @NonNull
  public final ImageView itemSetDefaultCardIcon;

  @NonNull
  public final LinearLayout itemSetDefaultCardLl;

  @NonNull
  public final TextView itemSetDefaultCardTv;

  private ItemChangeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemChangeCardLogo,
      @NonNull CardView itemChangeCardLogoCv, @NonNull TextView itemChangeCardNameTv,
      @NonNull TextView itemChangeCardNoTv, @NonNull ConstraintLayout itemDefaultCardContainer,
      @NonNull ImageView itemSetDefaultCardIcon, @NonNull LinearLayout itemSetDefaultCardLl,
      @NonNull TextView itemSetDefaultCardTv) {
    this.rootView = rootView;
    this.itemChangeCardLogo = itemChangeCardLogo;
    this.itemChangeCardLogoCv = itemChangeCardLogoCv;
    this.itemChangeCardNameTv = itemChangeCardNameTv;
    this.itemChangeCardNoTv = itemChangeCardNoTv;
    this.itemDefaultCardContainer = itemDefaultCardContainer;
    this.itemSetDefaultCardIcon = itemSetDefaultCardIcon;
    this.itemSetDefaultCardLl = itemSetDefaultCardLl;
    this.itemSetDefaultCardTv = itemSetDefaultCardTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the view is never attached twice; the optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCardBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being looked for, so the error names the first
    // absent view. For example, if the logo is found but item_change_card_logo_cv is not, the
    // break happens with id equal to that card id. The message then reads "Missing required view
    // with ID: " followed by its package:id/item_change_card_logo_cv name.
    missingId: {
      id = R.id.item_change_card_logo;
      ImageView itemChangeCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeCardLogo == null) {
        break missingId;
      }

      id = R.id.item_change_card_logo_cv;
      CardView itemChangeCardLogoCv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeCardLogoCv == null) {
        break missingId;
      }

      id = R.id.item_change_card_name_tv;
      TextView itemChangeCardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeCardNameTv == null) {
        break missingId;
      }

      id = R.id.item_change_card_no_tv;
      TextView itemChangeCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeCardNoTv == null) {
        break missingId;
      }

      // No lookup is done here; the container is the root view cast to ConstraintLayout, so this
      // step can never trigger the missing-id path.
      ConstraintLayout itemDefaultCardContainer = (ConstraintLayout) rootView;

      id = R.id.item_set_default_card_icon;
      ImageView itemSetDefaultCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSetDefaultCardIcon == null) {
        break missingId;
      }

      id = R.id.item_set_default_card_ll;
      LinearLayout itemSetDefaultCardLl = ViewBindings.findChildViewById(rootView, id);
      if (itemSetDefaultCardLl == null) {
        break missingId;
      }

      id = R.id.item_set_default_card_tv;
      TextView itemSetDefaultCardTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSetDefaultCardTv == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so it gets the same object as
      // itemDefaultCardContainer.
      return new ItemChangeCardBinding((ConstraintLayout) rootView, itemChangeCardLogo,
          itemChangeCardLogoCv, itemChangeCardNameTv, itemChangeCardNoTv, itemDefaultCardContainer,
          itemSetDefaultCardIcon, itemSetDefaultCardLl, itemSetDefaultCardTv);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
