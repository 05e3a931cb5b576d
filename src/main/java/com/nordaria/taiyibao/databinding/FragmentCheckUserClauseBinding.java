/*
 * Abstract binding for the user-clause layout. It exposes the access text view, the clause
 * checkbox and its frame, the included toolbar binding and a WebView, and holds the bindable
 * CheckUserClauseFragment in mVm. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_check_user_clause, filling in
 * DataBindingUtil's default component when none is given. A concrete subclass implements setVm and
 * wires the fragment to the views.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.activate.CheckUserClauseFragment;

public abstract class FragmentCheckUserClauseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAccess;

  @NonNull
  public final CheckBox cbCheckClause;

  @NonNull
  public final FrameLayout cbCheckClauseFl;

  @NonNull
  public final ToolbarBinding checkUserClauseToolbar;

  @NonNull
  public final WebView wvContent;

  /**
   * Stays null until setVm runs, and getVm hands it back as is.
   */
  @Bindable
  protected CheckUserClauseFragment mVm;

  /**
   * Views are resolved by the subclass before this call, and _localFieldCount sets the number of
   * observable slots in the base class.
   */
  protected FragmentCheckUserClauseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btAccess, CheckBox cbCheckClause, FrameLayout cbCheckClauseFl,
      ToolbarBinding checkUserClauseToolbar, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAccess = btAccess;
    this.cbCheckClause = cbCheckClause;
    this.cbCheckClauseFl = cbCheckClauseFl;
    this.checkUserClauseToolbar = checkUserClauseToolbar;
    this.wvContent = wvContent;
  }

  public abstract void setVm(@Nullable CheckUserClauseFragment vm);

  @Nullable
  public CheckUserClauseFragment getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCheckUserClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckUserClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckUserClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and does not receive the
    // inflated view.
    return ViewDataBinding.<FragmentCheckUserClauseBinding>inflateInternal(inflater, R.layout.fragment_check_user_clause, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckUserClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentCheckUserClauseBinding>inflateInternal(inflater, R.layout.fragment_check_user_clause, null, false, component);
  }

  public static FragmentCheckUserClauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckUserClauseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_check_user_clause layout.
    return (FragmentCheckUserClauseBinding)bind(component, view, R.layout.fragment_check_user_clause);
  }
}
