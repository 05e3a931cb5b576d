/*
 * View binding for activity_person_behavior that exposes its LinearLayout root and one
 * RecyclerView. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, then hand the root to bind. bind looks up the RecyclerView by id and throws a
 * NullPointerException naming the missing resource if it is absent.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityPersonBehaviorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView personBehaviorRv;

  private ActivityPersonBehaviorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView personBehaviorRv) {
    this.rootView = rootView;
    this.personBehaviorRv = personBehaviorRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind always gets the layout's own root, not the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_person_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBehaviorBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.person_behavior_rv;
      RecyclerView personBehaviorRv = ViewBindings.findChildViewById(rootView, id);
      if (personBehaviorRv == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityPersonBehaviorBinding((LinearLayout) rootView, personBehaviorRv);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
