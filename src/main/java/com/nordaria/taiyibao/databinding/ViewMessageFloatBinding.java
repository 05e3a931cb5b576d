/*
 * View binding for view_message_float, holding a FrameLayout root with a title text view and a
 * content text view. inflate creates the layout detached, optionally attaches it, and calls bind.
 * bind requires both children, looking up the content view first, and throws a
 * NullPointerException naming whichever id is missing.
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

import com.nordaria.taiyibao.R;

public final class ViewMessageFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageFloatContentTv;

  @NonNull
  public final TextView messageFloatTitleTv;

  private ViewMessageFloatBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageFloatContentTv, @NonNull TextView messageFloatTitleTv) {
    this.rootView = rootView;
    this.messageFloatContentTv = messageFloatContentTv;
    this.messageFloatTitleTv = messageFloatTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the returned view. The parent is used only for
    // layout params and, if requested, for addView, where a null parent would fail.
    View root = inflater.inflate(R.layout.view_message_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageFloatBinding bind(@NonNull View rootView) {
    int id;
    // The content view is checked before the title. If both are missing, the message names
    // message_float_content_tv.
    missingId: {
      id = R.id.message_float_content_tv;
      TextView messageFloatContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageFloatContentTv == null) {
        break missingId;
      }

      id = R.id.message_float_title_tv;
      TextView messageFloatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageFloatTitleTv == null) {
        break missingId;
      }

      // The FrameLayout cast relies on the layout's root element type; any other type throws
      // ClassCastException.
      return new ViewMessageFloatBinding((FrameLayout) rootView, messageFloatContentTv,
          messageFloatTitleTv);
    }
    // id still holds the lookup that broke out of the block, so the message pinpoints that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
