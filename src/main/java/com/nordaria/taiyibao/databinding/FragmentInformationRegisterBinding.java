/*
 * Holds typed references to the views of the fragment_information_register layout, along with a
 * bindable InformationRegisterViewModel, so callers reach each widget through a final field
 * instead of looking it up by id. Callers get an instance from a static inflate method, which
 * builds a fresh view tree from R.layout.fragment_information_register, or from bind, which wraps
 * a view tree that already exists. Every inflate and bind overload ends in ViewDataBinding, and
 * the default binding component is filled in when none is passed. The model is then written
 * through setVm and read back through getVm, both of which work on the shared mVm field.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel;

/**
 * The class is abstract because setVm has no body here, so the object returned by inflate or bind
 * is a concrete subclass that supplies it, while this type fixes the fields every caller sees.
 */
public abstract class FragmentInformationRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btIrNextStep;

  @NonNull
  public final LinearLayout fragmentInfoApplyPolicyLl;

  @NonNull
  public final LinearLayout fragmentInfoOutTimeLl;

  @NonNull
  public final LinearLayout fragmentInfoRegisterPatientLl;

  @NonNull
  public final LinearLayout fragmentInfoRegisterPatientRl;

  @NonNull
  public final EditText infoHospitalNameEt;

  @NonNull
  public final LinearLayout infoHospitalProvinceLl;

  @NonNull
  public final TextView infoHospitalProvinceTv;

  @NonNull
  public final LinearLayout infoRegisterBottomLl;

  @NonNull
  public final TextView infoRegisterClaimCountTv;

  @NonNull
  public final LinearLayout infoRegisterHospitalLl;

  /**
   * This field holds a nested binding object rather than a View, so the toolbar widgets are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarBinding infoRegisterToolbar;

  /**
   * This is also a nested binding rather than a View, so the address widgets are read through
   * registerAddressView's fields, not through fields of this class.
   */
  @NonNull
  public final FragmentInformationRegisterAddressBinding registerAddressView;

  @NonNull
  public final LinearLayout registerApplyLl;

  @NonNull
  public final TextView registerApplyPolicyTv;

  @NonNull
  public final TextView registerApplyTitleTv;

  @NonNull
  public final LinearLayout registerApplyTreatLl;

  @NonNull
  public final TextView registerApplyTreatTitleTv;

  @NonNull
  public final TextView registerApplyTreatTv;

  @NonNull
  public final TextView registerApplyTv;

  @NonNull
  public final LinearLayout registerClaimDetailLl;

  @NonNull
  public final LinearLayout registerClaimLl;

  @NonNull
  public final TextView registerClaimTitleTv;

  @NonNull
  public final TextView registerClaimUsernameTv;

  @NonNull
  public final LinearLayout registerClaimWayLl;

  @NonNull
  public final TextView registerClaimWayTv;

  @NonNull
  public final EditText registerCompanyNameEt;

  @NonNull
  public final LinearLayout registerCompanyNameLl;

  @NonNull
  public final LinearLayout registerDeduAccountLl;

  @NonNull
  public final TextView registerDeduAccountTv;

  @NonNull
  public final EditText registerDiseaseEt;

  @NonNull
  public final LinearLayout registerDiseaseLl;

  @NonNull
  public final EditText registerInvoiceMoneyEt;

  @NonNull
  public final LinearLayout registerInvoiceMoneyLl;

  @NonNull
  public final TextView registerInvoiceMoneyTv;

  @NonNull
  public final EditText registerInvoiceNumEt;

  @NonNull
  public final LinearLayout registerInvoiceNumLl;

  @NonNull
  public final TextView registerOutTimeTitle;

  @NonNull
  public final TextView registerOutTimeTv;

  @NonNull
  public final TextView registerPatientNameTv;

  @NonNull
  public final TextView registerPatientTitleTv;

  @NonNull
  public final LinearLayout registerPayeeLl;

  @NonNull
  public final LinearLayout registerPolicyTypeLl;

  @NonNull
  public final TextView registerPolicyTypeTv;

  @NonNull
  public final LinearLayout registerRiskCauseLl;

  @NonNull
  public final TextView registerRiskCauseTv;

  @NonNull
  public final TextView registerRiskContentCount;

  @NonNull
  public final EditText registerRiskContentEt;

  /**
   * Unlike the LinearLayout containers around it, this one is typed as ConstraintLayout, so layout
   * params set on its children must be ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout registerRiskContentLl;

  @NonNull
  public final TextView registerRiskContentTitleTv;

  @NonNull
  public final LinearLayout registerRiskReportedLl;

  @NonNull
  public final TextView registerRiskReportedTv;

  @NonNull
  public final LinearLayout registerRiskReportedUnitLl;

  @NonNull
  public final TextView registerRiskReportedUnitTv;

  @NonNull
  public final LinearLayout registerRiskStateLl;

  @NonNull
  public final TextView registerRiskStateTv;

  /**
   * Only the reference is stored here; refresh listeners and the refreshing flag are set by
   * callers through the SwipeRefreshLayout API.
   */
  @NonNull
  public final SwipeRefreshLayout srlIr;

  @NonNull
  public final TextView tvIrApplicant;

  @Bindable
  protected InformationRegisterViewModel mVm;

  /**
   * Takes the binding component, the root view and the count of observable local fields for the
   * base class, then one view per field in declaration order. Many arguments share a type, such as
   * runs of LinearLayout and TextView, so passing two in the wrong order still compiles but points
   * the fields at the wrong widgets.
   */
  protected FragmentInformationRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btIrNextStep, LinearLayout fragmentInfoApplyPolicyLl,
      LinearLayout fragmentInfoOutTimeLl, LinearLayout fragmentInfoRegisterPatientLl,
      LinearLayout fragmentInfoRegisterPatientRl, EditText infoHospitalNameEt,
      LinearLayout infoHospitalProvinceLl, TextView infoHospitalProvinceTv,
      LinearLayout infoRegisterBottomLl, TextView infoRegisterClaimCountTv,
      LinearLayout infoRegisterHospitalLl, ToolbarBinding infoRegisterToolbar,
      FragmentInformationRegisterAddressBinding registerAddressView,
      LinearLayout registerApplyLl, TextView registerApplyPolicyTv,
      TextView registerApplyTitleTv, LinearLayout registerApplyTreatLl,
      TextView registerApplyTreatTitleTv, TextView registerApplyTreatTv,
      TextView registerApplyTv, LinearLayout registerClaimDetailLl, LinearLayout registerClaimLl,
      TextView registerClaimTitleTv, TextView registerClaimUsernameTv,
      LinearLayout registerClaimWayLl, TextView registerClaimWayTv, EditText registerCompanyNameEt,
      LinearLayout registerCompanyNameLl, LinearLayout registerDeduAccountLl,
      TextView registerDeduAccountTv, EditText registerDiseaseEt, LinearLayout registerDiseaseLl,
      EditText registerInvoiceMoneyEt, LinearLayout registerInvoiceMoneyLl,
      TextView registerInvoiceMoneyTv, EditText registerInvoiceNumEt,
      LinearLayout registerInvoiceNumLl, TextView registerOutTimeTitle,
      TextView registerOutTimeTv, TextView registerPatientNameTv,
      TextView registerPatientTitleTv, LinearLayout registerPayeeLl,
      LinearLayout registerPolicyTypeLl, TextView registerPolicyTypeTv,
      LinearLayout registerRiskCauseLl, TextView registerRiskCauseTv,
      TextView registerRiskContentCount, EditText registerRiskContentEt,
      ConstraintLayout registerRiskContentLl, TextView registerRiskContentTitleTv,
      LinearLayout registerRiskReportedLl, TextView registerRiskReportedTv,
      LinearLayout registerRiskReportedUnitLl, TextView registerRiskReportedUnitTv,
      LinearLayout registerRiskStateLl, TextView registerRiskStateTv,
      SwipeRefreshLayout srlIr, TextView tvIrApplicant) {
    // Java requires this call to come first, so ViewDataBinding records the component, the root
    // and the field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment fills a final field exactly once. No argument is checked for null, so the
    // @NonNull annotations hold only if the caller passes real views.
    this.btIrNextStep = btIrNextStep;
    this.fragmentInfoApplyPolicyLl = fragmentInfoApplyPolicyLl;
    this.fragmentInfoOutTimeLl = fragmentInfoOutTimeLl;
    this.fragmentInfoRegisterPatientLl = fragmentInfoRegisterPatientLl;
    this.fragmentInfoRegisterPatientRl = fragmentInfoRegisterPatientRl;
    this.infoHospitalNameEt = infoHospitalNameEt;
    this.infoHospitalProvinceLl = infoHospitalProvinceLl;
    this.infoHospitalProvinceTv = infoHospitalProvinceTv;
    this.infoRegisterBottomLl = infoRegisterBottomLl;
    this.infoRegisterClaimCountTv = infoRegisterClaimCountTv;
    this.infoRegisterHospitalLl = infoRegisterHospitalLl;
    this.infoRegisterToolbar = infoRegisterToolbar;
    this.registerAddressView = registerAddressView;
    this.registerApplyLl = registerApplyLl;
    this.registerApplyPolicyTv = registerApplyPolicyTv;
    this.registerApplyTitleTv = registerApplyTitleTv;
    this.registerApplyTreatLl = registerApplyTreatLl;
    this.registerApplyTreatTitleTv = registerApplyTreatTitleTv;
    this.registerApplyTreatTv = registerApplyTreatTv;
    this.registerApplyTv = registerApplyTv;
    this.registerClaimDetailLl = registerClaimDetailLl;
    this.registerClaimLl = registerClaimLl;
    this.registerClaimTitleTv = registerClaimTitleTv;
    this.registerClaimUsernameTv = registerClaimUsernameTv;
    this.registerClaimWayLl = registerClaimWayLl;
    this.registerClaimWayTv = registerClaimWayTv;
    this.registerCompanyNameEt = registerCompanyNameEt;
    this.registerCompanyNameLl = registerCompanyNameLl;
    this.registerDeduAccountLl = registerDeduAccountLl;
    this.registerDeduAccountTv = registerDeduAccountTv;
    this.registerDiseaseEt = registerDiseaseEt;
    this.registerDiseaseLl = registerDiseaseLl;
    this.registerInvoiceMoneyEt = registerInvoiceMoneyEt;
    this.registerInvoiceMoneyLl = registerInvoiceMoneyLl;
    this.registerInvoiceMoneyTv = registerInvoiceMoneyTv;
    this.registerInvoiceNumEt = registerInvoiceNumEt;
    this.registerInvoiceNumLl = registerInvoiceNumLl;
    this.registerOutTimeTitle = registerOutTimeTitle;
    this.registerOutTimeTv = registerOutTimeTv;
    this.registerPatientNameTv = registerPatientNameTv;
    this.registerPatientTitleTv = registerPatientTitleTv;
    this.registerPayeeLl = registerPayeeLl;
    this.registerPolicyTypeLl = registerPolicyTypeLl;
    this.registerPolicyTypeTv = registerPolicyTypeTv;
    this.registerRiskCauseLl = registerRiskCauseLl;
    this.registerRiskCauseTv = registerRiskCauseTv;
    this.registerRiskContentCount = registerRiskContentCount;
    this.registerRiskContentEt = registerRiskContentEt;
    this.registerRiskContentLl = registerRiskContentLl;
    this.registerRiskContentTitleTv = registerRiskContentTitleTv;
    this.registerRiskReportedLl = registerRiskReportedLl;
    this.registerRiskReportedTv = registerRiskReportedTv;
    this.registerRiskReportedUnitLl = registerRiskReportedUnitLl;
    this.registerRiskReportedUnitTv = registerRiskReportedUnitTv;
    this.registerRiskStateLl = registerRiskStateLl;
    this.registerRiskStateTv = registerRiskStateTv;
    this.srlIr = srlIr;
    this.tvIrApplicant = tvIrApplicant;
  }

  /**
   * The method is abstract, so the concrete subclass decides how a new model reaches the views;
   * the annotation allows null.
   */
  public abstract void setVm(@Nullable InformationRegisterViewModel vm);

  /**
   * Returns mVm directly, which is null until a model has been set.
   */
  @Nullable
  public InformationRegisterViewModel getVm() {
    return mVm;
  }

  /**
   * Builds a new view tree with the default component. When root is non-null it supplies layout
   * params for the inflated root view, and attachToRoot decides whether the tree is also added to
   * root. For example, a fragment's onCreateView passes its container with false and leaves the
   * fragment manager to attach the view.
   */
  @NonNull
  public static FragmentInformationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit binding component, which may be null; the
   * three-argument form passes the default component instead.
   */
  @NonNull
  @Deprecated
  public static FragmentInformationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding already typed by the
    // explicit type argument, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<FragmentInformationRegisterBinding>inflateInternal(inflater, R.layout.fragment_information_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_width and layout_height on the
   * layout's root element, and the caller must set params when adding the view elsewhere.
   */
  @NonNull
  public static FragmentInformationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which matches the one-argument overload but uses an explicit
    // component.
    return ViewDataBinding.<FragmentInformationRegisterBinding>inflateInternal(inflater, R.layout.fragment_information_register, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view should be the root inflated
   * from fragment_information_register, because the lookup is keyed on that layout id.
   */
  public static FragmentInformationRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInformationRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast narrows that result to this type.
    return (FragmentInformationRegisterBinding)bind(component, view, R.layout.fragment_information_register);
  }
}
