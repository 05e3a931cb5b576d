/*
 * Binds the dialog_info_picker layout under a LinearLayout root: a background View, two TextViews
 * and a PickerRecycleView. inflate creates the hierarchy and bind resolves the four children by
 * id. bind returns a complete binding, or throws with the resource name of the first child it
 * could not find. Nothing here touches the picker's data or listeners.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.rvpicker.PickerRecycleView;

/**
 * Every public field is guaranteed non-null because the private constructor is reached only after
 * each lookup succeeds.
 */
public final class DialogInfoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View customPickBg;

  @NonNull
  public final TextView customPickCancelTv;

  @NonNull
  public final PickerRecycleView customPickRv;

  @NonNull
  public final TextView customPickSureTv;

  private DialogInfoPickerBinding(@NonNull LinearLayout rootView, @NonNull View customPickBg,
      @NonNull TextView customPickCancelTv, @NonNull PickerRecycleView customPickRv,
      @NonNull TextView customPickSureTv) {
    this.rootView = rootView;
    this.customPickBg = customPickBg;
    this.customPickCancelTv = customPickCancelTv;
    this.customPickRv = customPickRv;
    this.customPickSureTv = customPickSureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is added by addView here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.dialog_info_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_pick_bg;
      // Typed as a plain View, so any view with this id satisfies the lookup; only its presence is
      // checked.
      View customPickBg = ViewBindings.findChildViewById(rootView, id);
      if (customPickBg == null) {
        break missingId;
      }

      id = R.id.custom_pick_cancel_tv;
      TextView customPickCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (customPickCancelTv == null) {
        break missingId;
      }

      id = R.id.custom_pick_rv;
      // A view with this id of another class raises ClassCastException on assignment rather than
      // taking the missing-view path.
      PickerRecycleView customPickRv = ViewBindings.findChildViewById(rootView, id);
      if (customPickRv == null) {
        break missingId;
      }

      id = R.id.custom_pick_sure_tv;
      TextView customPickSureTv = ViewBindings.findChildViewById(rootView, id);
      if (customPickSureTv == null) {
        break missingId;
      }

      return new DialogInfoPickerBinding((LinearLayout) rootView, customPickBg, customPickCancelTv,
          customPickRv, customPickSureTv);
    }
    // The same message path serves all four ids, because id is overwritten before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
