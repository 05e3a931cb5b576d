/*
 * View binding for view_page_state, whose ConstraintLayout root holds three text views, a loading
 * container and a progress bar. inflate builds the layout detached, attaches it only on request,
 * then calls bind. bind resolves all five children by id in sequence and throws a
 * NullPointerException naming the first id it cannot find, so a constructed binding always holds
 * every view.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ViewPageStateBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is also the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stateDescribeTv;

  @NonNull
  public final TextView stateErrorTv;

  @NonNull
  public final LinearLayout stateLoadingContainer;

  @NonNull
  public final ProgressBar stateLoadingPb;

  @NonNull
  public final TextView stateNoPermissionTv;

  private ViewPageStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stateDescribeTv, @NonNull TextView stateErrorTv,
      @NonNull LinearLayout stateLoadingContainer, @NonNull ProgressBar stateLoadingPb,
      @NonNull TextView stateNoPermissionTv) {
    this.rootView = rootView;
    this.stateDescribeTv = stateDescribeTv;
    this.stateErrorTv = stateErrorTv;
    this.stateLoadingContainer = stateLoadingContainer;
    this.stateLoadingPb = stateLoadingPb;
    this.stateNoPermissionTv = stateNoPermissionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the layout root, and not the parent, reaches bind. Adding to
    // the parent happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_page_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageStateBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order. Example: with state_describe_tv present but state_error_tv
    // absent, the break happens with id equal to R.id.state_error_tv.
    missingId: {
      id = R.id.state_describe_tv;
      TextView stateDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (stateDescribeTv == null) {
        break missingId;
      }

      id = R.id.state_error_tv;
      TextView stateErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorTv == null) {
        break missingId;
      }

      // The loading container and its progress bar are looked up separately, because each is
      // searched below the root independently.
      id = R.id.state_loading_container;
      LinearLayout stateLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingContainer == null) {
        break missingId;
      }

      id = R.id.state_loading_pb;
      ProgressBar stateLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingPb == null) {
        break missingId;
      }

      id = R.id.state_no_permission_tv;
      TextView stateNoPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (stateNoPermissionTv == null) {
        break missingId;
      }

      // Reached only when all five lookups return views. The cast requires the root element to be
      // a ConstraintLayout.
      return new ViewPageStateBinding((ConstraintLayout) rootView, stateDescribeTv, stateErrorTv,
          stateLoadingContainer, stateLoadingPb, stateNoPermissionTv);
    }
    // Only a break leads here, so id names the specific missing view in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
