/*
 * Inflates the home slip-B layout and exposes its banner and two linear-layout entries as typed
 * fields. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * and call bind. bind looks up the banner, the claim entry and the tpa entry in that order, and
 * throws NullPointerException naming the first one that is missing.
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
import com.youth.banner.Banner;

public final class FragmentHomeSlipBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner homeSlipBBanner;

  @NonNull
  public final LinearLayout homeSlipBClaim;

  @NonNull
  public final LinearLayout homeSlipBTpa;

  /**
   * Private, so instances come only from bind, after all three child views have been found.
   */
  private FragmentHomeSlipBBinding(@NonNull LinearLayout rootView, @NonNull Banner homeSlipBBanner,
      @NonNull LinearLayout homeSlipBClaim, @NonNull LinearLayout homeSlipBTpa) {
    this.rootView = rootView;
    this.homeSlipBBanner = homeSlipBBanner;
    this.homeSlipBClaim = homeSlipBClaim;
    this.homeSlipBTpa = homeSlipBTpa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSlipBBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSlipBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand when attachToParent is true, which then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_home_slip_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSlipBBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's id, so later
    // lookups are skipped.
    missingId: {
      id = R.id.home_slip_b_banner;
      Banner homeSlipBBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (homeSlipBBanner == null) {
        break missingId;
      }

      id = R.id.home_slip_b_claim;
      LinearLayout homeSlipBClaim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeSlipBClaim == null) {
        break missingId;
      }

      id = R.id.home_slip_b_tpa;
      LinearLayout homeSlipBTpa = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeSlipBTpa == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails with
      // ClassCastException.
      return new FragmentHomeSlipBBinding((LinearLayout) rootView, homeSlipBBanner, homeSlipBClaim,
          homeSlipBTpa);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
