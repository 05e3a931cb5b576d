/*
 * View binding for the account cancellation layout, exposing its content text, cancel button and
 * included toolbar as typed fields. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and hand the root to bind. bind looks up each required child by
 * id and throws when any is absent.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

/**
 * 账号注销界面
 */
@SuppressWarnings("ALL")
public final class ActivityAccountCancelBinding implements ViewBinding {

    // 父控件布局
    @NonNull
    private final LinearLayout rootView;

    // 注销内容
    @NonNull
    public final TextView accountCancelContentTv;

    /**
     * Action button, found second in bind.
     */
    @NonNull
    public final Button activityAccountCancelBtn;

    //导航栏
    @NonNull
    public final ToolbarBinding activityAccountCancelToolbar;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityAccountCancelBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView accountCancelContentTv,
                                         @NonNull Button activityAccountCancelBtn,
                                         @NonNull ToolbarBinding activityAccountCancelToolbar) {
        this.rootView = rootView;
        this.accountCancelContentTv = accountCancelContentTv;
        this.activityAccountCancelBtn = activityAccountCancelBtn;
        this.activityAccountCancelToolbar = activityAccountCancelToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 填充账号注销界面
     *
     * @param inflater LayoutInflater
     * @return ActivityAccountCancelBinding
     */
    @NonNull
    public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 填充并绑定账号注销界面
     *
     * @param inflater       LayoutInflater
     * @param parent         父布局
     * @param attachToParent 是否添加到父布局
     * @return ActivityAccountCancelBinding
     */
    @NonNull
    public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind receives the right view. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
        // Requesting attachment with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so the error below names the view that was
        // missing.
        int id;
        // Each found view nests the next lookup. A null result falls out of this labeled block to
        // the error at its end.
        missingId:
        {
            id = R.id.account_cancel_content_tv;
            TextView accountCancelContentTv = ViewBindings.findChildViewById(rootView, id);
            if (accountCancelContentTv != null) {
                id = R.id.activity_account_cancel_btn;
                Button activityAccountCancelBtn = ViewBindings.findChildViewById(rootView, id);
                if (activityAccountCancelBtn != null) {
                    id = R.id.activity_account_cancel_toolbar;
                    View activityAccountCancelToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (activityAccountCancelToolbar != null) {
                        // The included toolbar is wrapped in its own ToolbarBinding.
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(activityAccountCancelToolbar);
                        // The cast requires the layout root to be a LinearLayout; any other type
                        // throws ClassCastException.
                        return new ActivityAccountCancelBinding(
                                (LinearLayout) rootView,
                                accountCancelContentTv,
                                activityAccountCancelBtn,
                                toolbarBinding
                        );
                    }
                }
            }
        }
        // getResourceName gives the full form, for example
        // "com.nordaria.taiyibao:id/activity_account_cancel_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
