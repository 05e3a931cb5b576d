/*
 * View binding for the simple action-bar layout, with a home button image and title and next-step
 * texts under a RelativeLayout. inflate builds the layout and passes its root to bind. bind looks
 * up the three children by id and throws an exception that names the first missing one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class CmActionbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cmActionbarHomeBtn;

  @NonNull
  public final TextView cmActionbarNextTv;

  @NonNull
  public final TextView cmActionbarTitleTv;

  private CmActionbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cmActionbarHomeBtn, @NonNull TextView cmActionbarNextTv,
      @NonNull TextView cmActionbarTitleTv) {
    this.rootView = rootView;
    this.cmActionbarHomeBtn = cmActionbarHomeBtn;
    this.cmActionbarNextTv = cmActionbarNextTv;
    this.cmActionbarTitleTv = cmActionbarTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmActionbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmActionbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root handed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.cm_actionbar_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here; it is only dereferenced when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmActionbarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves the missing view's id for the message
    // below.
    missingId: {
      id = R.id.cm_actionbar_home_btn;
      ImageView cmActionbarHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cmActionbarHomeBtn == null) {
        break missingId;
      }

      id = R.id.cm_actionbar_next_tv;
      TextView cmActionbarNextTv = ViewBindings.findChildViewById(rootView, id);
      if (cmActionbarNextTv == null) {
        break missingId;
      }

      id = R.id.cm_actionbar_title_tv;
      TextView cmActionbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cmActionbarTitleTv == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, because the cast fails for any other root type.
      return new CmActionbarViewBinding((RelativeLayout) rootView, cmActionbarHomeBtn,
          cmActionbarNextTv, cmActionbarTitleTv);
    }
    // The message carries the resource name, not the number, of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
