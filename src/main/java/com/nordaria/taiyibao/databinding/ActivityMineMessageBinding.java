/*
 * Abstract binding for the my-messages layout. It exposes a LinearLayout, a plain View, the
 * included toolbar binding, a RecyclerView and a SwipeRefreshLayout as final fields, along with a
 * bindable MineMessageViewModel. The model is written through the abstract setVm and read by
 * getVm. The static bind and inflate overloads route to ViewDataBinding with the
 * activity_mine_message layout, using DataBindingUtil's default component when none is passed.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.message.MineMessageViewModel;

public abstract class ActivityMineMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final View messageLine;

  @NonNull
  public final ToolbarBinding mineMsgToolbar;

  @NonNull
  public final RecyclerView rvMineMessage;

  @NonNull
  public final SwipeRefreshLayout srlMineMessage;

  /**
   * Protected so a subclass's setVm can assign it; it stays null until a model is set.
   */
  @Bindable
  protected MineMessageViewModel mVm;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the views arrive already
   * found, and this constructor only stores them.
   */
  protected ActivityMineMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMessage, View messageLine, ToolbarBinding mineMsgToolbar,
      RecyclerView rvMineMessage, SwipeRefreshLayout srlMineMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMessage = llMessage;
    this.messageLine = messageLine;
    this.mineMsgToolbar = mineMsgToolbar;
    this.rvMineMessage = rvMineMessage;
    this.srlMineMessage = srlMineMessage;
  }

  public abstract void setVm(@Nullable MineMessageViewModel vm);

  @Nullable
  public MineMessageViewModel getVm() {
    // Returns whatever setVm last stored, or null if nothing has been set.
    return mVm;
  }

  public static ActivityMineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind finds the binding registered for
    // activity_mine_message.
    return (ActivityMineMessageBinding)ViewDataBinding.bind(component, view, R.layout.activity_mine_message);
  }

  @Deprecated
  @NonNull
  public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMineMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return (ActivityMineMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_message, null, false, component);
  }
}
