/*
 * Binds a layout with a next-step TextView, a CustomScrollView, a WebView and an included toolbar,
 * the toolbar exposed as its own ToolbarBinding. bind resolves the four ids in order. The toolbar
 * is found as a plain View and then handed to ToolbarBinding.bind. Any id missing at this level
 * throws, naming that id.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.widget.CustomScrollView;

public final class ActivitySignApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signApplyNext;

  @NonNull
  public final CustomScrollView signApplySc;

  /**
   * A nested binding rather than a view; the toolbar's root and children are reached through
   * ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding signApplyToolbar;

  @NonNull
  public final WebView signApplyWebview;

  private ActivitySignApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView signApplyNext, @NonNull CustomScrollView signApplySc,
      @NonNull ToolbarBinding signApplyToolbar, @NonNull WebView signApplyWebview) {
    this.rootView = rootView;
    this.signApplyNext = signApplyNext;
    this.signApplySc = signApplySc;
    this.signApplyToolbar = signApplyToolbar;
    this.signApplyWebview = signApplyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens unattached; attaching afterwards keeps root as the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(2131492955, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297974;
      TextView signApplyNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signApplyNext == null) {
        break missingId;
      }

      id = 2131297975;
      CustomScrollView signApplySc = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
      if (signApplySc == null) {
        break missingId;
      }

      id = 2131297976;
      // No cast here because the included layout's root is wrapped by its own binding rather than
      // used directly.
      View signApplyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signApplyToolbar == null) {
        break missingId;
      }
      // Whatever checking of the toolbar's own children exists happens inside ToolbarBinding.bind,
      // before the WebView is looked up.
      ToolbarBinding binding_signApplyToolbar = ToolbarBinding.bind(signApplyToolbar);

      id = 2131297977;
      WebView signApplyWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (signApplyWebview == null) {
        break missingId;
      }

      return new ActivitySignApplyBinding((LinearLayout) rootView, signApplyNext, signApplySc,
          binding_signApplyToolbar, signApplyWebview);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
