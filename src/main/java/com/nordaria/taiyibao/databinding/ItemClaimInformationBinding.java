/*
 * Binds the item_claim_information card layout, whose root is a CardView holding a
 * HookCheckBoxView and four TextViews. The inflate overloads funnel into the three-argument form,
 * which inflates unattached, optionally adds the root to the parent, and calls bind. bind resolves
 * the five children by ID in order: hcb_item, the opening-bank text, the bank code, the user name
 * and the edit text. The first one not found ends the labelled block, and its ID becomes a
 * resource name in the thrown NullPointerException. If all five are present, the root is cast to
 * CardView and wrapped.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.nordaria.view.HookCheckBoxView;

public final class ItemClaimInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HookCheckBoxView hcbItem;

  @NonNull
  public final TextView tvItemCiAccountOpeningBank;

  @NonNull
  public final TextView tvItemCiBankCode;

  @NonNull
  public final TextView tvItemCiUserName;

  @NonNull
  public final TextView tvItemIcEdit;

  private ItemClaimInformationBinding(@NonNull CardView rootView,
      @NonNull HookCheckBoxView hcbItem, @NonNull TextView tvItemCiAccountOpeningBank,
      @NonNull TextView tvItemCiBankCode, @NonNull TextView tvItemCiUserName,
      @NonNull TextView tvItemIcEdit) {
    this.rootView = rootView;
    this.hcbItem = hcbItem;
    this.tvItemCiAccountOpeningBank = tvItemCiAccountOpeningBank;
    this.tvItemCiBankCode = tvItemCiBankCode;
    this.tvItemCiUserName = tvItemCiUserName;
    this.tvItemIcEdit = tvItemIcEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_claim_information, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimInformationBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it points at the missing
    // child.
    int id;
    missingId: {
      id = R.id.hcb_item;
      // The generic lookup result is assigned to HookCheckBoxView, so a view with ID hcb_item of
      // another class fails with ClassCastException.
      HookCheckBoxView hcbItem = ViewBindings.findChildViewById(rootView, id);
      if (hcbItem == null) {
        break missingId;
      }

      id = R.id.tv_item_ci_account_opening_bank;
      TextView tvItemCiAccountOpeningBank = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCiAccountOpeningBank == null) {
        break missingId;
      }

      id = R.id.tv_item_ci_bank_code;
      TextView tvItemCiBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCiBankCode == null) {
        break missingId;
      }

      id = R.id.tv_item_ci_user_name;
      TextView tvItemCiUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCiUserName == null) {
        break missingId;
      }

      id = R.id.tv_item_ic_edit;
      TextView tvItemIcEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIcEdit == null) {
        break missingId;
      }

      // A root of any type other than CardView throws ClassCastException at this cast.
      return new ItemClaimInformationBinding((CardView) rootView, hcbItem,
          tvItemCiAccountOpeningBank, tvItemCiBankCode, tvItemCiUserName, tvItemIcEdit);
    }
    // Example: a layout lacking tv_item_ci_bank_code breaks after the third lookup, so the message
    // names the bank-code ID and not any of the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
