/*
 * Holds the screen where a family member is added or edited and then either just saved or saved
 * and called. The layout is wired first, then filled from the member passed in, and finally locked
 * down when that member is verified. Each picker and bind method sets a have-flag next to the
 * shown text. canSubmit reads those flags before a save. A save goes through one shared
 * HHUpdateController, and its listener either closes the screen or goes on to a permission-checked
 * video call to the stored member.
 */
package com.galmenix.android.sdk.module.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.config.RelationProvider;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.VipProduct;
import com.galmenix.android.sdk.module.home.CallPermissionManager;
import com.galmenix.android.sdk.module.member.data.HHUpdateController;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.orhanobut.logger.Logger;

import app.talnevio.CallLauncher;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

import app.media.ViewHelper;

import com.nordaria.pickerview.builder.TimePickerBuilder;

import tips.TipsHelper;

import userinfo.UserInfoUtils;

import com.galmenix.android.sdk.base.net.UserSession;

import time.TimeFormatter;

/**
 * Form for adding or editing a family member. An HHUserPro passed under "HH.USER" is edited;
 * without one a new member is added. Save stores the member and then starts a video call for him;
 * opened as edit only ("hh.edit.no.call") it stores him and closes the screen.
 */
public class MemberInfoAct extends HHActivity {

    /**
     * Shows error tips and the blocking progress indicator that brackets every add or update
     * request.
     */
    private final TipsHelper mTips = new TipsHelper();
    /**
     * Created lazily by getController; doCall reads the new member from this same instance after
     * addMember succeeds.
     */
    private HHUpdateController mDataController;
    /**
     * Set only by bindSex and bindBirthday, never cleared, and read by canSubmit to require both
     * before a save.
     */
    private boolean haveSex;
    private boolean haveAge;
    private View mSexLayout, mAgeLayout;
    private TextView mSex, mAge;
    private HHEditText mName;
    //手机号
    private View mPhoneLayout, mPhoneLine;
    private HHEditText mPhone;
    //对方信息
    private LinearLayout mIdCardLayout;
    private TextView mIdCardText;

    private ImageView mImgRelation, mImgSex, mImgBirthday;

    private View mRelationLayout, mRelationLine;
    private TextView mRelationText;
    /**
     * Set only by bindRelation, and only when the relation row exists in the layout; getSubmitBody
     * sends the relation only while this is true.
     */
    private boolean haveRelation;

