/*
 * Wraps the item_city_select_province layout, whose root is itself the province-name TextView, so
 * the binding's root and tvProvinceName are the same object. inflate inflates the view unattached,
 * optionally adds the root to the parent, and passes it to bind. bind checks for null and casts
 * the view without looking up any children.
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

public final class ItemCitySelectProvinceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProvinceName;

  private ItemCitySelectProvinceBinding(@NonNull TextView rootView,
      @NonNull TextView tvProvinceName) {
    this.rootView = rootView;
    this.tvProvinceName = tvProvinceName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectProvinceBinding bind(@NonNull View rootView) {
    // A null view is rejected explicitly, since the cast below would otherwise let null through as
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvProvinceName = (TextView) rootView;

    return new ItemCitySelectProvinceBinding((TextView) rootView, tvProvinceName);
  }
}
