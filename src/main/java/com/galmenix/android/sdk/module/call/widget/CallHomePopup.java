/*
 * Shows a dropdown popup listing the members that can be called, with a protocol-agreement toggle
 * and an optional multi-call toggle. Callers construct it, attach a listener with addListener,
 * supply members with bindData, then call show with an anchor view. Tapping a row goes through
 * confirmCall. If the protocol toggle is off, it shows a toast and stops. Otherwise it passes the
 * row index, the bound Members, the multi-call flag and the listener to CallDialogHelper.callback,
 * then dismisses. Every dismissal notifies the listener and clears the multi-call toggle.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.orhanobut.logger.Logger;

import app.media.DisplayUtils;

import member.MemberListItem;

import calldialog.CallDialogHelper;
import calldialog.CallActionListener;

public class CallHomePopup extends PopupWindow {

    private RecyclerView mRecyclerView;
    private CallActionListener mListener;
    /**
     * Null until bindData runs; it is handed unchanged to CallDialogHelper.callback together with
     * the clicked row index.
     */
    private Members mData;
    private Context mContext;

    /**
     * Its selected state gates every call in confirmCall, and resetUI never clears it, so an
     * accepted protocol stays accepted across later shows of the same popup.
     */
    private ImageView mCheckBox;
    private ImageView mMultiCheckBox;

    /**
     * An exception during inflation is only logged, so the popup still exists but its view fields
     * may be null; later methods wrap their work in try blocks for that reason.
     */
    public CallHomePopup(Context context) {
        mContext = context;
        try {
            initView();
        } catch (Exception e) {
            Logger.e("doInit error:" + e.getMessage());
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.hh_call_home_dialog_layout, null);
        if (view == null) return;
        setContentView(view);

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the popup spans the
        // full width and sizes its height to the content.
        setWidth(-1);
        setHeight(-2);
        // Outside touches and focus let a tap outside the popup dismiss it; the transparent
        // drawable gives the window a background without hiding the layout's own.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.HH_PopupAnimation);

        // Runs for every way the popup closes, including the dismiss() in confirmCall, so listener
        // notification and reset happen in one place.
        setOnDismissListener(this::onDismissed);

        mRecyclerView = view.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //协议
        DialogHelper.bindProtocolText(view.findViewById(R.id.protocol_tips));
        mCheckBox = view.findViewById(R.id.check_protocol);
        //取消RecyclerView的Item的过度滑动效果
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCheckBox.setOnClickListener(this::onProtocolClick);
        View multiLayout = view.findViewById(R.id.multi_layout);
        mMultiCheckBox = view.findViewById(R.id.check_icon);
        View lineView = view.findViewById(R.id.hh_bottom_margin);
        multiLayout.setOnClickListener(this::onMultiCheckClick);
        // 可显示多方通话时，显示多方通话选项并隐藏底部间距
        if (SdkConfig.canShowMultiCall) {
            multiLayout.setVisibility(View.VISIBLE);
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 发起通话
     *
     * @param index 索引
     */
    private void confirmCall(int index) {
        try {
            // The protocol check comes before anything else, so without agreement no callback is
            // made and the popup stays open.
            if (!mCheckBox.isSelected()) {
                showProtocolAlert();
                return;
            }
            // The multi-call flag is read before dismiss(), because dismissal triggers resetUI,
            // which clears that toggle.
            CallDialogHelper.callback(mContext, index, mData, mMultiCheckBox.isSelected(), mListener);
            dismiss();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void showToast(String tips) {
        if (TextUtils.isEmpty(tips)) return;
        Toast toast = Toast.makeText(mContext, tips, Toast.LENGTH_SHORT);
        // Places the toast at the top of the screen, shifted 180 pixels down.
        toast.setGravity(Gravity.TOP, 0, 180);
        toast.show();
    }

    private void onItemClicked(BaseAdapter adapter, View view, int position) {
        // The adapter position is used directly as the index into the bound member data.
        confirmCall(position);
    }

    private void onDismissed() {
        if (mListener != null) {
            mListener.onDismiss();
        }
        // Runs after the listener is told, so the listener sees the dismissal before the
        // multi-call toggle is cleared.
        resetUI();
    }

    private void onProtocolClick(View view) {
        mCheckBox.setSelected(!mCheckBox.isSelected());
    }

    private void onMultiCheckClick(View v) {
        if (mMultiCheckBox != null) {
            mMultiCheckBox.setSelected(!mMultiCheckBox.isSelected());
        }
    }

    private void resetUI() {
        try {
            mMultiCheckBox.setSelected(false);
        } catch (Exception e) {
            Logger.e("releaseUI error:" + e.getLocalizedMessage());
        }
    }

    private void showProtocolAlert() {
        try {
            showToast(mContext.getString(R.string.hh_call_protocol_alert));
        } catch (Exception e) {
            android.util.Log.e("HH", e.getLocalizedMessage());
        }
    }

    /**
     * Returns this so it can be chained with bindData and show.
     */
    public CallHomePopup addListener(CallActionListener listener) {
        mListener = listener;
        return this;
    }

    public CallHomePopup bindData(Members data) {
        try {
            mData = data;
            MemberAdapter adapter = new MemberAdapter(MemberListItem.convertName(mContext, data, false));
            // The list height is fixed only when multi-call is shown and there are at least four
            // rows: four members give a 220dp list, while three keep the height from the layout.
            if (adapter.getData().size() >= 4 && SdkConfig.canShowMultiCall) {
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                params.height = DisplayUtils.dp2px(mRecyclerView.getContext(), 220);
                mRecyclerView.setLayoutParams(params);
            }
            adapter.addOnItemClickListener(this::onItemClicked);
            mRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return this;
    }


    /**
     * Dropping the listener means later dismissals and calls no longer reach it; the popup itself
     * is not dismissed here.
     */
    public void clear() {
        mListener = null;
    }

    public void show(View anchor) {
        try {
            // Opens the popup below the anchor; a failure such as an unattached anchor is logged
            // rather than thrown.
            showAsDropDown(anchor);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}
