/*
 * Declares the binding for fragment_patient_information: final fields for an included action bar
 * binding, a tip text, a RecyclerView and a SwipeRefreshLayout, plus a bindable view model held in
 * mVm. The static inflate and bind methods forward to ViewDataBinding, which picks the concrete
 * subclass for this layout id. The shorter overloads supply DataBindingUtil's default component.
 * Subclasses fill the fields through the protected constructor and implement setVm.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.insure.tpa.PatientInformationViewModel;

public abstract class FragmentPatientInformationBinding extends ViewDataBinding {
  @NonNull
  public final CmActionbarCustomViewBinding patientInfoActionbar;

  @NonNull
  public final TextView patientInfoTipTv;

  @NonNull
  public final RecyclerView rvPi;

  @NonNull
  public final SwipeRefreshLayout srlPi;

  /**
   * getVm returns whatever setVm last stored, and null before any call.
   */
  @Bindable
  protected PatientInformationViewModel mVm;

  protected FragmentPatientInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CmActionbarCustomViewBinding patientInfoActionbar,
      TextView patientInfoTipTv, RecyclerView rvPi, SwipeRefreshLayout srlPi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patientInfoActionbar = patientInfoActionbar;
    this.patientInfoTipTv = patientInfoTipTv;
    this.rvPi = rvPi;
    this.srlPi = srlPi;
  }

  public abstract void setVm(@Nullable PatientInformationViewModel vm);

  @Nullable
  public PatientInformationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPatientInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPatientInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from this layout.
   */
  public static FragmentPatientInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPatientInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot follow
    // LayoutInflater rules.
    return ViewDataBinding.<FragmentPatientInformationBinding>inflateInternal(inflater, com.nordaria.taiyibao.R.layout.fragment_patient_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPatientInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientInformationBinding>inflateInternal(inflater, com.nordaria.taiyibao.R.layout.fragment_patient_information, null, false, component);
  }

  @Deprecated
  public static FragmentPatientInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPatientInformationBinding)bind(component, view, com.nordaria.taiyibao.R.layout.fragment_patient_information);
  }
}
