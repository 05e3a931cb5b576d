/*
 * Holds typed references to five children of the activity_webview layout under a RelativeLayout
 * root: the web view, a progress bar, a permission view, an included toolbar and a watermark view.
 * bind looks each child up by id in a fixed order and returns the holder only when all of them are
 * found. The first absent child ends the lookup with a NullPointerException naming its resource.
 * The inflate overloads create the layout and then pass it to bind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.pkweb.core.BaseWebView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.UserPermissionView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseWebView activityWebview;

  @NonNull
  public final ProgressBar activityWebviewIndicator;

  @NonNull
  public final UserPermissionView activityWebviewRuleView;

  @NonNull
  public final ToolbarBinding activityWebviewToolbar;

  @NonNull
  public final View webviewWatermark;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseWebView activityWebview, @NonNull ProgressBar activityWebviewIndicator,
      @NonNull UserPermissionView activityWebviewRuleView,
      @NonNull ToolbarBinding activityWebviewToolbar, @NonNull View webviewWatermark) {
    this.rootView = rootView;
    this.activityWebview = activityWebview;
    this.activityWebviewIndicator = activityWebviewIndicator;
    this.activityWebviewRuleView = activityWebviewRuleView;
    this.activityWebviewToolbar = activityWebviewToolbar;
    this.webviewWatermark = webviewWatermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the view being searched for. For example, if the progress bar is absent, id is
    // activity_webview_indicator when the break happens.
    missingId: {
      id = R.id.activity_webview;
      BaseWebView activityWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityWebview == null) {
        break missingId;
      }

      id = R.id.activity_webview_indicator;
      ProgressBar activityWebviewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityWebviewIndicator == null) {
        break missingId;
      }

      id = R.id.activity_webview_rule_view;
      UserPermissionView activityWebviewRuleView = ViewBindings.findChildViewById(rootView, id);
      if (activityWebviewRuleView == null) {
        break missingId;
      }

      id = R.id.activity_webview_toolbar;
      View activityWebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityWebviewToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root is wrapped in its own binding instead of
      // being stored as a bare View.
      ToolbarBinding binding_activityWebviewToolbar = ToolbarBinding.bind(activityWebviewToolbar);

      id = R.id.webview_watermark;
      View webviewWatermark = ViewBindings.findChildViewById(rootView, id);
      if (webviewWatermark == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityWebviewBinding((RelativeLayout) rootView, activityWebview,
          activityWebviewIndicator, activityWebviewRuleView, binding_activityWebviewToolbar,
          webviewWatermark);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
