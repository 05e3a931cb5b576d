/*
 * Holds direct references to the views of the item_city_select_cities layout: a location icon, a
 * city name, two progress wheels and a reposition row with its own icon and text. inflate always
 * inflates without attaching, optionally adds the root to the parent itself, and then passes the
 * root to bind. bind looks up each child by ID in a fixed order. At the first one not found, it
 * leaves the labelled block and throws a NullPointerException naming that ID's resource. Only when
 * all seven are found does it build the binding around the root cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.nordaria.taiyibao.R;

/**
 * Every view field is final and set once in the private constructor, so a binding always reflects
 * the view tree it was bound to.
 */
public final class ItemCitySelectCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRepositionLocation;

  @NonNull
  public final LinearLayout llReposition;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final ProgressWheel progressWheelBar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvReposition;

  private ItemCitySelectCitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocation,
      @NonNull ImageView ivRepositionLocation, @NonNull LinearLayout llReposition,
      @NonNull ProgressWheel progressWheel, @NonNull ProgressWheel progressWheelBar,
      @NonNull TextView tvCityName, @NonNull TextView tvReposition) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivRepositionLocation = ivRepositionLocation;
    this.llReposition = llReposition;
    this.progressWheel = progressWheel;
    this.progressWheelBar = progressWheelBar;
    this.tvCityName = tvCityName;
    this.tvReposition = tvReposition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent; layout params still come from parent when it is non-null.
    View root = inflater.inflate(R.layout.item_city_select_cities, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectCitiesBinding bind(@NonNull View rootView) {
    // id holds the ID of the last lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // For example, if iv_location is present but ll_reposition is absent, the third lookup
      // breaks with id equal to R.id.ll_reposition, and the error names that resource.
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_reposition_location;
      ImageView ivRepositionLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivRepositionLocation == null) {
        break missingId;
      }

      id = R.id.ll_reposition;
      LinearLayout llReposition = ViewBindings.findChildViewById(rootView, id);
      if (llReposition == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progress_wheel_bar;
      ProgressWheel progressWheelBar = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelBar == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_reposition;
      TextView tvReposition = ViewBindings.findChildViewById(rootView, id);
      if (tvReposition == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ItemCitySelectCitiesBinding((LinearLayout) rootView, ivLocation,
          ivRepositionLocation, llReposition, progressWheel, progressWheelBar, tvCityName,
          tvReposition);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
