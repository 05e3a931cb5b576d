/*
 * Holds typed references to the root ConstraintLayout of the fragment_activate_success layout: the
 * activateSuccessSureTv text, a nested toolbar binding and llSuccess. inflate builds the tree and
 * passes it to bind. bind finds the text and the toolbar's root view, wraps that view with
 * ToolbarBinding.bind, and otherwise throws naming the first absent id.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class FragmentActivateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateSuccessSureTv;

  /**
   * A nested binding rather than a view, and its own child views are reached through it.
   */
  @NonNull
  public final ToolbarBinding activateSuccessToolbar;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout llSuccess;

  private FragmentActivateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateSuccessSureTv, @NonNull ToolbarBinding activateSuccessToolbar,
      @NonNull ConstraintLayout llSuccess) {
    this.rootView = rootView;
    this.activateSuccessSureTv = activateSuccessSureTv;
    this.activateSuccessToolbar = activateSuccessToolbar;
    this.llSuccess = llSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activateSuccessSureTv;
      TextView activateSuccessSureTv = ViewBindings.findChildViewById(rootView, id);
      if (activateSuccessSureTv == null) {
        break missingId;
      }

      id = R.id.activateSuccessToolbar;
      View activateSuccessToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activateSuccessToolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding. Any exception from ToolbarBinding.bind
      // propagates unchanged and bypasses the missingId message.
      ToolbarBinding binding_activateSuccessToolbar = ToolbarBinding.bind(activateSuccessToolbar);

      // The root view itself is the llSuccess layout
      ConstraintLayout llSuccess = (ConstraintLayout) rootView;

      return new FragmentActivateSuccessBinding((ConstraintLayout) rootView,
          activateSuccessSureTv, binding_activateSuccessToolbar, llSuccess);
    }
    // For example, if activateSuccessToolbar is missing, the text check passes, id stays
    // R.id.activateSuccessToolbar, and the message names it. llSuccess is never looked up, so it
    // cannot cause this throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
