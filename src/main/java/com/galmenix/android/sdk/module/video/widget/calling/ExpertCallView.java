/*
 * Shows an incoming expert call with the expert's picture, name, a waiting animation and accept
 * and refuse buttons. Setup inflates the layout and caches the views. Callers then fill the icon
 * and name through the getters, attach button listeners, and drive the animation with startWait
 * and stopWait.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.uikit.widget.WaitView;

public class ExpertCallView extends FrameLayout {

    private ImageView mExpertIcon;
    private TextView mExpertName;
    private WaitView mWaitView;

    public ExpertCallView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_expert_calling_layout, this);
        mExpertIcon = findViewById(R.id.expert_icon);
        mExpertName = findViewById(R.id.expert_name);
        mWaitView = findViewById(R.id.expert_wait);
        // On TV or sound configurations, and only when both buttons exist in the inflated layout,
        // their top compound drawables are replaced with TV-style images. Otherwise the buttons
        // keep the look set by the layout.
        if ((SdkConfig.isTV()||SdkConfig.isSound()) && findViewById(R.id.expert_accept) != null
                && findViewById(R.id.expert_refuse) != null) {
            Drawable refuseDrawable = getContext().getResources().getDrawable(R.drawable.hp_doctor_refuse_tv_btn);
            Drawable acceptDrawable = getContext().getResources().getDrawable(R.drawable.hp_doctor_receive_tv_btn);
            ((Button) findViewById(R.id.expert_accept)).setCompoundDrawablesWithIntrinsicBounds(null, acceptDrawable, null, null);
            ((Button) findViewById(R.id.expert_refuse)).setCompoundDrawablesWithIntrinsicBounds(null, refuseDrawable, null, null);
        }
    }

    /**
     * A null listener is ignored, so any listener already set stays attached rather than being
     * cleared. The refuse setter works the same way.
     */
    public void addAcceptClick(OnClickListener click) {
        if (click != null)
            findViewById(R.id.expert_accept).setOnClickListener(click);
    }

    public void addRefuseClick(OnClickListener click) {
        if (click != null)
            findViewById(R.id.expert_refuse).setOnClickListener(click);
    }

    public ImageView getExpertIcon() {
        return mExpertIcon;
    }

    public TextView getExpertName() {
        return mExpertName;
    }

    /**
     * Both wait methods do nothing when the layout has no wait view.
     */
    public void startWait() {
        if (null != mWaitView) {
            mWaitView.start();
        }
    }

    public void stopWait() {
        if (null != mWaitView) {
            mWaitView.stop();
        }
    }
}
