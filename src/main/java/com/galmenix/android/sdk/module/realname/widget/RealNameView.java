/*
 * Holds the real-name form: a summary line for the member plus editable name, ID number and phone
 * fields, with the phone field inside a row that can be hidden. bindInfo fills the summary and
 * pre-fills fields from user info. getRealName reads the fields back into one RealName object kept
 * in a field, so the same instance is returned and updated on every call.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.uikit.widget.HHClearEditText;

import com.galmenix.android.sdk.base.net.UserSession;
import app.userinfo.UserInfo2;
import userinfo.UserInfoUtils;

public class RealNameView extends FrameLayout {

    private TextView tvName;
    private HHClearEditText etRealName;
    private HHClearEditText etIdCard;
    private HHClearEditText etPhone;
    private LinearLayout layoutPhone;

    /**
     * Created lazily by getRealName, or replaced by bindInfo when the info carries a phone; it
     * keeps its values between calls, so a phone set by bindInfo survives when the phone field is
     * not read.
     */
    private RealName realNameData = null;

    public RealNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.hh_sdk_real_name_view_new_layout, this);
        tvName = (TextView) findViewById(R.id.tv_hh_name);
        etRealName = (HHClearEditText) findViewById(R.id.et_hh_real_name);
        etIdCard = (HHClearEditText) findViewById(R.id.et_hh_card_no);
        etPhone = (HHClearEditText) findViewById(R.id.et_hh_phone);

        layoutPhone = (LinearLayout) findViewById(R.id.layout_hh_phone);
    }

    public void bindInfo(UserInfo2 info) {
        if (info == null) {
            return;
        }
        if (tvName != null) {
            // The summary joins name, sex and age through UserInfoUtils.appendInfo, each value
            // first passed through getNotNullStr.
            StringBuilder builder = new StringBuilder();
            UserInfoUtils.appendInfo(builder, UserInfoUtils.getNotNullStr(getContext(), info.name));
            UserInfoUtils.appendInfo(builder, UserInfoUtils.getNotNullStr(getContext(), info.sex));
            UserInfoUtils.appendInfo(builder, UserInfoUtils.getNotNullStr(getContext(), info.age));
            // The relation suffix is added only when the session user is not the account holder.
            // No suffix is added when no session user info is stored.
            if (UserSession.getUserInfo(getContext()) != null && !UserSession.getUserInfo(getContext()).isAccount)
                builder.append(" (" + UserInfoUtils.getRelation(getContext(), info.relation, info.pid) + ")");
            tvName.setText(builder);
        }

        // The phone field is pre-filled only when the field itself is visible and the info has a
        // phone number.
        if (etPhone != null && !TextUtils.isEmpty(info.phoneNum) && etPhone.getVisibility() == VISIBLE)
            etPhone.setText(info.phoneNum);

        if (etRealName != null && !TextUtils.isEmpty(info.name))
            etRealName.setText(info.name);

        // Starting a fresh RealName here keeps the bound phone even if the phone field is hidden;
        // when the info has no phone, the previous object is kept.
        if (!TextUtils.isEmpty(info.phoneNum)) {
            realNameData = new RealName();
            realNameData.phoneNum = info.phoneNum;
        }
    }

    /**
     * Empties the summary and the three input fields, and leaves the stored RealName and the phone
     * row visibility unchanged.
     */
    public void clear() {
        if (tvName != null)
            tvName.setText("");

        if (etRealName != null)
            etRealName.setText("");

        if (etIdCard != null)
            etIdCard.setText("");

        if (etPhone != null)
            etPhone.setText("");
    }

    public void release() {

    }

    public RealName getRealName() {
        if (realNameData == null)
            realNameData = new RealName();

        if (etRealName != null && etRealName.getText() != null)
            realNameData.name = etRealName.getText().toString();

        if (etIdCard != null && etIdCard.getText() != null)
            realNameData.idCard = etIdCard.getText().toString();

        // The phone is taken from the field only when the field's own visibility is VISIBLE;
        // otherwise the earlier value in realNameData stays.
        if (etPhone != null && etPhone.getVisibility() == VISIBLE && etPhone.getText() != null)
            realNameData.phoneNum = etPhone.getText().toString();

        // cardType is always ID_CARD, which turns on the ID number format check in
        // RealNameContainerView.canSubmit.
        realNameData.cardType = "ID_CARD";
        return realNameData;
    }

    public void hidePhoneLayout(boolean hide) {
        // Toggles the whole phone row, which is what phoneLayoutIsShow reports; it does not change
        // the phone field's own visibility.
        layoutPhone.setVisibility(hide?GONE:VISIBLE);
    }

    public boolean phoneLayoutIsShow() {
        return layoutPhone.getVisibility() == VISIBLE;
    }


}
