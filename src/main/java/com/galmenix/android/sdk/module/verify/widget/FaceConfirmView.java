/*
 * Shows the name and ID-card text of the person to be face-verified, plus a start button that
 * tells an OnStartListener whether the guardian or the user is the subject. loadConfirmData stores
 * the profile and resets the view to self mode. The guardian button and its tip appear only when
 * both the guardian name and the guardian card info are non-empty. Each tap on that button flips
 * the mode and swaps the shown name, ID and button label. Both constructors run initViews first,
 * so the views are already found when profile data is bound.
 */
package com.galmenix.android.sdk.module.verify.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;

import tips.TipsHelper;

public class FaceConfirmView extends FrameLayout {
    private final TipsHelper mTips = new TipsHelper();
    private TextView mNameView;
    private TextView mIdCardView;
    private TextView mFaceVerifyTip;
    private Button mGuardianFaceVerifyBtn;
    private HHUserPro mUserPro;
    private OnStartListener mOnStartListener;
    /**
     * Current mode: false shows the user's own data and true shows the guardian's; this value is
     * passed to the listener when verification starts.
     */
    private boolean mISGuardianVerify = false;

    public FaceConfirmView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FaceConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void bindUserInfo(HHUserPro pro) {
        if (pro == null) {
            return;
        }
        mUserPro = pro;
        // Resets to self mode so a newly loaded profile never opens on a guardian selection left
        // over from an earlier profile.
        mISGuardianVerify = false;
        if (mNameView != null) {
            mNameView.setText(pro.getVerifyName());
        }
        if (mIdCardView != null) {
            mIdCardView.setText(pro.getVerifyIdCard());
        }
        // Both guardian fields must be non-empty; otherwise the switch button is hidden and the
        // guardian mode cannot be chosen.
        if (!TextUtils.isEmpty(pro.getGuardianName()) && !TextUtils.isEmpty(pro.getGuardianCardInfo())) {
            mGuardianFaceVerifyBtn.setText(getContext().getString(R.string.hh_guardian_face_verify_btn_title, pro.getGuardianName()));
            mGuardianFaceVerifyBtn.setVisibility(VISIBLE);
            mFaceVerifyTip.setVisibility(VISIBLE);
        } else {
            mGuardianFaceVerifyBtn.setVisibility(GONE);
            mFaceVerifyTip.setVisibility(GONE);
        }
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below search them.
        inflate(getContext(), R.layout.hh_face_verify_info_layout, this);
        mNameView = findViewById(R.id.hh_name);
        mIdCardView = findViewById(R.id.hh_id_card_text);
        mFaceVerifyTip = findViewById(R.id.hh_face_verify_tip);

        findViewById(R.id.hh_start_face_verify).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStartListener != null) {
                    // Sends the mode in effect at the moment of the tap; before any toggle it is
                    // false.
                    mOnStartListener.onStart(mISGuardianVerify);
                }
            }
        });

        mGuardianFaceVerifyBtn = findViewById(R.id.hh_guardian_face_verify);
        mGuardianFaceVerifyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGuardianVerify();
            }
        });
    }

    private void toggleGuardianVerify() {
        // Example: the first tap changes false to true and shows the guardian's name and card; a
        // second tap restores the user's own values.
        mISGuardianVerify = !mISGuardianVerify;
        if (mNameView != null) {
            mNameView.setText(mISGuardianVerify ? mUserPro.getGuardianName() : mUserPro.getVerifyName());
        }

        if (mIdCardView != null) {
            mIdCardView.setText(mISGuardianVerify ? mUserPro.getGuardianCardInfo() : mUserPro.getVerifyIdCard());
        }
        // The label always names the other person, the one a tap would switch to.
        mGuardianFaceVerifyBtn.setText(mISGuardianVerify ?
                getContext().getString(R.string.hh_self_face_verify_btn_title, mUserPro.getVerifyName()) :
                getContext().getString(R.string.hh_guardian_face_verify_btn_title, mUserPro.getGuardianName()));
    }

    public void addOnStartListener(OnStartListener l) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.mOnStartListener = l;
    }

    public HHUserPro getUserInfo() {
        // Returns null until loadConfirmData has been called with a non-null profile.
        return mUserPro;
    }

    public void loadConfirmData(HHUserPro pro) {
        bindUserInfo(pro);
    }

    public interface OnStartListener {
        public void onStart(boolean isGuardianVerify);
    }
}
