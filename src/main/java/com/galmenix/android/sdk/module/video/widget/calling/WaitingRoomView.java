/*
 * Shows a video queue screen with the doctor's name and image, the queue position, and cancel and
 * change-doctor buttons. Setup inflates the layout and caches each child. The setters then update
 * those views and quietly skip the update when a view is missing or the argument is null.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

import app.media.DisplayUtils;

/*
 * 视频排队
 */
public class WaitingRoomView extends FrameLayout {
    private Button cancle;
    private Button changeDoctor;

    private TextView doctorName;
    private TextView count;
    private TextView mTip;
    private ImageView doctorImg;


    public WaitingRoomView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_waiting_room_layout, this);
        cancle = findViewById(R.id.bt_waiting_cancel);
        changeDoctor = findViewById(R.id.bt_waiting_other);
        doctorName = findViewById(R.id.tv_waiting_room_name);
        count = findViewById(R.id.tv_waiting_room_num);
        mTip = findViewById(R.id.tv_waiting_room_tip);
        doctorImg = findViewById(R.id.iv_waiting_room_ad);
    }

    public ImageView getDoctorIcon() {
        return doctorImg;
    }

    public void hideChangeDoctorBtn() {
        if (changeDoctor != null) {
            changeDoctor.setVisibility(GONE);
        }
    }

    /**
     * Null listeners are ignored, leaving any earlier listener attached; the change-doctor setter
     * behaves the same way.
     */
    public void setCancleListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        if (cancle != null) {
            cancle.setOnClickListener(listener);
        }
    }

    /**
     * 设置更换专家按钮的点击事件
     */
    public void setChangeDoctorListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        if (changeDoctor != null) {
            changeDoctor.setOnClickListener(listener);
        }
    }

    /**
     * 设置排队的专家姓名
     */
    public void setDoctorName(String name) {
        if (doctorName != null && name != null) {
            doctorName.setText(name);
        }
    }

    /**
     * 设置等待人数
     *
     * @param peopleBefore 前面还有多少人等待
     * @param totalPeople  目前总共有几个人在等待
     */
    public void setNum(final int peopleBefore, final int totalPeople) {
        if (count != null) {
            // The count text is built from two formatted resource strings, and each number is
            // enlarged to 30sp by its own span.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(String.format(getResources().getString(R.string.hh_waiting_room_num_start), peopleBefore));
            int size = DisplayUtils.sp2px(getContext(), 30);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            // The digit count of each number sets its span's width, so multi-digit values are
            // enlarged in full.
            int length1 = String.valueOf(peopleBefore).length();
            int length2 = String.valueOf(totalPeople).length();
            // The first span starts at fixed index 6 and the second at 12 + length1. For
            // peopleBefore 3 and totalPeople 15, length1 is 1 and length2 is 2, giving spans over
            // indices 6 to 7 and 13 to 15, end exclusive.
            ssb.setSpan(sizeSpan, 6, 6 + length1, 0);
            ssb.append(String.format(getResources().getString(R.string.hh_waiting_room_num_end), totalPeople));
            // A second span object is needed because setting the same span again would move it
            // instead of adding a new one.
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size);
            ssb.setSpan(sizeSpan1, 12 + length1, 12 + length1 + length2, 0);
            count.setText(ssb);
        }
    }

    public void setTip(String text) {}

    public void showChangeDoctorBtn() {
        if (changeDoctor != null) {
            changeDoctor.setVisibility(VISIBLE);
        }
    }
}
