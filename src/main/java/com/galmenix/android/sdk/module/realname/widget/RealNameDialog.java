/*
 * Shows a bottom dialog where the user confirms a member's real name, ID number and phone before
 * they are saved to the server. alert builds the dialog, binds the member through bindInfo,
 * attaches the listener and shows the dialog. The submit button runs checkAndSubmit, which
 * validates the form, warns about a mismatch with the stored member data, asks for a final
 * confirmation and then sends the save request. The member stored by bindInfo supplies both the
 * comparison data and the token sent with the request, and the listener is told about success or
 * cancellation.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.widget.DialogHelper;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.orhanobut.logger.Logger;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import app.media.ViewHelper;
import userinfo.UserInfoUtils;

public class RealNameDialog extends HHBaseBottomDialog {

    private RealNameContainerView mRealNameView;
    private Button mSubmitBtn;
    public RealNameDialogListener mListener;
    private HHUserPro mUser;

    public RealNameDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_real_name_new_dialog_layout);
    }

    /**
     * Returns null, after logging the message, when building, binding or showing the dialog
     * throws, so callers must handle a null result.
     */
    public static RealNameDialog alert(Context context, HHUserPro user, RealNameDialogListener listener) {
        try {
            RealNameDialog dialog = new RealNameDialog(context);
            dialog.bindInfo(user);
            dialog.mListener = listener;
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger.e("RealNameDialog error:" + e.getMessage());
        }
        return null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initUI() {
        mRealNameView = (RealNameContainerView) findViewById(R.id.hh_real_name);
        findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button reports onCancel when a listener is set, and then dismisses the
                // dialog in either case.
                if (mListener != null){
                    mListener.onCancel();
                }
                dismiss();
            }
        });

        final View view = findViewById(R.id.hh_real_name_parent);
        if (view != null) {
            // Both touch listeners hide the soft keyboard on ACTION_DOWN and return true,
            // consuming the gesture so it goes no further; they are attached only when the parent
            // view exists.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ViewHelper.closeSoftKeyboard(mRealNameView);
                        Logger.e("parent setOnTouchListener");
                    }
                    return true;
                }
            });
            mRealNameView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ViewHelper.closeSoftKeyboard(mRealNameView);
                        Logger.e("mRealNameView setOnTouchListener");
                    }
                    return true;
                }
            });
        }

        mSubmitBtn = (Button) findViewById(R.id.hh_submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });
    }

    private void checkAndSubmit() {
        // Stops silently when the form fails validation, because canSubmit has already shown the
        // reason in the red tip line.
        if (mRealNameView == null || !mRealNameView.canSubmit())
            return;

        // If the entered data differs from the bound member's data, a two-button warning is shown:
        // its cancel callback continues to the confirmation step, and its submit callback does
        // nothing, which leaves the dialog open for editing.
        if (!UserInfoUtils.userInfoMatch(UserInfoUtils.parseHHSdkUser(mUser), mRealNameView.getRealName())) {
            DialogHelper.alertWith2Button(getContext(), R.string.hh_real_name_info_match_no, R.string.hh_real_name_info_match_no_cancel, R.string.hh_real_name_info_match_no_submit, new DialogHelper.SubmitCancelListener() {
                @Override
                public void cancel() {
                    confirmSubmit();
                }

                @Override
                public void submit() {

                }
            });
            return;
        }

        confirmSubmit();
    }

    private void confirmSubmit() {
        // Only the submit callback of this confirmation sends the request; cancel leaves the form
        // as it is.
        DialogHelper.alertWith2Button(getContext(), R.string.hh_real_name_no_change, R.string.hh_real_name_alert_tip_submit, R.string.hh_real_name_alert_tip_cancel, new DialogHelper.SubmitCancelListener() {
            @Override
            public void submit() {
                submitRealName();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void submitRealName() {

        // The button is disabled and relabelled first, so it cannot be tapped again while this
        // request runs; the red tip is cleared before the form is read.
        showSubmitting();
        mRealNameView.sendUI();
        RealName realName = mRealNameView.getRealName();
        // The token of the member stored by bindInfo and the call scene are added to the form
        // data, so bindInfo must have run before this point.
        realName.memberUserToken = mUser.userToken;
        realName.scene = RealName.SCENE.CALL.value;

        HttpRequester.request(getContext(), new RealName.SaveIdCardRequest(realName), new Response.Listener<HHEmptyModel>() {
            @Override
            public void onResponse(HHEmptyModel model) {
                // On success, the listener is told and the dialog is dismissed, and both happen
                // only when a listener is set.
                if (mListener != null) {
                    mListener.onSuccess();
                    dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the network error text goes into the red tip and the button is
                // re-enabled so the user can retry.
                if (mRealNameView != null)
                    mRealNameView.showRedTip(NetErrorMessages.getMessage(getContext(), error));
                resetSubmitButton();
            }
        });

    }

    private void resetSubmitButton() {
        mSubmitBtn.setEnabled(true);
        mSubmitBtn.setText(getContext().getString(R.string.hh_alert_confirm_btn));
    }

    private void showSubmitting() {
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setText(getContext().getString(R.string.hh_submit_btn_doing_text));
    }

    public void bindInfo(HHUserPro user) {
        // Keeps the member for the later comparison and request, and dereferences mRealNameView,
        // which initUI assigns, so initUI must have run first.
        mUser = user;
        mRealNameView.bindInfo(UserInfoUtils.parseHHSdkUser(user));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Forwards release to the container every time the dialog is dismissed, including after a
        // successful save.
        if (mRealNameView != null) {
            mRealNameView.release();
        }
    }

    public RealNameContainerView getRealNameView() {
        return mRealNameView;
    }

    public interface RealNameDialogListener {
        void onSuccess();

        void onCancel();
    }
}
