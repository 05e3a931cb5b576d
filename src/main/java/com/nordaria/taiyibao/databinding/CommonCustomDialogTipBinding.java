/*
 * Binds the common_custom_dialog_tip layout to typed references for its close image and its
 * message and title text views. Either inflate overload builds the view tree and passes it to
 * bind, which resolves each child before it constructs the object, so a returned instance holds no
 * null view. bind can also be called on a tree that already exists.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class CommonCustomDialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonDialogTipCloseIv;

  @NonNull
  public final TextView commonDialogTipMsgTv;

  @NonNull
  public final TextView commonDialogTipTitleTv;

  private CommonCustomDialogTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commonDialogTipCloseIv, @NonNull TextView commonDialogTipMsgTv,
      @NonNull TextView commonDialogTipTitleTv) {
    this.rootView = rootView;
    this.commonDialogTipCloseIv = commonDialogTipCloseIv;
    this.commonDialogTipMsgTv = commonDialogTipMsgTv;
    this.commonDialogTipTitleTv = commonDialogTipTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can make layout parameters for the root. Attaching is
    // left to addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.common_custom_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomDialogTipBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. If the message
    // and title views are both absent, the message view is reported because it is checked first.
    missingId: {
      id = R.id.common_dialog_tip_close_iv;
      ImageView commonDialogTipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTipCloseIv == null) {
        break missingId;
      }

      id = R.id.common_dialog_tip_msg_tv;
      TextView commonDialogTipMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTipMsgTv == null) {
        break missingId;
      }

      id = R.id.common_dialog_tip_title_tv;
      TextView commonDialogTipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTipTitleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root itself must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new CommonCustomDialogTipBinding((ConstraintLayout) rootView, commonDialogTipCloseIv,
          commonDialogTipMsgTv, commonDialogTipTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
