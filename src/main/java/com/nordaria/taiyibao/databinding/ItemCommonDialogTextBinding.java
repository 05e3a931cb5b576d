/*
 * Binds the item_common_dialog_text layout, a single TextView that serves as both the root and
 * itemCommonDialogTv. inflate inflates it unattached, adds it to the parent when asked, and calls
 * bind, which rejects null and casts the view to TextView.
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

public final class ItemCommonDialogTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemCommonDialogTv;

  private ItemCommonDialogTextBinding(@NonNull TextView rootView,
      @NonNull TextView itemCommonDialogTv) {
    this.rootView = rootView;
    this.itemCommonDialogTv = itemCommonDialogTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the TextView is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDialogTextBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup happens that would otherwise fail on
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a TextView.
    TextView itemCommonDialogTv = (TextView) rootView;

    return new ItemCommonDialogTextBinding((TextView) rootView, itemCommonDialogTv);
  }
}
