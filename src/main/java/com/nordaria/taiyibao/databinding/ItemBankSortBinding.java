/*
 * Wraps the bank sort item layout, whose root is itself the TextView showing the bank name. bind
 * does no child lookup: it casts the root and uses the same object for both fields, and inflate
 * passes the inflated root to bind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordaria.taiyibao.R;

public final class ItemBankSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemBankNameTv;

  private ItemBankSortBinding(@NonNull TextView rootView, @NonNull TextView itemBankNameTv) {
    this.rootView = rootView;
    this.itemBankNameTv = itemBankNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankSortBinding bind(@NonNull View rootView) {
    // With no child lookup, the only failure given a message is a null root; a root that is not a
    // TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemBankNameTv = (TextView) rootView;

    return new ItemBankSortBinding((TextView) rootView, itemBankNameTv);
  }

  @NonNull
  public static ItemBankSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds by hand, so the returned root is always the item view
    // itself.
    View root = inflater.inflate(R.layout.item_bank_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
