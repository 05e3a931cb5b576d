/*
 * Holds typed references to every view with an id in the patient add-or-edit form layout, plus the
 * view model that layout is bound to. Instances come only from the static inflate and bind
 * factories. These call ViewDataBinding to build or walk the
 * R.layout.fragment_add_or_edit_patient_information tree, which hands each view to the protected
 * constructor in a fixed order. getVm only reads mVm, and storing a view model is left to the
 * concrete setVm.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.tpa.AddOrEditPatientInformationViewModel;

/**
 * Abstract because setVm has no body here, and the constructor is protected, so outside code
 * cannot call new on this type and must use inflate or bind.
 */
public abstract class FragmentAddOrEditPatientInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aoePatientAddressLl;

  /**
   * Declared as an EditText despite the Tv suffix, so the address is typed in directly rather than
   * picked.
   */
  @NonNull
  public final EditText aoePatientAddressTv;

  @NonNull
  public final LinearLayout aoePatientBirthdayLl;

  @NonNull
  public final TextView aoePatientBirthdayTv;

  @NonNull
  public final LinearLayout aoePatientCardEndLl;

  @NonNull
  public final TextView aoePatientCardEndTv;

  /**
   * A CheckBox sits beside the card end date, so a maintainer reading the end date must also read
   * this box's checked state.
   */
  @NonNull
  public final CheckBox aoePatientCardLongEndCb;

  @NonNull
  public final LinearLayout aoePatientCardStartLl;

  @NonNull
  public final TextView aoePatientCardStartTv;

  @NonNull
  public final TextView aoePatientCertExpiredTv;

  @NonNull
  public final TextView aoePatientCertTipTv;

  @NonNull
  public final LinearLayout aoePatientCountryLl;

  @NonNull
  public final TextView aoePatientCountryTv;

  @NonNull
  public final LinearLayout aoePatientEmailLl;

  @NonNull
  public final EditText aoePatientEmailTv;

  @NonNull
  public final TextView aoePatientHeadTv;

  @NonNull
  public final LinearLayout aoePatientHouseholdLl;

  @NonNull
  public final TextView aoePatientHouseholdTv;

  @NonNull
  public final LinearLayout aoePatientJobLl;

  @NonNull
  public final TextView aoePatientJobTv;

  @NonNull
  public final TextView aoePatientNationalTv;

  /**
   * Phone is free-text input; this type applies no format or length rule to it.
   */
  @NonNull
  public final EditText aoePatientPhoneEt;

  @NonNull
  public final LinearLayout aoePatientPhoneLl;

  /**
   * Another EditText despite the Tv suffix; the postcode is typed, not chosen.
   */
  @NonNull
  public final EditText aoePatientPostCodeTv;

  @NonNull
  public final LinearLayout aoePatientProvinceLl;

  @NonNull
  public final TextView aoePatientProvinceTv;

  @NonNull
  public final LinearLayout aoePatientZipLl;

  @NonNull
  public final Button btAoe;

  @NonNull
  public final FrameLayout cdAoeBack;

  @NonNull
  public final FrameLayout cdAoePositive;

  @NonNull
  public final EditText etVisitorIdCode;

  @NonNull
  public final EditText etVisitorName;

  @NonNull
  public final ImageView ivAoeBackPic;

  @NonNull
  public final ImageView ivAoePositivePic;

  /**
   * Unlike the other fields this is a nested binding for an included toolbar layout, not a View,
   * so its own views are reached through its fields.
   */
  @NonNull
  public final CmActionbarCustomViewBinding rlAoePiToolbar;

  @NonNull
  public final RelativeLayout rlVisitorGender;

  @NonNull
  public final RelativeLayout rlVisitorIdCode;

  @NonNull
  public final RelativeLayout rlVisitorIdType;

  @NonNull
  public final RelativeLayout rlVisitorRelationship;

  /**
   * The swipe-to-refresh container for the form; any refresh listener must be attached to it by
   * calling code.
   */
  @NonNull
  public final SwipeRefreshLayout srlAoePi;

  @NonNull
  public final TextView tvVisitorGender;

  @NonNull
  public final TextView tvVisitorIdCodeText;

  @NonNull
  public final TextView tvVisitorIdType;

  @NonNull
  public final TextView tvVisitorNameText;

  @NonNull
  public final TextView tvVisitorRelationship;

  @Bindable
  protected AddOrEditPatientInformationViewModel mVm;

  /**
   * Many parameters share a type (TextView, LinearLayout, EditText), so a caller that passes them
   * in the wrong order still compiles but wires the wrong views; order must match the field list.
   */
  protected FragmentAddOrEditPatientInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aoePatientAddressLl, EditText aoePatientAddressTv,
      LinearLayout aoePatientBirthdayLl, TextView aoePatientBirthdayTv,
      LinearLayout aoePatientCardEndLl, TextView aoePatientCardEndTv,
      CheckBox aoePatientCardLongEndCb, LinearLayout aoePatientCardStartLl,
      TextView aoePatientCardStartTv, TextView aoePatientCertExpiredTv,
      TextView aoePatientCertTipTv, LinearLayout aoePatientCountryLl, TextView aoePatientCountryTv,
      LinearLayout aoePatientEmailLl, EditText aoePatientEmailTv, TextView aoePatientHeadTv,
      LinearLayout aoePatientHouseholdLl, TextView aoePatientHouseholdTv,
      LinearLayout aoePatientJobLl, TextView aoePatientJobTv, TextView aoePatientNationalTv,
      EditText aoePatientPhoneEt, LinearLayout aoePatientPhoneLl, EditText aoePatientPostCodeTv,
      LinearLayout aoePatientProvinceLl, TextView aoePatientProvinceTv,
      LinearLayout aoePatientZipLl, Button btAoe, FrameLayout cdAoeBack,
      FrameLayout cdAoePositive, EditText etVisitorIdCode, EditText etVisitorName,
      ImageView ivAoeBackPic, ImageView ivAoePositivePic,
      CmActionbarCustomViewBinding rlAoePiToolbar, RelativeLayout rlVisitorGender,
      RelativeLayout rlVisitorIdCode, RelativeLayout rlVisitorIdType,
      RelativeLayout rlVisitorRelationship, SwipeRefreshLayout srlAoePi, TextView tvVisitorGender,
      TextView tvVisitorIdCodeText, TextView tvVisitorIdType, TextView tvVisitorNameText,
      TextView tvVisitorRelationship) {
    // The base class keeps the binding component and root view, and uses _localFieldCount to size
    // its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aoePatientAddressLl = aoePatientAddressLl;
    this.aoePatientAddressTv = aoePatientAddressTv;
    this.aoePatientBirthdayLl = aoePatientBirthdayLl;
    this.aoePatientBirthdayTv = aoePatientBirthdayTv;
    this.aoePatientCardEndLl = aoePatientCardEndLl;
    this.aoePatientCardEndTv = aoePatientCardEndTv;
    this.aoePatientCardLongEndCb = aoePatientCardLongEndCb;
    this.aoePatientCardStartLl = aoePatientCardStartLl;
    this.aoePatientCardStartTv = aoePatientCardStartTv;
    this.aoePatientCertExpiredTv = aoePatientCertExpiredTv;
    this.aoePatientCertTipTv = aoePatientCertTipTv;
    this.aoePatientCountryLl = aoePatientCountryLl;
    this.aoePatientCountryTv = aoePatientCountryTv;
    this.aoePatientEmailLl = aoePatientEmailLl;
    this.aoePatientEmailTv = aoePatientEmailTv;
    this.aoePatientHeadTv = aoePatientHeadTv;
    this.aoePatientHouseholdLl = aoePatientHouseholdLl;
    this.aoePatientHouseholdTv = aoePatientHouseholdTv;
    this.aoePatientJobLl = aoePatientJobLl;
    this.aoePatientJobTv = aoePatientJobTv;
    this.aoePatientNationalTv = aoePatientNationalTv;
    this.aoePatientPhoneEt = aoePatientPhoneEt;
    this.aoePatientPhoneLl = aoePatientPhoneLl;
    this.aoePatientPostCodeTv = aoePatientPostCodeTv;
    this.aoePatientProvinceLl = aoePatientProvinceLl;
    this.aoePatientProvinceTv = aoePatientProvinceTv;
    this.aoePatientZipLl = aoePatientZipLl;
    this.btAoe = btAoe;
    this.cdAoeBack = cdAoeBack;
    this.cdAoePositive = cdAoePositive;
    this.etVisitorIdCode = etVisitorIdCode;
    this.etVisitorName = etVisitorName;
    this.ivAoeBackPic = ivAoeBackPic;
    this.ivAoePositivePic = ivAoePositivePic;
    // Stores the included toolbar's binding, so both bindings refer to views of the same inflated
    // tree.
    this.rlAoePiToolbar = rlAoePiToolbar;
    this.rlVisitorGender = rlVisitorGender;
    this.rlVisitorIdCode = rlVisitorIdCode;
    this.rlVisitorIdType = rlVisitorIdType;
    this.rlVisitorRelationship = rlVisitorRelationship;
    this.srlAoePi = srlAoePi;
    this.tvVisitorGender = tvVisitorGender;
    this.tvVisitorIdCodeText = tvVisitorIdCodeText;
    this.tvVisitorIdType = tvVisitorIdType;
    this.tvVisitorNameText = tvVisitorNameText;
    this.tvVisitorRelationship = tvVisitorRelationship;
  }

  /**
   * The only way to attach a view model; passing null is allowed by the annotation and leaves the
   * layout without a model.
   */
  public abstract void setVm(@Nullable AddOrEditPatientInformationViewModel vm);

  @Nullable
  public AddOrEditPatientInformationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddOrEditPatientInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddOrEditPatientInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddOrEditPatientInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view gets no layout params from a container and is not attached;
    // the caller must add binding.getRoot() itself.
    return ViewDataBinding.<FragmentAddOrEditPatientInformationBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_patient_information, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddOrEditPatientInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing a root with attachToRoot true adds the inflated tree to that parent immediately;
    // with false the parent only supplies layout params.
    return ViewDataBinding.<FragmentAddOrEditPatientInformationBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_patient_information, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view using the default component instead of inflating a new tree.
   */
  public static FragmentAddOrEditPatientInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddOrEditPatientInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this same layout; a view from another layout yields
    // a binding of a different type.
    return (FragmentAddOrEditPatientInformationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_add_or_edit_patient_information);
  }
}
