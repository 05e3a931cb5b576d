/*
 * Wraps the bank sort header layout, whose root TextView is also the header name view, so rootView
 * and itemBankHeadName are the same object. bind checks only for a null root before casting, and
 * both inflate overloads end in bind.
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

public final class ItemBankSortHeadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemBankHeadName;

  private ItemBankSortHeadBinding(@NonNull TextView rootView, @NonNull TextView itemBankHeadName) {
    this.rootView = rootView;
    this.itemBankHeadName = itemBankHeadName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankSortHeadBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView; a root of any other view type
    // fails at the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemBankHeadName = (TextView) rootView;

    return new ItemBankSortHeadBinding((TextView) rootView, itemBankHeadName);
  }

  @NonNull
  public static ItemBankSortHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankSortHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, takes part in inflation, and the view is added to it afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bank_sort_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
