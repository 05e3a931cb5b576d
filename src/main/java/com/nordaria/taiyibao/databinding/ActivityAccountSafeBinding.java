/*
 * View binding for the account security layout, exposing a cancel entry, a problem entry and the
 * included toolbar. The inflate overloads inflate the layout unattached, add it to the parent only
 * when asked, and delegate to bind. bind checks each child id in order and raises an error naming
 * the first one it cannot find.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

/**
 * 账号安全界面
 */
@SuppressWarnings("ALL")
public final class ActivityAccountSafeBinding implements ViewBinding {

    // 父控件布局
    @NonNull
    private final LinearLayout rootView;

    // 注销按钮
    @NonNull
    public final TextView accountSafeCancelTv;

    /**
     * Second text entry, looked up after the cancel entry.
     */
    @NonNull
    public final TextView accountSafeProblemTv;

    // 导航栏
    @NonNull
    public final ToolbarBinding activityAccountSafeToolbar;

    /**
     * Only bind calls this, after all three views have been found.
     */
    private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView accountSafeCancelTv,
                                       @NonNull TextView accountSafeProblemTv,
                                       @NonNull ToolbarBinding activityAccountSafeToolbar) {
        this.rootView = rootView;
        this.accountSafeCancelTv = accountSafeCancelTv;
        this.accountSafeProblemTv = accountSafeProblemTv;
        this.activityAccountSafeToolbar = activityAccountSafeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 填充账号安全界面
     *
     * @param inflater LayoutInflater
     * @return ActivityAccountSafeBinding
     */
    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 填充并绑定账号安全界面view
     *
     * @param inflater       LayoutInflater
     * @param parent         父布局
     * @param attachToParent 是否添加到父布局
     * @return ActivityAccountSafeBinding
     */
    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; adding it to the parent is
        // done separately just below.
        View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a failure it still names the id that was not
        // found.
        int id;
        // A null lookup skips the remaining nested checks and leaves this block, reaching the
        // throw.
        missingId:
        {
            id = R.id.account_safe_cancel_tv;
            TextView accountSafeCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (accountSafeCancelTv != null) {
                id = R.id.account_safe_problem_tv;
                TextView accountSafeProblemTv = ViewBindings.findChildViewById(rootView, id);
                if (accountSafeProblemTv != null) {
                    id = R.id.activity_account_safe_toolbar;
                    View activityAccountSafeToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (activityAccountSafeToolbar != null) {
                        // The toolbar is an included layout, so it gets its own binding.
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(activityAccountSafeToolbar);
                        // Assumes a LinearLayout root; any other root type throws
                        // ClassCastException.
                        return new ActivityAccountSafeBinding((LinearLayout) rootView,
                                accountSafeCancelTv,
                                accountSafeProblemTv,
                                toolbarBinding
                        );
                    }
                }
            }
        }
        // Converts the failed id into its package:id/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
