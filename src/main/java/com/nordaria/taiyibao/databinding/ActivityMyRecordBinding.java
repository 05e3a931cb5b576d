/*
 * Wraps the record screen's ConstraintLayout and looks up four required children by id: a
 * UserPermissionView, a TabLayout, a ViewPager2 and a watermark View. bind either returns a
 * binding holding all four or throws with the resource name of the first one it cannot find.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nordaria.taiyibao.widget.UserPermissionView;

public final class ActivityMyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserPermissionView myRecordRuleView;

  @NonNull
  public final TabLayout myRecordTabLayout;

  @NonNull
  public final ViewPager2 myRecordVp2;

  @NonNull
  public final View myRecordWatermark;

  private ActivityMyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserPermissionView myRecordRuleView, @NonNull TabLayout myRecordTabLayout,
      @NonNull ViewPager2 myRecordVp2, @NonNull View myRecordWatermark) {
    this.rootView = rootView;
    this.myRecordRuleView = myRecordRuleView;
    this.myRecordTabLayout = myRecordTabLayout;
    this.myRecordVp2 = myRecordVp2;
    this.myRecordWatermark = myRecordWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131492935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the labeled
    // block with id still naming the missing view. Finding all four returns before the throw is
    // reached.
    missingId: {
      id = 2131297549;
      // findChildViewById searches below rootView, so an absent id yields null and a view of
      // another type fails at the cast.
      UserPermissionView myRecordRuleView = (UserPermissionView) ViewBindings.findChildViewById(rootView, id);
      if (myRecordRuleView == null) {
        break missingId;
      }

      id = 2131297550;
      TabLayout myRecordTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (myRecordTabLayout == null) {
        break missingId;
      }

      id = 2131297551;
      ViewPager2 myRecordVp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (myRecordVp2 == null) {
        break missingId;
      }

      id = 2131297552;
      View myRecordWatermark = ViewBindings.findChildViewById(rootView, id);
      if (myRecordWatermark == null) {
        break missingId;
      }

      return new ActivityMyRecordBinding((ConstraintLayout) rootView, myRecordRuleView,
          myRecordTabLayout, myRecordVp2, myRecordWatermark);
    }
    // getResourceName turns the stored id into its resource name for the message; for example,
    // when the ViewPager2 is absent, the name for 2131297551 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
