/*
 * View binding for a single-style custom dialog layout. It holds references to the title, message,
 * sub-message, OK and cancel texts, a close icon and a no-reminder checkbox under a LinearLayout
 * root. The inflate methods create the layout and pass its root to bind. bind resolves all seven
 * children in a fixed order and fails on the first that is absent.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

/**
 * All seven child fields are final and non-null once construction succeeds, so callers never need
 * null checks on them.
 */
public final class CommonCustomDialogSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonCustomDialogCancelBtn;

  @NonNull
  public final ImageView commonCustomDialogCloseIv;

  @NonNull
  public final TextView commonCustomDialogMessageTv;

  @NonNull
  public final TextView commonCustomDialogMsgSubTv;

  @NonNull
  public final CheckBox commonCustomDialogNoReminderCb;

  @NonNull
  public final TextView commonCustomDialogOkBtn;

  @NonNull
  public final TextView commonCustomDialogTitleTv;

  /**
   * Private, so instances come only from bind, which guarantees every view was found.
   */
  private CommonCustomDialogSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonCustomDialogCancelBtn, @NonNull ImageView commonCustomDialogCloseIv,
      @NonNull TextView commonCustomDialogMessageTv, @NonNull TextView commonCustomDialogMsgSubTv,
      @NonNull CheckBox commonCustomDialogNoReminderCb, @NonNull TextView commonCustomDialogOkBtn,
      @NonNull TextView commonCustomDialogTitleTv) {
    this.rootView = rootView;
    this.commonCustomDialogCancelBtn = commonCustomDialogCancelBtn;
    this.commonCustomDialogCloseIv = commonCustomDialogCloseIv;
    this.commonCustomDialogMessageTv = commonCustomDialogMessageTv;
    this.commonCustomDialogMsgSubTv = commonCustomDialogMsgSubTv;
    this.commonCustomDialogNoReminderCb = commonCustomDialogNoReminderCb;
    this.commonCustomDialogOkBtn = commonCustomDialogOkBtn;
    this.commonCustomDialogTitleTv = commonCustomDialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomDialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomDialogSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually if asked, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.common_custom_dialog_single, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomDialogSingleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if the message view is missing, the
    // sub-message, checkbox, OK and title views are never searched, and id holds the message
    // view's id.
    missingId: {
      id = R.id.common_custom_dialog_cancel_btn;
      TextView commonCustomDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.common_custom_dialog_close_iv;
      ImageView commonCustomDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.common_custom_dialog_message_tv;
      TextView commonCustomDialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomDialogMessageTv == null) {
        break missingId;
      }

      id = R.id.common_custom_dialog_msg_sub_tv;
      TextView commonCustomDialogMsgSubTv = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomDialogMsgSubTv == null) {
        break missingId;
      }

      // The view with this id must be a CheckBox, because findChildViewById returns it as the
      // declared type.
      id = R.id.common_custom_dialog_no_reminder_cb;
      CheckBox commonCustomDialogNoReminderCb = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomDialogNoReminderCb == null) {
        break missingId;
      }

      id = R.id.common_custom_dialog_ok_btn;
      TextView commonCustomDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.common_custom_dialog_title_tv;
      TextView commonCustomDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomDialogTitleTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly, and the root must be a LinearLayout
      // for the cast to succeed.
      return new CommonCustomDialogSingleBinding((LinearLayout) rootView,
          commonCustomDialogCancelBtn, commonCustomDialogCloseIv, commonCustomDialogMessageTv,
          commonCustomDialogMsgSubTv, commonCustomDialogNoReminderCb, commonCustomDialogOkBtn,
          commonCustomDialogTitleTv);
    }
    // Builds the exception text from the resource name of the id left in id, which is the first
    // required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
