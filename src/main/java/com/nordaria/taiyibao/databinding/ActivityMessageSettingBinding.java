/*
 * Plain view binding for the message settings layout. It holds the root LinearLayout, the included
 * toolbar's binding, two CheckBoxes, an inner LinearLayout and a TextView. inflate builds the view
 * tree and hands it to bind. bind looks up each required view by id and either builds the binding
 * or throws, naming the first id it could not find.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding activityMessageSettingToolbar;

  @NonNull
  public final CheckBox msgSettingAppCb;

  @NonNull
  public final LinearLayout msgSettingLl;

  @NonNull
  public final CheckBox msgSettingRecordCb;

  @NonNull
  public final TextView msgSettingSysSwitch;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding activityMessageSettingToolbar, @NonNull CheckBox msgSettingAppCb,
      @NonNull LinearLayout msgSettingLl, @NonNull CheckBox msgSettingRecordCb,
      @NonNull TextView msgSettingSysSwitch) {
    this.rootView = rootView;
    this.activityMessageSettingToolbar = activityMessageSettingToolbar;
    this.msgSettingAppCb = msgSettingAppCb;
    this.msgSettingLl = msgSettingLl;
    this.msgSettingRecordCb = msgSettingRecordCb;
    this.msgSettingSysSwitch = msgSettingSysSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand below, so root is
    // the layout's own view and not the parent, as bind expects.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.activity_message_setting_toolbar;
      View activityMessageSettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageSettingToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped through ToolbarBinding.bind rather than stored as a plain
      // View.
      ToolbarBinding binding_activityMessageSettingToolbar = ToolbarBinding.bind(activityMessageSettingToolbar);

      id = R.id.msg_setting_app_cb;
      CheckBox msgSettingAppCb = ViewBindings.findChildViewById(rootView, id);
      if (msgSettingAppCb == null) {
        break missingId;
      }

      id = R.id.msg_setting_ll;
      LinearLayout msgSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (msgSettingLl == null) {
        break missingId;
      }

      id = R.id.msg_setting_record_cb;
      CheckBox msgSettingRecordCb = ViewBindings.findChildViewById(rootView, id);
      if (msgSettingRecordCb == null) {
        break missingId;
      }

      id = R.id.msg_setting_sys_switch;
      TextView msgSettingSysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgSettingSysSwitch == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMessageSettingBinding((LinearLayout) rootView,
          binding_activityMessageSettingToolbar, msgSettingAppCb, msgSettingLl, msgSettingRecordCb,
          msgSettingSysSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
