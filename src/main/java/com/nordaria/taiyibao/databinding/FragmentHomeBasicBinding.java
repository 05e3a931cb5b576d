/*
 * Inflates the basic home layout and exposes its one function container next to the root. bind
 * requires that container and throws NullPointerException naming its id when it is absent.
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

public final class FragmentHomeBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeBasicFunContainer;

  /**
   * Only bind calls this, after the container has been found.
   */
  private FragmentHomeBasicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeBasicFunContainer) {
    this.rootView = rootView;
    this.homeBasicFunContainer = homeBasicFunContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBasicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root. A null result jumps past the return to the
      // error below.
      id = R.id.home_basic_fun_container;
      LinearLayout homeBasicFunContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeBasicFunContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentHomeBasicBinding((LinearLayout) rootView, homeBasicFunContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
