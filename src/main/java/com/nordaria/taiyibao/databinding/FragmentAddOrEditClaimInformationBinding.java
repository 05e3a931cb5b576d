/*
 * Gives typed access to the form views of the add or edit claim information screen and links them
 * to an AddOrEditClaimInformationViewModel through Android data binding. The form includes
 * card-wrapped photo areas, text inputs, selector rows, a nested action bar binding and a
 * pull-to-refresh container. The static inflate methods build
 * R.layout.fragment_add_or_edit_claim_information, while the bind methods wrap a tree that already
 * exists. Both routes end in the constructor, which stores each view in a final field that never
 * changes afterwards. A concrete subclass implements setVm. getVm returns the model kept in mVm,
 * which is null until one has been set.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.tpa.AddOrEditClaimInformationViewModel;

public abstract class FragmentAddOrEditClaimInformationBinding extends ViewDataBinding {
  /**
   * A CardView from androidx, which wraps its child in a card that can show rounded corners and
   * elevation.
   */
  @NonNull
  public final CardView aoeCiBackCd;

  @NonNull
  public final ImageView aoeCiBackPic;

  @NonNull
  public final TextView aoeClaimPhotoSubTitle;

  @NonNull
  public final TextView aoeClaimPhotoTitle;

  @NonNull
  public final Button btAoeCi;

  @NonNull
  public final CardView cdAoeCiPositive;

  @NonNull
  public final LinearLayout claimAccountTypeLl;

  @NonNull
  public final TextView claimAccountTypeTv;

  /**
   * Typed as CmActionbarCustomViewBinding rather than a View, so the action bar's own views are
   * reached through that nested binding.
   */
  @NonNull
  public final CmActionbarCustomViewBinding claimInfoAoeActionbar;

  @NonNull
  public final TextView claimInfoBankProvinceNameTv;

  @NonNull
  public final TextView claimInfoBankProvinceTv;

  @NonNull
  public final LinearLayout claimInfoBranchLl;

  @NonNull
  public final TextView claimInfoBranchTv;

  @NonNull
  public final LinearLayout claimInfoSubBranchLl;

  @NonNull
  public final TextView claimInfoSubBranchTv;

  @NonNull
  public final LinearLayout claimRelationLl;

  @NonNull
  public final LinearLayout claimRelationPatientLl;

  @NonNull
  public final TextView claimRelationPatientTv;

  @NonNull
  public final TextView claimRelationTv;

  /**
   * This is one of three EditText fields in the form; the others in this group are plain
   * TextViews. Code that reads user input should go through these three.
   */
  @NonNull
  public final EditText etAoeBankAccount;

  @NonNull
  public final EditText etAoeEntryName;

  @NonNull
  public final EditText etAoeOpeningBankIdCodeText;

  @NonNull
  public final LinearLayout fragmentAoeBankAddressLl;

  @NonNull
  public final ImageView ivAoeCiPositivePic;

  @NonNull
  public final LinearLayout rlAoeCiAccountOpeningBank;

  /**
   * A SwipeRefreshLayout, so a pull-down gesture can trigger a refresh callback once a listener is
   * set on it.
   */
  @NonNull
  public final SwipeRefreshLayout srlAoeCi;

  @NonNull
  public final TextView tvAoeAccountOpeningBank;

  @NonNull
  public final TextView tvAoeAccountOpeningBankText;

  @NonNull
  public final TextView tvAoeBankAccountText;

  @NonNull
  public final TextView tvAoeEntryNameText;

  @NonNull
  public final TextView tvAoeOpeningBankIdCodeText;

  @Bindable
  protected AddOrEditClaimInformationViewModel mVm;

  protected FragmentAddOrEditClaimInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView aoeCiBackCd, ImageView aoeCiBackPic,
      TextView aoeClaimPhotoSubTitle, TextView aoeClaimPhotoTitle, Button btAoeCi,
      CardView cdAoeCiPositive, LinearLayout claimAccountTypeLl, TextView claimAccountTypeTv,
      CmActionbarCustomViewBinding claimInfoAoeActionbar, TextView claimInfoBankProvinceNameTv,
      TextView claimInfoBankProvinceTv, LinearLayout claimInfoBranchLl,
      TextView claimInfoBranchTv, LinearLayout claimInfoSubBranchLl,
      TextView claimInfoSubBranchTv, LinearLayout claimRelationLl,
      LinearLayout claimRelationPatientLl, TextView claimRelationPatientTv,
      TextView claimRelationTv, EditText etAoeBankAccount, EditText etAoeEntryName,
      EditText etAoeOpeningBankIdCodeText, LinearLayout fragmentAoeBankAddressLl,
      ImageView ivAoeCiPositivePic, LinearLayout rlAoeCiAccountOpeningBank,
      SwipeRefreshLayout srlAoeCi, TextView tvAoeAccountOpeningBank,
      TextView tvAoeAccountOpeningBankText, TextView tvAoeBankAccountText,
      TextView tvAoeEntryNameText, TextView tvAoeOpeningBankIdCodeText) {
    // The superclass first gets the root view and the count of observable local fields. The
    // thirty-one view references are then stored in the same order as the constructor parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.aoeCiBackCd = aoeCiBackCd;
    this.aoeCiBackPic = aoeCiBackPic;
    this.aoeClaimPhotoSubTitle = aoeClaimPhotoSubTitle;
    this.aoeClaimPhotoTitle = aoeClaimPhotoTitle;
    this.btAoeCi = btAoeCi;
    this.cdAoeCiPositive = cdAoeCiPositive;
    this.claimAccountTypeLl = claimAccountTypeLl;
    this.claimAccountTypeTv = claimAccountTypeTv;
    this.claimInfoAoeActionbar = claimInfoAoeActionbar;
    this.claimInfoBankProvinceNameTv = claimInfoBankProvinceNameTv;
    this.claimInfoBankProvinceTv = claimInfoBankProvinceTv;
    this.claimInfoBranchLl = claimInfoBranchLl;
    this.claimInfoBranchTv = claimInfoBranchTv;
    this.claimInfoSubBranchLl = claimInfoSubBranchLl;
    this.claimInfoSubBranchTv = claimInfoSubBranchTv;
    this.claimRelationLl = claimRelationLl;
    this.claimRelationPatientLl = claimRelationPatientLl;
    this.claimRelationPatientTv = claimRelationPatientTv;
    this.claimRelationTv = claimRelationTv;
    this.etAoeBankAccount = etAoeBankAccount;
    this.etAoeEntryName = etAoeEntryName;
    this.etAoeOpeningBankIdCodeText = etAoeOpeningBankIdCodeText;
    this.fragmentAoeBankAddressLl = fragmentAoeBankAddressLl;
    this.ivAoeCiPositivePic = ivAoeCiPositivePic;
    this.rlAoeCiAccountOpeningBank = rlAoeCiAccountOpeningBank;
    this.srlAoeCi = srlAoeCi;
    this.tvAoeAccountOpeningBank = tvAoeAccountOpeningBank;
    this.tvAoeAccountOpeningBankText = tvAoeAccountOpeningBankText;
    this.tvAoeBankAccountText = tvAoeBankAccountText;
    this.tvAoeEntryNameText = tvAoeEntryNameText;
    this.tvAoeOpeningBankIdCodeText = tvAoeOpeningBankIdCodeText;
  }

  public abstract void setVm(@Nullable AddOrEditClaimInformationViewModel vm);

  @Nullable
  public AddOrEditClaimInformationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddOrEditClaimInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot false, root only provides layout
    // parameters, which is the usual case for a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddOrEditClaimInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating the layout and creating the binding happen in one call, so every view field is set
    // before the instance is returned.
    return ViewDataBinding.<FragmentAddOrEditClaimInformationBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_claim_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddOrEditClaimInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddOrEditClaimInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned unattached and without layout
    // parameters from any parent.
    return ViewDataBinding.<FragmentAddOrEditClaimInformationBinding>inflateInternal(inflater, R.layout.fragment_add_or_edit_claim_information, null, false, component);
  }

  public static FragmentAddOrEditClaimInformationBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddOrEditClaimInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_add_or_edit_claim_information; a
    // view from any other layout does not produce this binding type.
    return (FragmentAddOrEditClaimInformationBinding)bind(component, view, R.layout.fragment_add_or_edit_claim_information);
  }
}
