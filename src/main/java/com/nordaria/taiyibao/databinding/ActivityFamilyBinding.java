/*
 * Declares the typed view fields and the model slot for the family screen's layout, plus the
 * static ways to inflate or attach a binding for it; a concrete subclass fills the fields and does
 * the binding work.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.familly.FamilyViewModel;

public abstract class ActivityFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding famillyToolbar;

  @NonNull
  public final LayoutNoPermissionBinding layoutFamily;

  @NonNull
  public final RecyclerView lvFamily;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @Bindable
  protected FamilyViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the four
   * view arguments are stored once and never reassigned.
   */
  protected ActivityFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding famillyToolbar, LayoutNoPermissionBinding layoutFamily,
      RecyclerView lvFamily, SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.famillyToolbar = famillyToolbar;
    this.layoutFamily = layoutFamily;
    this.lvFamily = lvFamily;
    this.srlRefresh = srlRefresh;
  }

  /**
   * The subclass decides how a new model is stored and whether the views are refreshed.
   */
  public abstract void setVm(@Nullable FamilyViewModel vm);

  @Nullable
  public FamilyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_family and returns its binding; with attachToRoot false the root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, null, false, component);
  }

  public static ActivityFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from the activity_family
    // layout.
    return (ActivityFamilyBinding)bind(component, view, R.layout.activity_family);
  }
}
