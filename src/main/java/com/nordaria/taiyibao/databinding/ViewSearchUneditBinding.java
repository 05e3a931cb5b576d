/*
 * Wraps the inflated view_search_unedit layout so callers can reach its hint text view without
 * repeated lookups. The root is itself a FrameLayout and is exposed twice, once as the root and
 * once as viewSearchUneditFl. Both inflate overloads end in bind, which resolves the single child
 * by id and fails at once, naming the view's resource, when that child is absent.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.hhm.R;

public final class ViewSearchUneditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewSearchUneditFl;

  @NonNull
  public final TextView viewSearchUneditHintTv;

  private ViewSearchUneditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewSearchUneditFl, @NonNull TextView viewSearchUneditHintTv) {
    this.rootView = rootView;
    this.viewSearchUneditFl = viewSearchUneditFl;
    this.viewSearchUneditHintTv = viewSearchUneditHintTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchUneditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchUneditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params. Attaching is
    // done by hand below, so that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_unedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchUneditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_search_unedit_hint_tv;
      TextView viewSearchUneditHintTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchUneditHintTv == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the frame. The cast fails if the
      // layout's root is not a FrameLayout.
      FrameLayout viewSearchUneditFl = (FrameLayout) rootView;

      return new ViewSearchUneditBinding((FrameLayout) rootView, viewSearchUneditFl,
          viewSearchUneditHintTv);
    }
    // id still holds the last id tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
