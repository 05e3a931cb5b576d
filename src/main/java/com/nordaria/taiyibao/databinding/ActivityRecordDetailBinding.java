/*
 * Declares the data-binding contract for the claim record detail layout: the included toolbar
 * binding plus two bindable variables, a claim bean and a detail view model. The static inflate
 * and bind methods all pass R.layout.activity_record_detail to the data-binding library, which
 * builds the concrete subclass. The setters are abstract, so that subclass decides how each
 * variable triggers a rebind, while the getters here just return the stored fields.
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

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.record.OnlineRecordDetailViewModel;
import com.nordaria.taiyibao.model.RecordListInfo;

public abstract class ActivityRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding onlineRecordDetailToolbar;

  @Bindable
  protected RecordListInfo.ClaimListBean mBean;

  @Bindable
  protected OnlineRecordDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected ActivityRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding onlineRecordDetailToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRecordDetailToolbar = onlineRecordDetailToolbar;
  }

  public abstract void setBean(@Nullable RecordListInfo.ClaimListBean bean);

  @Nullable
  public RecordListInfo.ClaimListBean getBean() {
    return mBean;
  }

  public abstract void setVm(@Nullable OnlineRecordDetailViewModel vm);

  @Nullable
  public OnlineRecordDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, as every overload without a
    // component argument does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordDetailBinding>inflateInternal(inflater, R.layout.activity_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached root that has no container layout
    // params.
    return ViewDataBinding.<ActivityRecordDetailBinding>inflateInternal(inflater, R.layout.activity_record_detail, null, false, component);
  }

  public static ActivityRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_record_detail.
    return (ActivityRecordDetailBinding)bind(component, view, R.layout.activity_record_detail);
  }
}