    // 被打电话的用户信息
    private HHUserPro mUserInfo;
    // opened to edit only (SDKRoute.editMemberAndNotCall): saving does not go on to a call
    private boolean mNoCall;

    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        // Views must be looked up before initData binds the member's values into them.
        initView();
        initData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_member_update_layout;
    }

    private void initView() {
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        mSexLayout = findViewById(R.id.sex_layout);
        mSexLayout.setOnClickListener(v -> showSex());
        mAgeLayout = findViewById(R.id.birthday_layout);
        mAgeLayout.setOnClickListener(v -> showDatePicker());
        mSex = findViewById(R.id.sex_text);
        mAge = findViewById(R.id.age);
        mName = findViewById(R.id.name_text);
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            // mNoCall is read at click time, so it already holds the value initData loaded from
            // the intent.
            if (mNoCall) doSaveClick();
            else doCallClick();
        });
        mRelationLayout = findViewById(R.id.hh_relation_layout);
        mRelationLine = findViewById(R.id.hh_relation_line);
        mRelationText = findViewById(R.id.hh_relation_text);
        // The relation row may be absent from the layout, so every use of these relation views is
        // null-checked.
        if (mRelationLayout != null) {
            mRelationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRelation();
                }
            });
        }
        mPhoneLayout = findViewById(R.id.hh_phone_layout);
        mPhoneLine = findViewById(R.id.hh_phone_line);
        mPhone = findViewById(R.id.hh_phone_text);
        mIdCardLayout = findViewById(R.id.hh_member_edit_id_card);
        mIdCardText = findViewById(R.id.hh_id_card_text);
        mImgRelation = findViewById(R.id.hh_relation_img);

        mImgSex = findViewById(R.id.hh_sex_img);
        mImgBirthday = findViewById(R.id.hh_birthday_img);
    }

    private void initData() {
        Serializable data = getIntent().getSerializableExtra("HH.USER");
        if (data instanceof HHUserPro) {
            mUserInfo = (HHUserPro) data;
            // A stored name equal to the prompt text is treated as no name, so the field stays
            // empty for the user to fill in.
            if (!TextUtils.isEmpty(mUserInfo.name) && !TextUtils.equals(mUserInfo.name, "请完善信息以发起呼叫")) {
                mName.setText(mUserInfo.name);
            }
            long birthday = mUserInfo.birthday;
            // A birthday of 0 counts as unset, leaving haveAge false until one is picked.
            if (birthday != 0) bindBirthday(TimeFormatter.formatDay(birthday));
            bindSex(mUserInfo.sex);
            bindRelation(mUserInfo.relation);

            mPhone.setText(mUserInfo.phoneNum);
        } else {
            this.setTitle("添加成员");
        }
        mNoCall = getIntent().getBooleanExtra("hh.edit.no.call", false);
        updatePhoneUI();
        // Runs last because it needs mUserInfo and may disable views that the earlier steps
        // filled.
        authLayout();
    }

    private void bindSex(String sex) {
        if (TextUtils.isEmpty(sex)) return;
        haveSex = true;
        mSex.setText(sex);
        mSex.setTextColor(getTextColor());
    }

    private void bindBirthday(String value) {
        if (TextUtils.isEmpty(value)) return;
        haveAge = true;
        mAge.setText(value);
        mAge.setTextColor(getTextColor());
    }

    /**
     * A verified member gets a list that matches his locked sex: the women's list when sex is "女",
     * the men's list otherwise. A null or unverified member gets every relation.
     */
    private String[] getRelations(HHUserPro value) {
        if (value == null) return RelationProvider.getAllRelations(this);
        if (value.auth) {
            if (TextUtils.equals(value.sex, "女")) {
                return RelationProvider.getWomenRelations(this);
            } else {
                return RelationProvider.getMaleRelations(this);
            }
        } else {
            return RelationProvider.getAllRelations(this);
        }
    }

    private void authLayout() {
        if (isAuth(mUserInfo)) {
            mIdCardLayout.setVisibility(View.VISIBLE);
            // Masks the ID number down to its first 3 and last 4 characters around 11 asterisks,
            // so an 18-character number keeps its length. This assumes a verified member has a
            // cardInfo of at least 4 characters.
            mIdCardText.setText(String.format("%s***********%s", mUserInfo.cardInfo.substring(0, 3), mUserInfo.cardInfo.substring(mUserInfo.cardInfo.length() - 4)));
            // For a verified member, name, sex and birthday are fixed, so their controls are
            // disabled and the edit arrows hidden.
            mName.setEnabled(false);
            mSexLayout.setEnabled(false);
            mAgeLayout.setEnabled(false);
            mAge.setEnabled(false); // 刷新下颜色
            mSex.setEnabled(false);
            mImgBirthday.setVisibility(View.GONE);
            mImgSex.setVisibility(View.GONE);
        } else {
            mIdCardLayout.setVisibility(View.GONE);
        }
    }

    private int getTextColor() {
        // Verified members get the hint colour so their fixed values look inactive, while others
        // get the normal dark text colour.
        return !isAuth(mUserInfo) ? ContextCompat.getColor(this, R.color.hp_black_33) : ContextCompat.getColor(this, R.color.hp_hint);
    }

    private void showDatePicker() {
        // 选择时关闭键盘
        ViewHelper.closeSoftKeyboard(mName);

        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1985, passed to setDate as the date
        // the picker opens on.
        endDate.set(1985, 0, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);

        // Now, used as the latest date that can be chosen, so the range runs from 23 January 1900
        // to today.
        Calendar sDate = Calendar.getInstance();
        //时间选择器
        new TimePickerBuilder(this, (date, view) -> bindBirthday(TimeFormatter.formatDay(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)

                .setDividerColor(Color.DKGRAY)
                .setDate(endDate)
                .setRangDate(startDate, sDate)
                .setDecorView(null)
                .build().show();
    }

    private void showSex() {
        HHUIBottomSheet.Builder builder = new HHUIBottomSheet.Builder(this);
        builder.addItem("男");
        builder.addItem("女");
        builder.addItem("取消");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            // The cancel entry is the third item (position 2), so any position from 2 up changes
            // nothing.
            if (position >= 2) return;
            if (position == 0) {
                bindSex("男");
            } else {
                bindSex("女");
            }
        }).build().show();
    }

    private void showRelation() {
        String[] items = getRelations(mUserInfo);
        HHUIBottomSheet.Builder builder = new HHUIBottomSheet.Builder(this);

        if (items != null && items.length > 0) {
            for (String item : items) {
                builder.addItem(item);
            }
        }
        builder.addItem("取消");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            // Cancel is appended after the relation items, so its position equals items.length and
            // the sheet closes with nothing bound.
            if (position >= items.length) return;
            String relation = items[position];
            // Picking "其他" leaves the sex untouched; any other relation may set the sex from the
            // relation lists.
            if (!TextUtils.equals(relation, "其他")) {
                checkSexAfterRelation(relation);
            }
            bindRelation(relation);
        }).build().show();
    }

    private void updatePhoneUI() {
        // Account logins have no relation row, and canSubmit then skips the relation requirement.
        if (isAccountLogin()) {
            hideRelation();
        }
        // The phone row is shown only when the member being edited is the logged-in user.
        if (isSelf(mUserInfo)) {
            if (mPhoneLayout != null) mPhoneLayout.setVisibility(View.VISIBLE);
            if (mPhoneLine != null) mPhoneLine.setVisibility(View.VISIBLE);
            if (mPhone != null && !TextUtils.isEmpty(mUserInfo.phoneNum)) {
                mPhone.setText(mUserInfo.phoneNum);
            }
        }
    }

    private boolean canSubmit() {
        if (TextUtils.isEmpty(mName.getText())) {
            mTips.errorTips(this, "名字不能为空");
            return false;
        }
        // Sex and birthday are only checked once the member is the logged-in user, has a
        // relation bound, or the login is an account login (which has no relation picker).
        // Otherwise the relation prompt is shown. When editing, initData already
        // calls bindRelation, so haveRelation is true whenever the relation view exists.
        if ((mUserInfo != null && isSelf(mUserInfo)) || haveRelation || isAccountLogin()) {
            if (!haveSex) {
                mTips.errorTips(this, "请选择性别");
                return false;
            }
            if (!haveAge) {
                mTips.errorTips(this, "请选择生日");
                return false;
            }
            // An 11-character trimmed phone number is required only for the logged-in user whose
            // product allows expert orders.
            if (isSelf(mUserInfo) && isCanExpertCall()) {
                if (mPhone != null && mPhone.getText().toString().trim().length() != 11) {
                    mTips.errorTips(this, "请输入正确手机号码");
                    return false;
                }
            }
            return true;
        } else {
            mTips.errorTips(this, "请选择关系");
            return false;
        }
    }

    private boolean isSelf(HHUserPro userPro) {
        if (userPro == null) return false;
        try {
            // uuid is compared as text with the session's UUID; any exception is logged and counts
            // as not self.
            return TextUtils.equals(String.valueOf(userPro.uuid), UserSession.getUUID(this));
        } catch (Exception e) {
            Logger.e("isSelf error:" + e.getMessage());
            return false;
        }
    }

    private boolean isAccount(HHUserPro user) {
        if (user == null) return false;
        try {
            return user.isAccount;
        } catch (Exception e) {
            Logger.e("isAccount error:" + e.getMessage());
            return false;
        }
    }

    /**
     * Reads the logged-in user's extension rather than the edited member, so the result is the
     * same for add and edit.
     */
    private boolean isAccountLogin() {
        UserExtension ext = UserSession.getUserInfo(this);
        if (ext == null) return false;
        try {
            return ext.isAccount;
        } catch (Exception e) {
            Logger.e("isAccountLogin error:" + e.getMessage());
            return false;
        }
    }

    private boolean isAuth(HHUserPro user) {
        if (user == null) return false;
        try {
            return user.auth;
        } catch (Exception e) {
            Logger.e("isAuth error:" + e.getMessage());
            return false;
        }
    }

    private void doSaveClick() {
        // Shows progress only after validation passes, and mNetListener hides it again whatever
        // the result.
        if (!canSubmit()) return;
        mTips.showProgress(this);
        if (mUserInfo == null) {
            // With no member passed in, the form creates one; otherwise it updates the existing
            // member by the uuid in the body.
            getController().addMember(getSubmitBody(), mNetListener);
        } else {
            getController().update(getSubmitBody(), mNetListener);
        }
    }

    private HHUpdateController getController() {
        if (mDataController == null)
            mDataController = new HHUpdateController(this);
        return mDataController;
    }

    /**
     * On success the screen closes without a call; on failure it stays open with the server's
     * message.
     */
    private final ResultListener mNetListener = (success, errorMsg) -> {
        mTips.hideProgress(this);
        if (success) {
            finish();
        } else {
            mTips.errorTips(this, errorMsg);
        }
    };

    private HashMap<String, Object> getSubmitBody() {
        HashMap<String, Object> params = new HashMap<>();
        if (mName.getText() != null)
            params.put("name", mName.getText().toString().trim());
        // Sex and birthday are sent as their displayed text, and canSubmit has already required
        // that both were bound.
        params.put("sex", mSex.getText());
        params.put("birthday", mAge.getText());
        if (mUserInfo != null) {
            // The uuid is only present when editing, which ties the update to the existing member.
            params.put("uuid", mUserInfo.uuid);
        }
        if (haveRelation && mRelationText != null) {
            params.put("relation", mRelationText.getText());
        }
        if (mPhone != null && !TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            params.put("phoneNum", mPhone.getText().toString().trim());
        }
        return params;
    }

    private void bindRelation(String relation) {
        if (mRelationText != null) {
            // The displayed label comes from UserInfoUtils using the relation and the member's
            // pid, which is null when adding.
            mRelationText.setText(UserInfoUtils.getRelation(this, relation, mUserInfo == null ? null : mUserInfo.pid));
            mRelationText.setTextColor(ContextCompat.getColor(this, R.color.hp_black_33));
            haveRelation = true;
        }
    }

    /**
     * A relation found in the other list leaves the sex unchanged. One found in the male list
     * binds "男", and every remaining relation binds "女". Because bindSex ignores isAuth, this can
     * overwrite a sex the user picked earlier.
     */
    private void checkSexAfterRelation(String relation) {
        String[] males = RelationProvider.getMaleRelations(this);
        String[] others = RelationProvider.getOtherRelations(this);
        for (String other : others) {
            if (TextUtils.equals(relation, other)) return;
        }
        boolean isMale = false;
        for (String male : males) {
            if (TextUtils.equals(relation, male)) {
                isMale = true;
                break;
            }
        }
        if (isMale) {
            bindSex("男");
        } else {
            bindSex("女");
        }
    }

    private void hideRelation() {
        if (mRelationLayout != null) mRelationLayout.setVisibility(View.GONE);
        if (mRelationLine != null) mRelationLine.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission outcome so a CallPermissionManager.start begun in doCall can
        // continue once the user answers.
        CallPermissionManager.getInstance().permissionResult();
    }

    private boolean isCanExpertCall() {
        // Without a product, expert calls are treated as not allowed, which skips the phone check
        // in canSubmit.
        if (mUserInfo != null && mUserInfo.product != null) {
            VipProduct product = mUserInfo.product;
            return product.canOrderExpert;
        }
        return false;
    }

    /**
     * Same as mNetListener except that success goes on to doCall instead of closing the screen.
     */
    private final ResultListener mCallNetListener = (success, errorMsg) -> {
        mTips.hideProgress(this);
        if (success) {
            doCall();
        } else {
            mTips.errorTips(this, errorMsg);
        }
    };

    private void doCallClick() {
        // Uses the same validation and request as doSaveClick; only the listener differs, so the
        // call starts only after the member is stored.
        if (!canSubmit()) return;
        mTips.showProgress(this);
        if (mUserInfo == null) {
            getController().addMember(getSubmitBody(), mCallNetListener);
        } else {
            getController().update(getSubmitBody(), mCallNetListener);
        }
    }

    private void doCall() {
        if (mUserInfo == null) {
            // After an add there was no member before, so the one the controller received from
            // addMember is used for the call.
            mUserInfo = getController().mData;
        }
        if (mUserInfo == null) {
            // If the controller has no member data, no call is made and the screen stays open.
            return;
        }
        CallPermissionManager.getInstance().start(this, new CallPermissionManager.PermissionCallback2() {
            @Override
            public void startCall() {
                // The screen finishes only after the call is launched, and only if the permission
                // flow reaches startCall.
                CallLauncher.call(MemberInfoAct.this, mUserInfo.uuid);
                MemberInfoAct.this.finish();
            }
        });
    }
}
