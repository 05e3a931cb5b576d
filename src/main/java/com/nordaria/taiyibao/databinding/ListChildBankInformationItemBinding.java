/*
 * Connects the list_child_bank_information_item layout, whose root is a CardView, to typed fields
 * for four text views. Both inflate overloads inflate that layout and hand its root to bind, and
 * bind can also take a view inflated elsewhere. bind looks each child up by id and builds one
 * holder whose fields never change afterwards. If any of the four ids is absent, no holder is made
 * and the error names the first absent id.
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

public final class ListChildBankInformationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemEeaChildOpenBankIdCode;

  @NonNull
  public final TextView tvItemErChildAccountOpeningBank;

  @NonNull
  public final TextView tvItemErChildIdCode;

  @NonNull
  public final TextView tvItemErChildUserName;

  private ListChildBankInformationItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvItemEeaChildOpenBankIdCode,
      @NonNull TextView tvItemErChildAccountOpeningBank, @NonNull TextView tvItemErChildIdCode,
      @NonNull TextView tvItemErChildUserName) {
    this.rootView = rootView;
    this.tvItemEeaChildOpenBankIdCode = tvItemEeaChildOpenBankIdCode;
    this.tvItemErChildAccountOpeningBank = tvItemErChildAccountOpeningBank;
    this.tvItemErChildIdCode = tvItemErChildIdCode;
    this.tvItemErChildUserName = tvItemErChildUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildBankInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildBankInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only shapes the layout params
    // and the call returns the layout's own root, which bind needs; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.list_child_bank_information_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildBankInformationItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null skips the return, leaving id on the absent
    // view; with only tv_item_er_child_id_code absent, the first two lookups pass and the error
    // names that third id.
    missingId: {
      id = R.id.tv_item_eea_child_open_bank_id_code;
      TextView tvItemEeaChildOpenBankIdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEeaChildOpenBankIdCode == null) {
        break missingId;
      }

      id = R.id.tv_item_er_child_account_opening_bank;
      TextView tvItemErChildAccountOpeningBank = ViewBindings.findChildViewById(rootView, id);
      if (tvItemErChildAccountOpeningBank == null) {
        break missingId;
      }

      id = R.id.tv_item_er_child_id_code;
      TextView tvItemErChildIdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemErChildIdCode == null) {
        break missingId;
      }

      id = R.id.tv_item_er_child_user_name;
      TextView tvItemErChildUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemErChildUserName == null) {
        break missingId;
      }

      // The cast needs a CardView root; any other root type fails here with ClassCastException
      // rather than the missing-view error.
      return new ListChildBankInformationItemBinding((CardView) rootView,
          tvItemEeaChildOpenBankIdCode, tvItemErChildAccountOpeningBank, tvItemErChildIdCode,
          tvItemErChildUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
