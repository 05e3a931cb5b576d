/*
 * View binding for the author-sign screen. inflate builds the layout and hands its root to bind.
 * bind finds two text views, the next and reset buttons, the toolbar include and a FreeDrawView by
 * id, and builds the binding from them and the root ConstraintLayout. The first view it cannot
 * find stops the process with a NullPointerException that names that view's resource. Once built,
 * the binding only exposes these fixed references through final fields and getRoot.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.rm.freedrawview.FreeDrawView;

public final class ActivityAuthorSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorSignHintTv;

  @NonNull
  public final TextView authorSignNameTv;

  @NonNull
  public final Button authorSignNextBtn;

  @NonNull
  public final Button authorSignResetBtn;

  @NonNull
  public final ToolbarBinding authorSignToolbar;

  /**
   * A FreeDrawView from the com.rm.freedrawview library, found in this layout by the id
   * claim_draw_sign.
   */
  @NonNull
  public final FreeDrawView claimDrawSign;

  private ActivityAuthorSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorSignHintTv, @NonNull TextView authorSignNameTv,
      @NonNull Button authorSignNextBtn, @NonNull Button authorSignResetBtn,
      @NonNull ToolbarBinding authorSignToolbar, @NonNull FreeDrawView claimDrawSign) {
    this.rootView = rootView;
    this.authorSignHintTv = authorSignHintTv;
    this.authorSignNameTv = authorSignNameTv;
    this.authorSignNextBtn = authorSignNextBtn;
    this.authorSignResetBtn = authorSignResetBtn;
    this.authorSignToolbar = authorSignToolbar;
    this.claimDrawSign = claimDrawSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added to parent
    // afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_author_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorSignBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so breaking out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      // Views are checked in field order, and a missing hint text view is reported before any
      // problem with a later view.
      id = R.id.author_sign_hint_tv;
      TextView authorSignHintTv = ViewBindings.findChildViewById(rootView, id);
      if (authorSignHintTv == null) {
        break missingId;
      }

      id = R.id.author_sign_name_tv;
      TextView authorSignNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorSignNameTv == null) {
        break missingId;
      }

      id = R.id.author_sign_next_btn;
      Button authorSignNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorSignNextBtn == null) {
        break missingId;
      }

      id = R.id.author_sign_reset_btn;
      Button authorSignResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorSignResetBtn == null) {
        break missingId;
      }

      id = R.id.author_sign_toolbar;
      View authorSignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authorSignToolbar == null) {
        break missingId;
      }
      // The toolbar's root view is bound as a nested ToolbarBinding rather than exposed as a plain
      // View.
      ToolbarBinding binding_authorSignToolbar = ToolbarBinding.bind(authorSignToolbar);

      id = R.id.claim_draw_sign;
      FreeDrawView claimDrawSign = ViewBindings.findChildViewById(rootView, id);
      if (claimDrawSign == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the cast depends on the layout's root
      // being a ConstraintLayout.
      return new ActivityAuthorSignBinding((ConstraintLayout) rootView, authorSignHintTv,
          authorSignNameTv, authorSignNextBtn, authorSignResetBtn, binding_authorSignToolbar,
          claimDrawSign);
    }
    // Looks up the resource name of the missing id so that the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
