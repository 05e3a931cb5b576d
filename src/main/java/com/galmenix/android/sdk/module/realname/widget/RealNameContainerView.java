/*
 * Wraps RealNameView with a yellow notice line and a red error line, and checks the entered
 * real-name data before it is submitted. Callers first pass user info to bindInfo, which decides
 * whether the phone row is shown and resets the form. Later, canSubmit reads the form through
 * getRealName and validates it rule by rule, showing the first failure in the red line and
 * clearing that line on success.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;
import com.galmenix.android.sdk.module.drug.rx.RealName;

import com.galmenix.android.sdk.base.net.UserSession;
import app.userinfo.UserInfo2;

public class RealNameContainerView extends FrameLayout {

    private TextView yellowTip;
    private TextView redTip;
    private RealNameView realNameView;

    public RealNameContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.hh_sdk_real_name_view_container_new_layout, this);
        yellowTip = (TextView) findViewById(R.id.tv_hh_yellow_bg_tip);
        redTip = (TextView) findViewById(R.id.tv_hh_red_tip);
        realNameView = (RealNameView) findViewById(R.id.hh_real_name_view);
    }

    public void bindInfo(UserInfo2 info) {
        HHUser userInfo = UserSession.getUserInfo(getContext());
        // The phone row stays visible only when neither the given info nor the stored session user
        // has a phone number; if either one has a phone, the row is hidden.
        if (TextUtils.isEmpty(info.phoneNum) && (userInfo == null || TextUtils.isEmpty(userInfo.phoneNum))) {
            hidePhoneLayout(false);
        } else {
            hidePhoneLayout(true);
        }
        realNameView.clear();
        // A name equal to the default-name string resource is set to an empty string on the passed
        // object, so the name field starts blank instead of showing that text.
        if (TextUtils.equals(this.getResources().getString(R.string.hh_real_name_default_name), info.name)) {
            info.setName("");
        }
        realNameView.bindInfo(info);
    }

    public boolean canSubmit() {
        return canSubmit(getRealName());
    }

    public RealName getRealName() {
        RealName realName = realNameView.getRealName();
        // When the form yields no phone, for example because the phone row is hidden, the session
        // phone is filled in, so the no-argument canSubmit validates it too.
        if (TextUtils.isEmpty(realName.phoneNum))
            realName.phoneNum = UserSession.getPhone(getContext());
        return realName;
    }

    public void hidePhoneLayout(boolean hide) {
        realNameView.hidePhoneLayout(hide);
    }

    public void release() {
        realNameView.release();
    }

    public void sendUI() {
        showRedTip(null);
    }

    public void showRedTip(String text) {
        redTip.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        redTip.setText(text);
    }

    public void showYellowTip(String text) {
        yellowTip.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        yellowTip.setText(text);
    }

    /**
     * Rules are checked in order, and the first failing one shows its message and returns false:
     * name, ID number, phone presence (only while the phone row is visible), ID number format for
     * the ID_CARD type, then phone length. For example, a visible phone row holding "12345" passes
     * the presence check but fails the length check, since 5 < 6.
     */
    public boolean canSubmit(RealName realName) {
        if (TextUtils.isEmpty(realName.name)) {
            showRedTip(getContext().getString(R.string.hp_real_name_name_tips));
            return false;
        }

        if (TextUtils.isEmpty(realName.idCard)) {
            showRedTip(getContext().getString(R.string.hp_real_name_id_card_empty_tips));
            return false;
        }

        if (realNameView.phoneLayoutIsShow() && TextUtils.isEmpty(realName.phoneNum)) {
            showRedTip(getContext().getString(R.string.hp_real_name_phone_empty_tips));
            return false;
        }

        if (TextUtils.equals(realName.cardType, "ID_CARD") && !IdCardUtils.checkIdCardNum(realName.idCard)) {
            showRedTip(getContext().getString(R.string.hp_id_card_active_error));
            return false;
        }

        if (realNameView.phoneLayoutIsShow() && (TextUtils.isEmpty(realName.phoneNum) || realName.phoneNum.length() < 6)) {
            showRedTip(getContext().getString(R.string.hp_real_name_phone_error_tips));
            return false;
        }
        sendUI();
        return true;
    }
}
