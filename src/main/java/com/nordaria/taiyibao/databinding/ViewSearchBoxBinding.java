/*
 * View binding for view_search_box, holding the ConstraintLayout root, two image views, a
 * button-like text view and an edit text. bind looks up the four children by id and throws a
 * NullPointerException naming the first one missing. viewSearchFl is not looked up: it is the root
 * itself, obtained by casting. inflate creates the layout detached, optionally adds it to the
 * parent, and then calls bind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ViewSearchBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewSearchBackIv;

  @NonNull
  public final TextView viewSearchBtn;

  @NonNull
  public final ImageView viewSearchDeleteIv;

  @NonNull
  public final EditText viewSearchEt;

  /**
   * This field refers to the same object as rootView, so both getRoot and viewSearchFl return the
   * root container.
   */
  @NonNull
  public final ConstraintLayout viewSearchFl;

  private ViewSearchBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewSearchBackIv, @NonNull TextView viewSearchBtn,
      @NonNull ImageView viewSearchDeleteIv, @NonNull EditText viewSearchEt,
      @NonNull ConstraintLayout viewSearchFl) {
    this.rootView = rootView;
    this.viewSearchBackIv = viewSearchBackIv;
    this.viewSearchBtn = viewSearchBtn;
    this.viewSearchDeleteIv = viewSearchDeleteIv;
    this.viewSearchEt = viewSearchEt;
    this.viewSearchFl = viewSearchFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached so that bind receives it directly. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // Only the four child views are checked; a failed lookup leaves its id in id for the exception
    // message.
    missingId: {
      id = R.id.view_search_back_iv;
      ImageView viewSearchBackIv = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBackIv == null) {
        break missingId;
      }

      id = R.id.view_search_btn;
      TextView viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBtn == null) {
        break missingId;
      }

      id = R.id.view_search_delete_iv;
      ImageView viewSearchDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchDeleteIv == null) {
        break missingId;
      }

      id = R.id.view_search_et;
      EditText viewSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEt == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id lookup, because findChildViewById searches
      // below rootView and would not return rootView itself. No null check is needed here.
      ConstraintLayout viewSearchFl = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as viewSearchFl. The cast fails if the
      // root element is not a ConstraintLayout.
      return new ViewSearchBoxBinding((ConstraintLayout) rootView, viewSearchBackIv, viewSearchBtn,
          viewSearchDeleteIv, viewSearchEt, viewSearchFl);
    }
    // Reached only by a break from one of the four lookups, so id always names a child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
