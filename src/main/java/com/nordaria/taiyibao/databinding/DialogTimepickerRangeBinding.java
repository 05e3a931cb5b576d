/*
 * Holds typed references to the root LinearLayout of the dialog_timepicker_range layout: first and
 * second FrameLayout containers, plus cancel, submit and title labels. The containers are typed
 * only as FrameLayout, so this class gives access to them but places nothing inside. inflate
 * builds the tree and hands it to bind. bind checks all five children and throws at the first
 * absent one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogTimepickerRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstTimepickerContainer;

  @NonNull
  public final FrameLayout secondTimepickerContainer;

  @NonNull
  public final TextView timepickerRangeCancel;

  @NonNull
  public final TextView timepickerRangeSubmit;

  @NonNull
  public final TextView timepickerRangeTitle;

  /**
   * Private, and bind is its only caller, so every field is set from a successful lookup.
   */
  private DialogTimepickerRangeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firstTimepickerContainer,
      @NonNull FrameLayout secondTimepickerContainer, @NonNull TextView timepickerRangeCancel,
      @NonNull TextView timepickerRangeSubmit, @NonNull TextView timepickerRangeTitle) {
    this.rootView = rootView;
    this.firstTimepickerContainer = firstTimepickerContainer;
    this.secondTimepickerContainer = secondTimepickerContainer;
    this.timepickerRangeCancel = timepickerRangeCancel;
    this.timepickerRangeSubmit = timepickerRangeSubmit;
    this.timepickerRangeTitle = timepickerRangeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimepickerRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimepickerRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a real parent lets the inflater compute layout params from it without
    // attaching. The next lines attach only on request.
    View root = inflater.inflate(R.layout.dialog_timepicker_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimepickerRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the failure message can name the view that was not
    // found.
    missingId: {
      id = R.id.firstTimepickerContainer;
      FrameLayout firstTimepickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTimepickerContainer == null) {
        break missingId;
      }

      id = R.id.secondTimepickerContainer;
      FrameLayout secondTimepickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTimepickerContainer == null) {
        break missingId;
      }

      id = R.id.timepicker_range_cancel;
      TextView timepickerRangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (timepickerRangeCancel == null) {
        break missingId;
      }

      id = R.id.timepicker_range_submit;
      TextView timepickerRangeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (timepickerRangeSubmit == null) {
        break missingId;
      }

      id = R.id.timepicker_range_title;
      TextView timepickerRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timepickerRangeTitle == null) {
        break missingId;
      }

      // firstTimepickerContainer and secondTimepickerContainer go in that order to match the
      // constructor. Swapping them would still compile but would cross the two containers.
      return new DialogTimepickerRangeBinding((LinearLayout) rootView, firstTimepickerContainer,
          secondTimepickerContainer, timepickerRangeCancel, timepickerRangeSubmit,
          timepickerRangeTitle);
    }
    // For example, if only timepicker_range_submit is missing, the two containers and the cancel
    // label are found. id is left at R.id.timepicker_range_submit, and its resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
