/*
 * Holds typed references to the thirteen child views of the activity_user_cert_info layout, under
 * a LinearLayout root. inflate builds the layout and passes it to bind. bind finds each child by
 * id in a fixed order, stops at the first one missing and reports it by resource name. Only when
 * every lookup succeeds does it call the private constructor.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityUserCertInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityUserCertUpdate;

  @NonNull
  public final TextView userCertInfoTip;

  /**
   * Typed as plain View, so any view class under this id is accepted; userCertLine2 is handled the
   * same way.
   */
  @NonNull
  public final View userCertLine1;

  @NonNull
  public final View userCertLine2;

  @NonNull
  public final TextView userCertName;

  @NonNull
  public final TextView userCertNameTv;

  @NonNull
  public final TextView userCertNo;

  @NonNull
  public final TextView userCertNoTv;

  @NonNull
  public final TextView userCertTime;

  /**
   * The only ImageView field; bind assigns its lookup result to an ImageView variable, so another
   * view type under this id makes bind throw a ClassCastException.
   */
  @NonNull
  public final ImageView userCertTimeTag;

  @NonNull
  public final TextView userCertTimeTv;

  @NonNull
  public final TextView userCertType;

  @NonNull
  public final TextView userCertTypeTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field can
   * therefore be null.
   */
  private ActivityUserCertInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityUserCertUpdate, @NonNull TextView userCertInfoTip,
      @NonNull View userCertLine1, @NonNull View userCertLine2, @NonNull TextView userCertName,
      @NonNull TextView userCertNameTv, @NonNull TextView userCertNo, @NonNull TextView userCertNoTv,
      @NonNull TextView userCertTime, @NonNull ImageView userCertTimeTag,
      @NonNull TextView userCertTimeTv, @NonNull TextView userCertType,
      @NonNull TextView userCertTypeTv) {
    this.rootView = rootView;
    this.activityUserCertUpdate = activityUserCertUpdate;
    this.userCertInfoTip = userCertInfoTip;
    this.userCertLine1 = userCertLine1;
    this.userCertLine2 = userCertLine2;
    this.userCertName = userCertName;
    this.userCertNameTv = userCertNameTv;
    this.userCertNo = userCertNo;
    this.userCertNoTv = userCertNoTv;
    this.userCertTime = userCertTime;
    this.userCertTimeTag = userCertTimeTag;
    this.userCertTimeTv = userCertTimeTv;
    this.userCertType = userCertType;
    this.userCertTypeTv = userCertTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout parameters can be taken from it, but attaches only by the
    // explicit addView below; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_cert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCertInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. Example: if user_cert_no is absent, the six lookups before
    // it succeed, id still holds R.id.user_cert_no at the break, and the exception names that
    // resource.
    missingId: {
      id = R.id.activity_user_cert_update;
      // Each lookup searches below rootView by id and yields null when nothing matches, which is
      // what each break tests for.
      TextView activityUserCertUpdate = ViewBindings.findChildViewById(rootView, id);
      if (activityUserCertUpdate == null) {
        break missingId;
      }

      id = R.id.user_cert_info_tip;
      TextView userCertInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (userCertInfoTip == null) {
        break missingId;
      }

      id = R.id.user_cert_line1;
      View userCertLine1 = ViewBindings.findChildViewById(rootView, id);
      if (userCertLine1 == null) {
        break missingId;
      }

      id = R.id.user_cert_line2;
      View userCertLine2 = ViewBindings.findChildViewById(rootView, id);
      if (userCertLine2 == null) {
        break missingId;
      }

      id = R.id.user_cert_name;
      TextView userCertName = ViewBindings.findChildViewById(rootView, id);
      if (userCertName == null) {
        break missingId;
      }

      id = R.id.user_cert_name_tv;
      TextView userCertNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userCertNameTv == null) {
        break missingId;
      }

      id = R.id.user_cert_no;
      TextView userCertNo = ViewBindings.findChildViewById(rootView, id);
      if (userCertNo == null) {
        break missingId;
      }

      id = R.id.user_cert_no_tv;
      TextView userCertNoTv = ViewBindings.findChildViewById(rootView, id);
      if (userCertNoTv == null) {
        break missingId;
      }

      id = R.id.user_cert_time;
      TextView userCertTime = ViewBindings.findChildViewById(rootView, id);
      if (userCertTime == null) {
        break missingId;
      }

      id = R.id.user_cert_time_tag;
      ImageView userCertTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (userCertTimeTag == null) {
        break missingId;
      }

      id = R.id.user_cert_time_tv;
      TextView userCertTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (userCertTimeTv == null) {
        break missingId;
      }

      id = R.id.user_cert_type;
      TextView userCertType = ViewBindings.findChildViewById(rootView, id);
      if (userCertType == null) {
        break missingId;
      }

      id = R.id.user_cert_type_tv;
      TextView userCertTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (userCertTypeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all child lookups, so a different root
      // type fails with a ClassCastException rather than the missing-view error.
      return new ActivityUserCertInfoBinding((LinearLayout) rootView, activityUserCertUpdate,
          userCertInfoTip, userCertLine1, userCertLine2, userCertName, userCertNameTv, userCertNo,
          userCertNoTv, userCertTime, userCertTimeTag, userCertTimeTv, userCertType, userCertTypeTv);
    }
    // Reached only by a break; the thrown NullPointerException carries the resource name of the
    // first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
