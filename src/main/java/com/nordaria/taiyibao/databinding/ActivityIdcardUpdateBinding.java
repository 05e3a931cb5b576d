/*
 * Holds typed references to the views of one LinearLayout-rooted layout and builds them either by
 * inflating that layout or by binding an existing view tree. Both inflate overloads end in bind,
 * which looks up each required view by id in a fixed order and only builds the object once every
 * lookup has succeeded. If any view is missing, bind stops at the first one and throws with that
 * view's resource name, so a partly filled binding never exists. The instance stores only the
 * references and has no mutable state after construction.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityIdcardUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idcardValidateAskLl;

  @NonNull
  public final TextView idcardValidateAskTitle;

  @NonNull
  public final TextView idcardValidateEnd;

  @NonNull
  public final TextView idcardValidateEndTv;

  @NonNull
  public final LinearLayout idcardValidateHeadFl;

  @NonNull
  public final ImageView idcardValidateHeadIv;

  @NonNull
  public final TextView idcardValidateName;

  @NonNull
  public final TextView idcardValidateNameTv;

  @NonNull
  public final LinearLayout idcardValidateNationalFl;

  @NonNull
  public final ImageView idcardValidateNationalIv;

  @NonNull
  public final TextView idcardValidateStart;

  @NonNull
  public final TextView idcardValidateStartTv;

  @NonNull
  public final Button idcardValidateSureBtn;

  @NonNull
  public final TextView idcardValidateTagTv;

  @NonNull
  public final TextView idcardValidateTip;

  @NonNull
  public final TextView idcardValidateTitle;

  private ActivityIdcardUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idcardValidateAskLl, @NonNull TextView idcardValidateAskTitle,
      @NonNull TextView idcardValidateEnd, @NonNull TextView idcardValidateEndTv,
      @NonNull LinearLayout idcardValidateHeadFl, @NonNull ImageView idcardValidateHeadIv,
      @NonNull TextView idcardValidateName, @NonNull TextView idcardValidateNameTv,
      @NonNull LinearLayout idcardValidateNationalFl, @NonNull ImageView idcardValidateNationalIv,
      @NonNull TextView idcardValidateStart, @NonNull TextView idcardValidateStartTv,
      @NonNull Button idcardValidateSureBtn, @NonNull TextView idcardValidateTagTv,
      @NonNull TextView idcardValidateTip, @NonNull TextView idcardValidateTitle) {
    // Plain assignments; the nulls were already ruled out by bind, the only caller.
    this.rootView = rootView;
    this.idcardValidateAskLl = idcardValidateAskLl;
    this.idcardValidateAskTitle = idcardValidateAskTitle;
    this.idcardValidateEnd = idcardValidateEnd;
    this.idcardValidateEndTv = idcardValidateEndTv;
    this.idcardValidateHeadFl = idcardValidateHeadFl;
    this.idcardValidateHeadIv = idcardValidateHeadIv;
    this.idcardValidateName = idcardValidateName;
    this.idcardValidateNameTv = idcardValidateNameTv;
    this.idcardValidateNationalFl = idcardValidateNationalFl;
    this.idcardValidateNationalIv = idcardValidateNationalIv;
    this.idcardValidateStart = idcardValidateStart;
    this.idcardValidateStartTv = idcardValidateStartTv;
    this.idcardValidateSureBtn = idcardValidateSureBtn;
    this.idcardValidateTagTv = idcardValidateTagTv;
    this.idcardValidateTip = idcardValidateTip;
    this.idcardValidateTitle = idcardValidateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; attaching is done below, so bind can run on the bare root
    // either way.
    View root = inflater.inflate(R.layout.activity_idcard_update, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardUpdateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names exactly the view that
    // failed.
    int id;
    // Every failed lookup below breaks out of this labeled block to the throw after it, skipping
    // the constructor.
    missingId: {
      id = R.id.idcard_validate_ask_ll;
      // The lookup searches inside rootView; a view with this id that is missing or sits outside
      // that tree gives null.
      LinearLayout idcardValidateAskLl = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateAskLl == null) {
        // Checks run in the order the fields are declared, so if several views are missing, only
        // the first in this order is reported.
        break missingId;
      }

      id = R.id.idcard_validate_ask_title;
      TextView idcardValidateAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateAskTitle == null) {
        break missingId;
      }

      id = R.id.idcard_validate_end;
      TextView idcardValidateEnd = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateEnd == null) {
        break missingId;
      }

      id = R.id.idcard_validate_end_tv;
      TextView idcardValidateEndTv = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateEndTv == null) {
        break missingId;
      }

      id = R.id.idcard_validate_head_fl;
      LinearLayout idcardValidateHeadFl = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateHeadFl == null) {
        break missingId;
      }

      id = R.id.idcard_validate_head_iv;
      ImageView idcardValidateHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateHeadIv == null) {
        break missingId;
      }

      id = R.id.idcard_validate_name;
      TextView idcardValidateName = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateName == null) {
        break missingId;
      }

      id = R.id.idcard_validate_name_tv;
      TextView idcardValidateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateNameTv == null) {
        break missingId;
      }

      id = R.id.idcard_validate_national_fl;
      LinearLayout idcardValidateNationalFl = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateNationalFl == null) {
        break missingId;
      }

      id = R.id.idcard_validate_national_iv;
      ImageView idcardValidateNationalIv = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateNationalIv == null) {
        break missingId;
      }

      id = R.id.idcard_validate_start;
      TextView idcardValidateStart = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateStart == null) {
        break missingId;
      }

      id = R.id.idcard_validate_start_tv;
      TextView idcardValidateStartTv = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateStartTv == null) {
        break missingId;
      }

      id = R.id.idcard_validate_sure_btn;
      // The lookup is generic, so the result is typed as Button here; a view with this id of
      // another type fails when the value is assigned.
      Button idcardValidateSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateSureBtn == null) {
        break missingId;
      }

      id = R.id.idcard_validate_tag_tv;
      TextView idcardValidateTagTv = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateTagTv == null) {
        break missingId;
      }

      id = R.id.idcard_validate_tip;
      TextView idcardValidateTip = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateTip == null) {
        break missingId;
      }

      id = R.id.idcard_validate_title;
      TextView idcardValidateTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardValidateTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; casting rootView fails if the layout's
      // root is not a LinearLayout.
      return new ActivityIdcardUpdateBinding((LinearLayout) rootView, idcardValidateAskLl,
          idcardValidateAskTitle, idcardValidateEnd, idcardValidateEndTv, idcardValidateHeadFl,
          idcardValidateHeadIv, idcardValidateName, idcardValidateNameTv, idcardValidateNationalFl,
          idcardValidateNationalIv, idcardValidateStart, idcardValidateStartTv,
          idcardValidateSureBtn, idcardValidateTagTv, idcardValidateTip, idcardValidateTitle);
    }
    // Turns the numeric id into its resource name, so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaced as a NullPointerException, the same type the null references would have caused
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
