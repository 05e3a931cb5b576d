/*
 * View binding for the agreement screen. inflate creates the layout and passes its root to bind.
 * bind looks up the toolbar include and the web view by id and wraps them together with the root
 * LinearLayout. There are no variables or dirty state; the fields are fixed when the binding is
 * built.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding activityAgreementToolbar;

  @NonNull
  public final WebView activityAgreementWebview;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding activityAgreementToolbar, @NonNull WebView activityAgreementWebview) {
    this.rootView = rootView;
    this.activityAgreementToolbar = activityAgreementToolbar;
    this.activityAgreementWebview = activityAgreementWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the root returned is the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the absent view, so
    // a single exception path reports whichever view is missing first.
    missingId: {
      id = R.id.activity_agreement_toolbar;
      View activityAgreementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAgreementToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped in its own ToolbarBinding.
      ToolbarBinding binding_activityAgreementToolbar = ToolbarBinding.bind(activityAgreementToolbar);

      id = R.id.activity_agreement_webview;
      WebView activityAgreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityAgreementWebview == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new ActivityAgreementBinding((LinearLayout) rootView, binding_activityAgreementToolbar,
          activityAgreementWebview);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
