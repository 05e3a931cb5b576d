/*
 * Gives typed access to the mark-read popup's root RelativeLayout, its message view and its text
 * action. inflate always inflates detached, then adds the root to the parent only if asked. Both
 * inflate forms end in bind, which looks up each required child by id and throws if one is absent.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nordaria.taiyibao.R;

/**
 * View binding for popup_mark_read: the "mark all read" action over a dimmed area.
 */
public final class PopupMarkReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View messageView;

  @NonNull
  public final TextView tvMarkRead;

  private PopupMarkReadBinding(@NonNull RelativeLayout rootView, @NonNull View messageView, @NonNull TextView tvMarkRead) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.tvMarkRead = tvMarkRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMarkReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The caller attaches the root when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarkReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_mark_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMarkReadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was not
    // found, so the error can name it.
    missingId: {
      id = R.id.message_view;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.tv_mark_read;
      TextView tvMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkRead == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a RelativeLayout.
      return new PopupMarkReadBinding((RelativeLayout) rootView, messageView, tvMarkRead);
    }
    // For example, if tv_mark_read is absent, id still equals R.id.tv_mark_read, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
