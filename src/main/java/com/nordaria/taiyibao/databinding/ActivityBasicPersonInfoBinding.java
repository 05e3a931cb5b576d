/*
 * Wraps the person-info layout, whose LinearLayout root holds a RecyclerView, and exposes both
 * views as fields. The inflate overloads read the layout and pass its root to bind. bind looks up
 * the RecyclerView by id and throws a NullPointerException naming the absent id if it cannot be
 * found.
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

public final class ActivityBasicPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout basicPersonContainer;

  @NonNull
  public final RecyclerView basicPersonRv;

  private ActivityBasicPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicPersonContainer, @NonNull RecyclerView basicPersonRv) {
    this.rootView = rootView;
    this.basicPersonContainer = basicPersonContainer;
    this.basicPersonRv = basicPersonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand below. This
    // way bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_basic_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a failed lookup: a break jumps past the return to the
    // error path, and success returns from inside the block.
    missingId: {
      LinearLayout basicPersonContainer = (LinearLayout) rootView;

      id = R.id.basic_person_rv;
      RecyclerView basicPersonRv = ViewBindings.findChildViewById(rootView, id);
      if (basicPersonRv == null) {
        break missingId;
      }

      return new ActivityBasicPersonInfoBinding((LinearLayout) rootView, basicPersonContainer,
          basicPersonRv);
    }
    // Turns the numeric id into its resource name, so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
