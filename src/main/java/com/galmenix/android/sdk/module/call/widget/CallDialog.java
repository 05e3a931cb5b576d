/*
 * Shows a bottom sheet listing the user and family members, so one can be picked for a call or, in
 * select-only mode, just chosen. A static entry point creates the dialog, sets the layout (which
 * inflates the view and looks up child views), binds members, stores the listener and shows the
 * dialog. This order matters because bindMembers uses the recycler found during setContentView and
 * reads the select-only flag. A tap either returns the chosen user to an OnlySelectListener or,
 * once the protocol checkbox is ticked, passes the position to CallDialogHelper. Showing and
 * dismissing slide and fade the content over 200 ms.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DisplayUtils;

import calldialog.CallActionListener;
import calldialog.CallDialogHelper;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

import member.MemberListItem;

public class CallDialog extends Dialog {
    private View mContentView;
    private Members mData;
    private CallActionListener mListener;

    private CallDialog(@NonNull Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    /**
     * In call mode the protocol area stays visible, and mListener receives the result through
     * CallDialogHelper.
     */
    public static void show(Context context, Members members, CallActionListener listener) {
        CallDialog dlg = new CallDialog(context);
        dlg.setContentView(R.layout.hh_call_dialog_layout);
        dlg.bindMembers(members);
        dlg.mListener = listener;
        dlg.show();
    }

    private View mBottom;
    private ImageView mCheckBox;
    private RecyclerView mRecycler;
    private View mProtocolLayout;

    private void bindMembers(Members members) {
        mData = members;
        // The select-only flag is passed so the list is built for that mode, which means the flag
        // must already be set when this runs.
        List<MemberListItem> data = MemberListItem.convertName(getContext(), members, isOnlySelectMember);
        // With four or more rows the list is capped at 62*3+1 = 187 dp, so three rows show and the
        // rest scroll. With three or fewer rows the list keeps its own height and the bottom view
        // is hidden.
        if (data.size() >= 4) {
            ViewGroup.LayoutParams params = mRecycler.getLayoutParams();
            params.height = DisplayUtils.dp2px(getContext(), 62 * 3 + 1);
            mRecycler.setLayoutParams(params);
        } else {
            mBottom.setVisibility(View.GONE);
        }

        BaseAdapter adapter = new MemberAdapter(data);
        adapter.addOnItemClickListener(this::onAdapterItemClick);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Exceptions thrown while handling a tap are logged instead of propagating out of the click
     * handler.
     */
    private void onAdapterItemClick(BaseAdapter adapter, View view, int position) {
        try {
            onMemberClick(position);
        } catch (Exception e) {
            Logger.e("CallDialog ItemClick Error:" + e.getMessage());
        }
    }

    private void onMemberClick(int pos) {
        // 点击无效
        if (mData == null) return;

        // 只选择用户
        if (isOnlySelectMember) {
            if (mOnlySelectListener != null) {
                // Position 0 is the account user and position n is memberList entry n-1, so a tap
                // on row 2 yields memberList.get(1).
                HHUserPro user = pos == 0 ? mData.user : mData.memberList.get(pos - 1);
                mOnlySelectListener.onSelect(user);
            }
            // Select-only mode closes without checking the protocol box.
            dismiss();
            return;
        }

        // 如果协议框没有同意，就提示并返回
        if (!mCheckBox.isSelected()) {
            showProtocolAlert();
            return;
        }
        // 回调点击
        CallDialogHelper.callback(getContext(), pos, mData, false, mListener);
        dismiss();
    }

    @Override
    public void dismiss() {
        // Repeated dismiss calls while the exit animation runs are ignored.
        if (mIsAnimating) return;

        animateDismiss();
        // The call listener is cleared as soon as dismissal starts.
        mListener = null;
    }

    /**
     * Duration in milliseconds, shared by the show and dismiss animations.
     */
    private static final int mAnimationDuration = 200;

    /**
     * True only between the exit animation's start and end callbacks; dismiss checks it.
     */
    private boolean mIsAnimating = false;

    private void animateDismiss() {
        if (mContentView == null) {
            return;
        }
        // Moves the content down by its own full height from its resting place while it fades out.
        TranslateAnimation transAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.f);
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(transAnim);
        set.addAnimation(alphaAnim);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(mAnimationDuration);
        // Holds the content at the off-screen, transparent end state until the window is really
        // dismissed, so it does not reappear in place first.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {

            private void dismissSuper() {
                try {
                    // Any exception from the base dismiss is logged rather than thrown.
                    CallDialog.super.dismiss();
                } catch (Exception e) {
                    Logger.e(e.toString());
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Posting makes the base dismiss run after this animation callback returns rather
                // than inside it.
                mContentView.post(this::dismissSuper);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentView.startAnimation(set);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window's default padding. Combined with match-parent width, wrap-content
        // height and bottom gravity, this makes the sheet span the screen edges at the bottom.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The inflated root is kept because the animations and view lookups all work on it; it is
        // inflated without a parent.
        mContentView = layoutInflater.inflate(layoutResID, null);
        super.setContentView(mContentView);
        // Runs after the base setContentView, once the root is set, so every child view is looked
        // up in this tree.
        initViews();
    }

    private void initViews() {
        mBottom = mContentView.findViewById(R.id.bottom);
        // close btn
        mContentView.findViewById(R.id.dialog_close).setOnClickListener(this::onCloseClick);
        // protocol
        TextView tv = mContentView.findViewById(R.id.protocol_tips);
        DialogHelper.bindProtocolText(tv);
        // recycler view
        mRecycler = mContentView.findViewById(R.id.members);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCheckBox = mContentView.findViewById(R.id.check_protocol);
        mCheckBox.setOnClickListener(this::onProtocolCheckClick);
        mProtocolLayout = mContentView.findViewById(R.id.hh_protocol_layout);
    }

    private void onProtocolCheckClick(View view) {
        // The checkbox's selected state is the consent flag that onMemberClick checks before any
        // call.
        mCheckBox.setSelected(!mCheckBox.isSelected());
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Runs after the base show, so the view is attached when the slide-in starts.
        animateShow();
    }

    private void animateShow() {
        if (mContentView == null) {
            return;
        }
        // Starts one content height below its place and fully transparent, and ends in place and
        // opaque.
        TranslateAnimation transAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(transAnim);
        set.addAnimation(alphaAnim);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(mAnimationDuration);
        set.setFillAfter(true);
        mContentView.startAnimation(set);
    }


    private boolean isOnlySelectMember = false;
    private OnlySelectListener mOnlySelectListener;

    /**
     * Must run after setContentView, because the protocol layout is only found there; if called
     * earlier, the flag is set but nothing is hidden.
     */
    public CallDialog setOnlySelect() {
        isOnlySelectMember = true;
        if (mProtocolLayout != null) {
            mProtocolLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public static void onlySelectMember(Context context,
                                        Members members,
                                        OnlySelectListener listener) {
        CallDialog dlg = new CallDialog(context);
        dlg.setContentView(R.layout.hh_call_dialog_layout);
        // setOnlySelect comes before bindMembers so the list is built in select-only mode.
        dlg.setOnlySelect().bindMembers(members);
        // In this mode mListener stays null, and only mOnlySelectListener receives the pick.
        dlg.mOnlySelectListener = listener;
        dlg.show();
    }

    private void showProtocolAlert() {
        try {
            // A failure to load the string or show the toast is logged, not thrown.
            showToast(getContext().getString(R.string.hh_call_protocol_alert));
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }

    private void showToast(String msg) {
        // Null or empty messages are not shown.
        if (TextUtils.isEmpty(msg)) return;

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the picked user in select-only mode.
     */
    public interface OnlySelectListener {
        void onSelect(HHUserPro user);
    }
}
