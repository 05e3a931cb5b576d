/*
 * Shows a bottom-sheet list of call members and reports the one the user taps to a SelectListener.
 * The static show methods are the only way to build it: they inflate the layout through
 * setContentView, which also registers the dialog as its own end listener and wires the views in
 * initUI, then bind the members and display the dialog. A tap goes from the adapter to
 * onItemClick, then to selectMember, which maps the list position back to an entry in the bound
 * Members before notifying the listener and closing. When the dialog ends, end() sends the
 * listener a single onDismiss and then drops it.
 */
package com.galmenix.android.sdk.module.video.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.widget.MemberAdapter;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.module.video.comment.EndCallback;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.orhanobut.logger.Logger;

import listener.SelectListener;

import java.util.List;

import member.MemberListItem;

import app.media.DisplayUtils;

import tips.TipsHelper;

public class InviteDialog extends HHBaseBottomDialog implements EndCallback {
    /**
     * Kept so selectMember can look up the HHUserPro behind a tapped row; it stays null until
     * bindMembers runs.
     */
    private Members mData;
    private RecyclerView mRecycler;
    private View mBottom;
    /**
     * When true, list position 0 is treated as the current user: tapping it only shows an error
     * tip, and every other position is shifted down by one before indexing memberList.
     */
    boolean includeSelf = true;

    private SelectListener mListener;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void end() {
        // The listener is cleared right after this call, so repeated end calls notify only once,
        // and later selections no longer reach onSelect.
        if (mListener != null) {
            mListener.onDismiss();
        }
        mListener = null;
    }

    @Override
    public void initUI() {
        // initUI needs mContentView, so it runs only from setContentView after inflation;
        // bindMembers relies on the mBottom and mRecycler fields it sets.
        mBottom = mContentView.findViewById(R.id.bottom);
        mContentView.findViewById(R.id.dialog_close).setOnClickListener(this::onCloseClick);
        mRecycler = (RecyclerView) mContentView.findViewById(R.id.members);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        mContentView = view;
        super.setContentView(view);
        setEndListener(this);
        initUI();
    }

    @Override
    public void show() {
        super.show();
    }

    private void bindMembers(Members members) {
        mData = members;
        List<MemberListItem> list = MemberListItem.convertName(getContext(), members, true);
        // The extra item is appended after the converted member rows, so its position can fall
        // past the end of memberList.
        MemberListItem.addItem(list, 1002, getContext().getResources().getString(R.string.hh_members_invite_dialog_other));
        //总共有4个item，就直接展示，少于4个，一屏展示全，去掉滚动
        if (list.size() >= 4) {
            // With four or more rows, the list is capped at 187dp and scrolls inside that height,
            // and mBottom keeps its layout visibility.
            ViewGroup.LayoutParams layoutParams = mRecycler.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(getContext(), 187);
            mRecycler.setLayoutParams(layoutParams);
        } else {
            mBottom.setVisibility(View.GONE);
        }
        BaseAdapter adapter = new MemberAdapter(list);
        adapter.addOnItemClickListener((itemAdapter, view, position) -> onItemClick(itemAdapter, view, position));
        mRecycler.setAdapter(adapter);
    }

    private void selectMember(int index, MemberListItem item) {
        // The self row neither notifies the listener nor dismisses, so the dialog stays open.
        if (includeSelf && index == 0) {
            TipsHelper helper = new TipsHelper();
            helper.errorTips(getContext(), getContext().getString(R.string.hh_sdk_multi_call_self_tips));
            return;
        }
        if (mData == null) {
            return;
        }
        if (mListener != null) {
            if (includeSelf) {
                index--;
            }
            // For example, with includeSelf true and three members, a tap at position 4 becomes
            // index 3, which is past the end, so the listener receives the item with a null user.
            HHUserPro pro = index < mData.memberList.size() ? mData.memberList.get(index) : null;
            mListener.onSelect(item, pro);
        }
        // The dialog is dismissed even when no listener was supplied, but not when mData is null.
        dismiss();
    }

    private void onItemClick(BaseAdapter adapter, View view, int index) {
        // A failed cast or a bad index is only logged, so the click then has no effect.
        try {
            MemberListItem item = (MemberListItem) adapter.getData().get(index);
            selectMember(index, item);
        } catch (Exception e) {
            Logger.e("CallDialog ItemClick Error:" + e.getMessage());
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private InviteDialog(Context context, SelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected boolean isCancelOnOutsideTouch() {
        return true;
    }

    /**
     * This only affects how selectMember handles positions; bindMembers still calls convertName
     * with true either way.
     */
    private void setIncludeSelf(boolean includeSelf) {
        this.includeSelf = includeSelf;
    }

    /**
     * setContentView must run before bindMembers, because binding uses the views that initUI
     * finds.
     */
    public static void show(Context context, Members members, SelectListener listener) {
        InviteDialog dialog = new InviteDialog(context, listener);
        dialog.setContentView(R.layout.hh_invite_dialog_layout);
        dialog.bindMembers(members);
        dialog.show();
    }

    public static void show(Context context, Members members, boolean includeSelf, SelectListener listener) {
        InviteDialog dialog = new InviteDialog(context, listener);
        dialog.setContentView(R.layout.hh_invite_dialog_layout);
        dialog.setIncludeSelf(includeSelf);
        dialog.bindMembers(members);
        dialog.show();
    }
}
