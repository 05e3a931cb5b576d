/*
 * Wraps the fragment_online_web layout so callers get typed references instead of repeated id
 * lookups. inflate builds the view tree and hands its root to bind. bind finds six child views by
 * id and passes them, with the root, to the private constructor. If any child is missing, bind
 * throws a NullPointerException naming that view's resource, so every binding it returns has all
 * fields set.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.pkweb.core.BaseWebView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.UserPermissionView;

/**
 * Every field is assigned once in the constructor, and only bind calls that constructor.
 */
public final class FragmentOnlineWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView onlineWebHome;

    @NonNull
    public final ProgressBar onlineWebIndicator;

    @NonNull
    public final UserPermissionView onlineWebRuleView;

    @NonNull
    public final TextView onlineWebTitleTv;

    @NonNull
    public final RelativeLayout onlineWebToolbar;

    @NonNull
    public final BaseWebView onlineWebview;

    private FragmentOnlineWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView onlineWebHome,
            @NonNull ProgressBar onlineWebIndicator, @NonNull UserPermissionView onlineWebRuleView,
            @NonNull TextView onlineWebTitleTv, @NonNull RelativeLayout onlineWebToolbar,
            @NonNull BaseWebView onlineWebview) {
        this.rootView = rootView;
        this.onlineWebHome = onlineWebHome;
        this.onlineWebIndicator = onlineWebIndicator;
        this.onlineWebRuleView = onlineWebRuleView;
        this.onlineWebTitleTv = onlineWebTitleTv;
        this.onlineWebToolbar = onlineWebToolbar;
        this.onlineWebview = onlineWebview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached, and the caller must add it to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; the root is then added by hand when asked. If attachToParent is true, parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_online_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineWebBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Leaving this labeled block jumps to the error path with id still holding the id that
        // failed. For example, if the home icon and the indicator are found but the rule view is
        // not, id is R.id.online_web_rule_view when the block exits.
        missingId: {
            id = R.id.online_web_home;
            ImageView onlineWebHome = ViewBindings.findChildViewById(rootView, id);
            if (onlineWebHome == null) {
                break missingId;
            }

            id = R.id.online_web_indicator;
            ProgressBar onlineWebIndicator = ViewBindings.findChildViewById(rootView, id);
            if (onlineWebIndicator == null) {
                break missingId;
            }

            id = R.id.online_web_rule_view;
            UserPermissionView onlineWebRuleView = ViewBindings.findChildViewById(rootView, id);
            if (onlineWebRuleView == null) {
                break missingId;
            }

            id = R.id.online_web_title_tv;
            TextView onlineWebTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (onlineWebTitleTv == null) {
                break missingId;
            }

            id = R.id.online_web_toolbar;
            RelativeLayout onlineWebToolbar = ViewBindings.findChildViewById(rootView, id);
            if (onlineWebToolbar == null) {
                break missingId;
            }

            id = R.id.online_webview;
            BaseWebView onlineWebview = ViewBindings.findChildViewById(rootView, id);
            if (onlineWebview == null) {
                break missingId;
            }

            // This is reached only when all six lookups succeed. The root must be a
            // RelativeLayout, or the cast throws ClassCastException.
            return new FragmentOnlineWebBinding((RelativeLayout) rootView, onlineWebHome,
                    onlineWebIndicator, onlineWebRuleView, onlineWebTitleTv, onlineWebToolbar,
                    onlineWebview);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
