/*
 * View binding for view_hot_bank, holding the LinearLayout root and its NoScrollGridView child.
 * inflate creates the layout detached, adds it to the parent only on request, and then calls bind.
 * bind looks up the grid by id and throws a NullPointerException naming the resource when the grid
 * is missing.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.nordaria.view.NoScrollGridView;

public final class ViewHotBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView hotBankGrid;

  private ViewHotBankBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView hotBankGrid) {
    this.rootView = rootView;
    this.hotBankGrid = hotBankGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind casts, rather
    // than the parent. The parent still supplies layout params. A null parent combined with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.view_hot_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotBankBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the lookup that failed, so the exception
    // names that exact view.
    missingId: {
      id = R.id.hot_bank_grid;
      NoScrollGridView hotBankGrid = ViewBindings.findChildViewById(rootView, id);
      if (hotBankGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ViewHotBankBinding((LinearLayout) rootView, hotBankGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
