/*
 * Drives the form for adding or editing a payee's bank account, then deletes or saves the record
 * through the backend. initData wires the action bar and then applies the claim rule config from
 * the shared TpaViewModel, which shows or hides the relation, branch, sub-branch and bank-city
 * rows and builds their pickers. When the fragment has a row, the fields are prefilled from it.
 * Saving runs in order: isDataComplete validates and caches the form values, uploadBankPhoto sends
 * newly picked photos to OSS with the token fetched by requestNet, and addOrEdit posts the payee
 * once every photo has uploaded. Bank, branch and region choices come back from other screens
 * through updateOpenBank, updateSubBranch and select.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.nordaria.android.compress.ImageCompressor;
import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.data.OnStringCompleteListener;
import com.nordaria.pickerview.view.OptionsPickerView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.oss.ImageItemBean;
import com.nordaria.taiyibao.comm.oss.OssCompleteListener;
import com.nordaria.taiyibao.comm.oss.OssTaskManager;
import com.nordaria.taiyibao.databinding.FragmentAddOrEditClaimInformationBinding;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimRuleConfig;
import com.nordaria.taiyibao.insure.tpa.search.BankBean;
import com.nordaria.taiyibao.insure.tpa.search.FastSelectBankActivity;
import com.nordaria.taiyibao.insure.tpa.search.SearchBankFragment;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.taiyibao.model.ProvinceSingle;
import com.nordaria.taiyibao.net.NetParams;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.widget.ChoosePhotoDialog;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.taiyibao.widget.OptionPickerHelper;
import com.nordaria.taiyibao.widget.ProvincePicker;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.KeybordUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.ParseUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import executor.AppExecutors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 添加或修改领款人信息
 */

public class AddOrEditClaimInformationViewModel extends BaseFragmentViewModel<AddOrEditClaimInformationFragment, FragmentAddOrEditClaimInformationBinding> implements View.OnClickListener, ProvincePicker.OnProvinceSelectListener {
    /**
     * Whitespace variants that count as spaces in the ID and account numbers: non-breaking space,
     * ASCII space, full-width ideographic space and tab. On add they cause a rejection; after that
     * check they are stripped in both modes.
     */
    private final String[] checkBank = new String[]{"\u00a0", " ", "　", "\t"};
    private String mBankAccount;
    private String mOpenBankIdCode;
    private String mEntryName;
    /**
     * OSS upload credentials, filled only by requestNet's success; while null, uploadBankPhoto
     * refuses to upload any picked photo.
     */
    private OSSInfo mOSSInfo;
    private String mAccountOpenBank;
    private ProvinceSingle mProvinceBean;
    private String mBranchName;
    private String mSubBranchName;
    private BankBean mSelectOpenBank;
    /**
     * Photos picked in this session, keyed by PIC_POSITIVE_KEY or PIC_BACK_KEY, with at most one
     * entry per key. An empty map means no new photo, and the save then skips OSS entirely.
     */
    private Map<String, ImageItemBean> path = new HashMap<>();
    private OptionsPickerView<OptionTeamBean> relationPicker;
    private OptionsPickerView<OptionTeamBean> patientRelationPicker;
    private OptionsPickerView<OptionTeamBean> mAccountTypePicker;
    private ProvincePicker mProvincePickerView;
    private static final String TAG = "AddOrEditClaimInformationViewModel";
    /**
     * Besides keying the map, these keys are the last argument to TpaTool.generateClaimInfoName,
     * so each side gets its own OSS path.
     */
    private static final String PIC_POSITIVE_KEY = "bankCardFont";
    private static final String PIC_BACK_KEY = "bankCardBack";

    /**
     * 懒加载 TpaViewModel
     */
    private TpaViewModel mTpaViewModel;
    /**
     * Created on first use from the host context, so every config lookup in this class goes
     * through the same TpaViewModel instance.
     */
    public TpaViewModel getTpaViewModel() {
        if (mTpaViewModel == null) {
            mTpaViewModel = TpaViewModel.get(context);
        }
        return mTpaViewModel;
    }

    public AddOrEditClaimInformationViewModel(@NonNull AddOrEditClaimInformationFragment fragment, @NonNull FragmentAddOrEditClaimInformationBinding binding) {
        super(fragment, binding);
    }

    /**
     * The refresh layout is disabled for pulling and serves only as the loading spinner that
     * requestNet turns on and off.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.claimInfoAoeActionbar.actionbarHomeBtn.setOnClickListener(this);
        binding.claimInfoAoeActionbar.customActionbarNextStep.setOnClickListener(this);
        binding.srlAoeCi.setColorSchemeColors(0xFF3B90E1);
        binding.srlAoeCi.setEnabled(false);

        initObserver();
        initView();
    }

    /**
     * Registers the rule-config observer. All row visibility and all pickers are built in its
     * callback, so each fresh config rebuilds them.
     */
    private void initObserver() {
        // Sets bank card (code 1) before any config arrives so the account-type text and tag are
        // never empty. A single-type config, or the edit row in initView, can replace it later.
        updateAccountText(String.valueOf(1), "银行卡");//默认选择银行卡
        getTpaViewModel().getRuleConfig().observe(fragment, new Observer<ClaimRuleConfig>() {
            @Override
            public void onChanged(@Nullable ClaimRuleConfig claimRuleConfig) {
                if (claimRuleConfig == null) return;

                // Rows left GONE here are skipped by the checks in isDataComplete and
                // checkDynamicView, so hiding a row also drops its validation.
                if (claimRuleConfig.showClaimRelation()) {//与申请人关系
                    binding.claimRelationLl.setVisibility(View.VISIBLE);

                    if (ListUtil.isNotEmpty(claimRuleConfig.payeeApplicantRelationshipList)) {
                        //处理relation回显
                        int selectIdx = -1;
                        // In edit mode the stored relation code is looked up by item code.
                        // Example: a stored payeeRelation that matches the third option gives
                        // index 2.
                        if (fragment.getRow() != null && StringUtil.isNotNull(fragment.getRow().payeeRelation)) {
                            selectIdx = OptionTeamBean.getIndexFromItemCode(claimRuleConfig.payeeApplicantRelationshipList, fragment.getRow().payeeRelation);
                        }
                        // A missing or unmatched code falls back to the option whose display text
                        // is "本人". If that option is absent too, the index stays whatever
                        // getIndexFromDisplayValue returns.
                        if (selectIdx == -1) {//默认选中 本人
                            selectIdx = OptionTeamBean.getIndexFromDisplayValue(claimRuleConfig.payeeApplicantRelationshipList, "本人");
                        }

                        // The chosen code goes into the TextView's tag. addOrEdit sends that tag
                        // as payeeRelation, and isDataComplete requires it to be non-null.
                        relationPicker = OptionPickerHelper.initPickerWithListener(context, claimRuleConfig.payeeApplicantRelationshipList, selectIdx, (options1, option2, item) -> {
                            if (item != null) {
                                binding.claimRelationTv.setText(item.getPickerViewText());
                                binding.claimRelationTv.setTag(item.getOptionItemCode());
                            }
                        });
                    }
                    binding.claimRelationLl.setOnClickListener(v -> {
                        KeybordUtil.closeKeybord(context);
                        if (relationPicker != null) {
                            relationPicker.show();
                        }
                    });
                } else {
                    binding.claimRelationLl.setVisibility(View.GONE);
                }

                if (claimRuleConfig.showClaimPatientRelation()) {//与就诊人关系
                    binding.claimRelationPatientLl.setVisibility(View.VISIBLE);

                    if (ListUtil.isNotEmpty(claimRuleConfig.payeePatientRelationshipList)) {
                        //处理relationPatient回显
                        int selectIdx = -1;
                        // Unlike the applicant relation, there is no "本人" fallback here: without a
                        // match the picker is created with index -1.
                        if (fragment.getRow() != null && fragment.getRow().payeePatientRelation != null) {
                            selectIdx = OptionTeamBean.getIndexFromItemCode(claimRuleConfig.payeePatientRelationshipList, fragment.getRow().payeePatientRelation.toString());
                        }

                        // The chosen code is kept in the tag, and addOrEdit sends it as
                        // payeePatientRelation.
                        patientRelationPicker = OptionPickerHelper.initPickerWithListener(context, claimRuleConfig.payeePatientRelationshipList, selectIdx, (options1, option2, item) -> {
                            if (item != null) {
                                binding.claimRelationPatientTv.setText(item.getPickerViewText());
                                binding.claimRelationPatientTv.setTag(item.getOptionItemCode());
                            }
                        });
                    }
                    binding.claimRelationPatientLl.setOnClickListener(v -> {
                        KeybordUtil.closeKeybord(context);
                        if (patientRelationPicker != null) {
                            patientRelationPicker.show();
                        }
                    });
                } else {
                    binding.claimRelationPatientLl.setVisibility(View.GONE);
                }

                if (claimRuleConfig.showBranch()) {//分行
                    binding.claimInfoBranchLl.setVisibility(View.VISIBLE);

                    binding.claimInfoBranchLl.setOnClickListener(v -> {
                        // An opening bank counts as chosen if one was picked this session or if
                        // the bank text is non-empty, as when it is prefilled from an edit row.
                        if (mSelectOpenBank == null && StringUtil.isNull(binding.tvAoeAccountOpeningBank.getText().toString())) {
                            ToastUtil.show("请先选择开户行");
                            return;
                        }

                        // For a prefilled bank with no pick this session there is no bank code, so
                        // the search fragment gets null and only the displayed bank name.
                        String bankCode = mSelectOpenBank == null ? null : mSelectOpenBank.bankCode;
                        String bankName = binding.tvAoeAccountOpeningBank.getText().toString();
                        // Returns a branch; the sub-branch pick further down uses the same search
                        // fragment with the same bank filter.
                        fragment.startForResult(SearchBankFragment.newInstance(bankCode, bankName),
                                AddOrEditClaimInformationFragment.REQUEST_CODE_SELECT_BRANCH);
                    });
                } else {
                    binding.claimInfoBranchLl.setVisibility(View.GONE);
                }

                if (claimRuleConfig.showSubBranch()) {//支行
                    binding.claimInfoSubBranchLl.setVisibility(View.VISIBLE);

                    binding.claimInfoSubBranchLl.setOnClickListener(v -> {
                        if (mSelectOpenBank == null && StringUtil.isNull(binding.tvAoeAccountOpeningBank.getText().toString())) {
                            ToastUtil.show("请先选择开户行");
                            return;
                        }

                        String bankCode = mSelectOpenBank == null ? null : mSelectOpenBank.bankCode;
                        String bankName = binding.tvAoeAccountOpeningBank.getText().toString();
                        // The result comes back under the sub-branch request code, which feeds
                        // updateSubBranch. That call also overwrites the bank region.
                        fragment.startForResult(SearchBankFragment.newInstance(bankCode, bankName),
                                AddOrEditClaimInformationFragment.REQUEST_CODE_SELECT_SUB_BRANCH);
                    });

                } else {
                    binding.claimInfoSubBranchLl.setVisibility(View.GONE);
                }

                if (claimRuleConfig.showPlaceOfAccount()) {//开户行城市
                    binding.fragmentAoeBankAddressLl.setVisibility(View.VISIBLE);

                    binding.fragmentAoeBankAddressLl.setOnClickListener(v -> {
                        KeybordUtil.closeKeybord(context);
                        // The province picker is built lazily on first tap and reused afterwards.
                        // This class is its listener, so the choice arrives in select.
                        if (mProvincePickerView == null) {
                            ProvincePicker picker = new ProvincePicker(context, false, AddOrEditClaimInformationViewModel.this);
                            mProvincePickerView = picker.loading(context);
                        }
                        mProvincePickerView.show();
                    });
                } else {
                    binding.fragmentAoeBankAddressLl.setVisibility(View.GONE);
                }

                if (ListUtil.isNotEmpty(claimRuleConfig.accountType)) {//账户类型
                    // Only when adding and only when the config has exactly one type is that type
                    // applied at once. An edit row keeps its stored type.
                    if (fragment.getRow() == null && claimRuleConfig.accountType.size() == 1) {//新增时 单类型则直接选中
                        updateAccountText(claimRuleConfig.accountType.get(0).getOptionItemCode(), claimRuleConfig.accountType.get(0).getOptionDisplayValue());
                    }

                    // A pick updates the account type only when the frozen flag is false and the
                    // index lies inside the list.
                    mAccountTypePicker = OptionPickerHelper.create(context, claimRuleConfig.accountType, (frozen, list, selectIdx) -> {
                        if (!frozen && ListUtil.checkRange(list, selectIdx)) {
                            updateAccountText(list.get(selectIdx).getOptionItemCode(), list.get(selectIdx).getOptionDisplayValue());
                        }
                    });

                    // With several types, the picker opens on the option whose display text equals
                    // the current label, whether that is the default "银行卡" or the edit row's
                    // description.
                    if (claimRuleConfig.accountType.size() > 1) {//多类型时回显已选项
                        String selectedAccountText = binding.claimAccountTypeTv.getText().toString();
                        int selectIdx = OptionTeamBean.getIndexFromDisplayValue(claimRuleConfig.accountType, selectedAccountText);
                        mAccountTypePicker.setSelectOptions(selectIdx);
                    }
                }
            }
        });
    }

    /**
     * Runs only in edit mode and copies the stored payee into the form.
     */
    private void initView() {//编辑该领款人
        if (fragment.getRow() != null) {
            binding.etAoeEntryName.setText(fragment.getRow().getPayeeName());
            // The certificate number is locked and greyed out while editing. This is why the space
            // rejection in isDataComplete applies only when adding.
            binding.etAoeOpeningBankIdCodeText.setEnabled(false);
            binding.etAoeOpeningBankIdCodeText.setTextColor(context.getResources().getColor(R.color.colorGray));
            binding.etAoeOpeningBankIdCodeText.setText(fragment.getRow().getPayeeCertid());
            binding.tvAoeAccountOpeningBank.setText(fragment.getRow().getPayeeBank());

            binding.claimInfoBranchTv.setText(fragment.getRow().branchBank);

            binding.claimInfoSubBranchTv.setText(fragment.getRow().subBranchBank);

            // The stored bank region is rebuilt as a ProvinceSingle so that checkDynamicView and
            // addOrEdit read it the same way as a fresh pick.
            mProvinceBean = new ProvinceSingle();
            mProvinceBean.provinceCode = fragment.getRow().bankProvinceId;
            mProvinceBean.provinceName = fragment.getRow().bankProvinceName;
            mProvinceBean.cityCode = fragment.getRow().bankCityId;
            mProvinceBean.cityName = fragment.getRow().bankCityName;
            binding.claimInfoBankProvinceTv.setText(mProvinceBean.formatTwo());

            Integer accountType = fragment.getRow().accountType;
            String accountDesc = fragment.getRow().accountTypeDesc;
            // A row without an account type is shown as bank card, code 1.
            if (accountType == null) {
                accountType = 1;
                accountDesc = "银行卡";
            }
            updateAccountText(accountType.toString(), accountDesc);

            binding.etAoeBankAccount.setText(fragment.getRow().getPayeeBankAccount());

            // The image loads from the visit address, but the tag holds the stored image URL. A
            // non-empty tag lets the required-photo check pass without a new pick.
            if (StringUtil.isNotNull(fragment.getRow().getBankImgVisitAddress())) {
                Glide.with(fragment).load(fragment.getRow().getBankImgVisitAddress()).into(binding.ivAoeCiPositivePic);

                binding.ivAoeCiPositivePic.setTag(fragment.getRow().getPayeeBankImgurl());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the action-bar buttons wired in initData and for the other
        // form controls.
        switch (v.getId()) {
            case R.id.aoe_ci_delete_btn:
                //删除
                showTip();
                break;
            case R.id.actionbar_home_btn:
                //返回
                if (fragment != null) {
                    fragment.pop();
                }
                break;

            // The save runs only if validation passes. When the birth-date check fails, it runs
            // after the user confirms the dialog.
            case R.id.custom_actionbar_next_step:
                //保存
                isDataComplete(this::uploadBankPhoto);
                break;

                //开户行header
            case R.id.fast_select_bank_title:
                KeybordUtil.closeKeybord(context);
                // The chosen bank comes back through the fragment's activity result under
                // REQUEST_CODE_SELECT_BANK.
                Intent intent = new Intent(context, FastSelectBankActivity.class);
                // Returns the bank chosen from the quick bank list.
                fragment.startActivityForResult(intent, AddOrEditClaimInformationFragment.REQUEST_CODE_SELECT_BANK);
                break;

            case R.id.aoe_account_opening_bank_indicate:
                KeybordUtil.closeKeybord(context);
                if (mAccountTypePicker != null) {
                    mAccountTypePicker.show();
                }
                break;

            case R.id.iv_aoe_ci_positive_pic:
                startPick(PIC_POSITIVE_KEY, binding.ivAoeCiPositivePic);
                break;
            case R.id.aoe_ci_back_pic:
                startPick(PIC_BACK_KEY, binding.aoeCiBackPic);
                break;
        }
    }

    /**
     * Taking a photo and picking from the gallery both lead to afterSelectPhoto with the same key
     * and target ImageView.
     */
    private void startPick(String key, ImageView imageView) {
        new ChoosePhotoDialog(context)
                .setTakePhotoAction(path -> afterSelectPhoto(key, path, imageView))
                .setChoosePhotoAction(() -> {
                    ImagePicker.with().pick(context, new OnStringCompleteListener() {
                        @Override
                        public void onPickComplete(String path) {
                            afterSelectPhoto(key, path, imageView);

                        }
                    });
                })
                .show();
    }


    /**
     * An empty path, or a fragment no longer attached to a context, is ignored, so the map and the
     * preview stay as they were.
     */
    private void afterSelectPhoto(String key, String path, ImageView imageView) {
        if (!StringUtil.isNull(path) && fragment.getContext() != null) {
            Glide.with(fragment).load(path).into(imageView);
            // Replaces any earlier photo for this key with a new bean, so a re-picked image is
            // compressed and uploaded again.
            this.path.put(key, new ImageItemBean(path));//保存路径
            imageView.setTag(path);
        }
    }


    /**
     * 显示删除事件
     */
    private void showTip() {
        // Delete is offered only for an existing row; in add mode the tap does nothing.
        if (fragment == null || fragment.getRow() == null) return;
        DialogUtil.showDoubleCustomDialog(context, "删除提示", "确认删除当前数据?", new CommonDialog.DialogClickListener() {
            @Override
            public void onNegtiveClick() {

            }

            @Override
            public void onPositiveClick() {//调用删除接口
                delete();
            }
        });
    }

    /**
     * 删除事件
     */
    private void delete() {
        // On success the RESULT_OK fragment result is set before pop so the previous screen can
        // refresh its payee list.
        if (fragment.getRow() == null) return;
        fragment.showProgressDialog("删除中");
        RequestHelper.getRxRequest().deletePayeePerson(fragment.getRow().getPayeeId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ErrorResponse errorResponse) {
                        super.onSuccess(errorResponse);
                        fragment.dismissProgressDialog();
                        ToastUtil.show("删除成功");
                        fragment.setFragmentResult(Activity.RESULT_OK, null);
                        fragment.pop();
                    }
                });
    }

    /**
     * 调用OSS图片服务器
     */
    private void uploadBankPhoto() {
        // No newly picked photo, for example when editing and keeping the stored image, means the
        // save goes straight to addOrEdit with no photo beans.
        if (path.isEmpty()) {
            addOrEdit(null, null);
            return;
        }

        // Photos are waiting but the OSS token request has not succeeded, so nothing is uploaded.
        if (mOSSInfo == null) {
            ToastUtil.show("数据异常，请退出重新进入!");
            return;
        }

        fragment.showProgressDialog("上传中");

        // Compression runs synchronously, so the loop runs on a worker executor instead of the
        // main thread.
        AppExecutors.getDefaultWorkExecutor().execute(() -> {
            // Stays true only if every entry in the map already finished uploading, such as on a
            // retry after a partial failure. In that case nothing new is sent and the save is
            // posted directly.
            boolean needBankPost = true;
            Set<String> keys = path.keySet();
            for (String key : keys) {
                ImageItemBean itemBean = path.get(key);
                // Example: front succeeded and back failed last time. On retry the front is
                // skipped and only the back is compressed and uploaded again.
                if (itemBean.isOssSuccess) {//去除上传成功
                    continue;
                }

                needBankPost = false;
                //压缩
                itemBean.url = ImageCompressor.compressSync(context, itemBean.url);
                //生成上传路径
                itemBean.ossSavePath = TpaTool.generateClaimInfoName(UserDataManager.get().getUserCardCode(), mBankAccount, key);
                //上传
                upload(itemBean);
            }

            // When at least one upload starts, the save is triggered from checkUploadSuccess
            // instead, once the last upload succeeds.
            if (needBankPost) {
                AppExecutors.getMainExecutor().execute(() -> {
                    addOrEdit(path.get(PIC_POSITIVE_KEY), path.get(PIC_BACK_KEY));
                });
            }
        });
    }

    /**
     * The upload path depends on mBankAccount, so isDataComplete must have run first; the save
     * flow keeps that order.
     */
    private void upload(ImageItemBean itemBean) {
        OssTaskManager.uploadAsync(context, mOSSInfo, itemBean.ossSavePath, itemBean.url, new OssCompleteListener<ImageItemBean>(itemBean) {
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                super.onFailure(putObjectRequest, e, e1);
                // Failure callbacks arrive off the UI thread. The progress dialog is closed and
                // the error shown on the UI thread, and the finished flags stay unchanged so a
                // retry re-sends only what failed.
                context.runOnUiThread(() -> {//在outer端来一个runOnUIThread
                    try {
                        fragment.dismissProgressDialog();
                        ToastUtil.show("上传图片失败:" + getErrorMessage(e, e1));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                });
            }

            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                super.onSuccess(putObjectRequest, result);
                // The success flag is set and checked on the main executor, so concurrent
                // completions are handled one at a time there.
                AppExecutors.getMainExecutor().execute(() -> {
                    param.isOssSuccess = true;
                    checkUploadSuccess();
                });
            }
        });
    }

    /**
     * Returns while any picked photo is still unfinished. Only the completion that finds every
     * entry done goes on to save.
     */
    private void checkUploadSuccess() {
        Collection<ImageItemBean> values = path.values();
        for (ImageItemBean value : values) {
            if (!value.isOssSuccess) {
                return;
            }
        }

        // The beans now carry their OSS paths. addOrEdit reads the front photo's ossSavePath for
        // payeeBankImgurl.
        addOrEdit(path.get(PIC_POSITIVE_KEY), path.get(PIC_BACK_KEY));
    }

    @Override
    public void requestNet() {
        //请求OSS的token
        binding.srlAoeCi.setRefreshing(true);
        // Fetches the OSS credentials that uploadBankPhoto needs; the spinner shows until the
        // request succeeds or fails.
        RequestHelper.getRxRequest().getPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<OSSInfo>(context) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        binding.srlAoeCi.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(OSSInfo ossInfo) {
                        super.onSuccess(ossInfo);
                        mOSSInfo = ossInfo;
                        binding.srlAoeCi.setRefreshing(false);
                    }
                });
    }

    @Override
    public void select(ProvinceSingle province) {
        mProvinceBean = province;
        if (province != null) {
            binding.claimInfoBankProvinceTv.setText(province.formatTwo());
        }
    }

    /**
     * Any branch and sub-branch text is cleared on a new bank, because those belong to the
     * previous bank and must be picked again.
     */
    public void updateOpenBank(BankBean result) {
        mSelectOpenBank = result;
        if (result != null) {
            binding.tvAoeAccountOpeningBank.setText(result.bankName);
            binding.claimInfoBranchTv.setText("");
            binding.claimInfoSubBranchTv.setText("");
        }
    }

    /**
     * Besides the sub-branch name, the sub-branch's province and city replace the bank region,
     * creating the bean if none exists yet.
     */
    public void updateSubBranch(BankBean result) {
        if (result == null) return;

        binding.claimInfoSubBranchTv.setText(result.bankDetailName);
        if (mProvinceBean == null) {
            mProvinceBean = new ProvinceSingle();
        }
        mProvinceBean.provinceCode = result.provinceCode;
        mProvinceBean.provinceName = result.provinceName;
        mProvinceBean.cityCode = result.cityCode;
        mProvinceBean.cityName = result.cityName;
        // A sub-branch without a province code leaves the region text empty, and the bank-city
        // check then asks for a region.
        binding.claimInfoBankProvinceTv.setText(StringUtil.isNull(mProvinceBean.provinceCode) ? "" : mProvinceBean.formatTwo());
    }

    /**
     * 新增或编辑
     */
    private void addOrEdit(ImageItemBean positivePhoto, ImageItemBean backPhoto) {
        // Sends one update call for both modes; the presence of the edit row decides whether the
        // identifying fields go along.
        fragment.showProgressDialog("保存中");
        NetParams params = new NetParams();
        // The identifying fields, the stored account type and any stored image URL are sent only
        // when editing an existing payee.
        if (fragment.getRow() != null) {
            //payeeId不为空为修改
            params.setNotNull("payeeId", fragment.getRow().getPayeeId());
            params.setNotNull("userId", fragment.getRow().getUserId());
            params.setNotNull("payeeCode", fragment.getRow().getPayeeCode());
            params.setNotNull("accountType", fragment.getRow().accountType);
            if (StringUtil.isNotNull(fragment.getRow().getPayeeBankImgurl())) {
                params.setNotNull("payeeBankImgurl", fragment.getRow().getPayeeBankImgurl());
            }
        }
        // Values cached by isDataComplete and the tags set by the pickers; accountType is set
        // again here from the current tag.
        params.setNotNull("payeeBank", mAccountOpenBank)
                .setNotNull("payeeName", mEntryName)
                .setNotNull("payeeCertid", mOpenBankIdCode)
                .setNotNull("payeeRelation", binding.claimRelationTv.getTag())
                .setNotNull("payeePatientRelation", binding.claimRelationPatientTv.getTag())
                .setNotNull("payeeBankAccount", mBankAccount)
                .setNotNull("branchBank", mBranchName)
                .setNotNull("subBranchBank", mSubBranchName)
                .setNotNull("accountType", binding.claimAccountTypeTv.getTag());

        // A front photo that finished uploading sends its OSS path under the same payeeBankImgurl
        // key used for the stored URL.
        if (positivePhoto != null && StringUtil.isNotNull(positivePhoto.ossSavePath)) {
            params.setNotNull("payeeBankImgurl", positivePhoto.ossSavePath);
        }

        // The region is sent whenever a bean exists, even if the bank-city row is hidden, for
        // example after updateSubBranch filled it.
        if (mProvinceBean != null) {
            params.setNotNull("bankProvinceId", mProvinceBean.provinceCode)
                    .setNotNull("bankCityId", mProvinceBean.cityCode);
        }

        RequestHelper.getRxRequest().updatePayeePerson(params.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ErrorResponse errorResponse) {
                        super.onSuccess(errorResponse);
                        fragment.dismissProgressDialog();

                        // The row decides the toast text; both branches set RESULT_OK and pop.
                        if (fragment.getRow() != null) {
                            ToastUtil.show("修改成功");
                        } else {
                            ToastUtil.show("添加成功");
                        }

                        fragment.setFragmentResult(Activity.RESULT_OK, null);
                        fragment.pop();
                    }
                });
    }

    /**
     * 验证完整性
     */
    private boolean isDataComplete(Runnable runnable) {
        //户主
        mEntryName = binding.etAoeEntryName.getText().toString().trim();
        // Each check shows its own toast and returns false at the first failure, so the user sees
        // one problem at a time.
        if (StringUtil.isNull(mEntryName)) {
            ToastUtil.show("请输入户名");
            return false;
        }

        // The name is trimmed before both checks; more than 50 characters is rejected.
        if (mEntryName.length() > 50) {
            ToastUtil.show("户名过长");
            return false;
        }

        //开户人身份号
        mOpenBankIdCode = binding.etAoeOpeningBankIdCodeText.getText().toString().trim();
        if (StringUtil.isNull(mOpenBankIdCode)) {
            ToastUtil.show("请输入开户人证件号");
            return false;
        }

        // Only when adding: a certificate number with any of the checkBank spaces is rejected
        // outright rather than silently cleaned.
        if (fragment.getRow() == null) {
            for (String space : checkBank) {
                if (mOpenBankIdCode.contains(space)) {
                    ToastUtil.show(context, "开户人证件号只可输入数字,请去掉空格！", Toast.LENGTH_SHORT);
                    return false;
                }
            }
        }
        // In edit mode the locked number can still hold spaces, and they are removed before the
        // length and identity checks.
        for (String space : checkBank) {
            mOpenBankIdCode = mOpenBankIdCode.replace(space, "");
        }
        // Checked after stripping; more than 30 characters is rejected.
        if (mOpenBankIdCode.length() > 30) {
            ToastUtil.show("请输入有效的开户人证件号");
            return false;
        }

        // Only when the applicant-relation row is visible must both the text and the code tag be
        // set.
        if (binding.claimRelationLl.getVisibility() == View.VISIBLE) {
            String releationStr = binding.claimRelationTv.getText().toString();
            if (StringUtil.isNull(releationStr) || binding.claimRelationTv.getTag() == null) {
                ToastUtil.show("请选择与申请人关系");
                return false;
            }

            // The "本人" check applies only when the stored user name is non-empty. Both the payee
            // name and the certificate number must then match the current user.
            if ("本人".equals(releationStr) && StringUtil.isNotNull(UserDataManager.get().getUserName())) {//关系为本人 才会做校验
                if (!mEntryName.equals(UserDataManager.get().getUserName()) ||
                        !mOpenBankIdCode.equals(UserDataManager.get().getPersonCertId())) {
                    ToastUtil.show("关系为本人，领款人与申请人信息不一致");
                    return false;
                }
            }
        }

        // Only when the patient-relation row is visible; the code tag must be set.
        if (binding.claimRelationPatientLl.getVisibility() == View.VISIBLE) {
            String releationStr = binding.claimRelationPatientTv.getText().toString();
            if (StringUtil.isNull(releationStr) || binding.claimRelationPatientTv.getTag() == null) {
                ToastUtil.show("请选择与就诊人关系");
                return false;
            }
        }

        //银行
        mAccountOpenBank = binding.tvAoeAccountOpeningBank.getText().toString().trim();
        // Any non-empty bank text passes, including prefilled text from an edit row.
        if (StringUtil.isNull(mAccountOpenBank)) {
            ToastUtil.show("请选择开户行");
            return false;
        }

        //验证分行和支行以及开户行动态地址是否可编辑
        if (!checkDynamicView()) {
            return false;
        }

        // The tag set by updateAccountText must be present as well as the label.
        String accountText = binding.claimAccountTypeTv.getText().toString();
        if (StringUtil.isNull(accountText) || binding.claimAccountTypeTv.getTag() == null) {
            ToastUtil.show("请选择账户类型");
            return false;
        }

        //银行卡卡号
        mBankAccount = binding.etAoeBankAccount.getText().toString().trim();

        // The label reads "账号" or "银行卡卡号" depending on the account type, so the prompts follow the
        // chosen type.
        String accountHint = binding.tvAoeBankAccountText.getText().toString();
        if (StringUtil.isNull(mBankAccount)) {
            ToastUtil.show("请输入" + accountHint);
            return false;
        }

        // As with the certificate number, spaces are rejected only when adding and removed in both
        // modes.
        if (fragment.getRow() == null) {
            for (String space : checkBank) {
                if (mBankAccount.contains(space)) {
                    ToastUtil.show(context, "只可输入数字,请去掉空格！", Toast.LENGTH_SHORT);
                    return false;
                }
            }
        }
        for (String space : checkBank) {
            mBankAccount = mBankAccount.replace(space, "");
        }
        // The limit is again 30 characters, counted after stripping.
        if (mBankAccount.length() > 30) {
            ToastUtil.show("请输入有效的" + accountHint);
            return false;
        }

        //照片
        if (StringUtil.isNull((String) binding.ivAoeCiPositivePic.getTag())) {
            // The subtitle text set by updateAccountText serves as the prompt. Only the front
            // photo is required.
            ToastUtil.show(binding.aoeClaimPhotoSubTitle.getText().toString());
            return false;
        }

        // Only when adding, and only for numbers that IDCardUtil.isIdCardSimple accepts as ID-card
        // format, is the embedded birth date checked.
        if (fragment.getRow() == null && IDCardUtil.isIdCardSimple(mOpenBankIdCode)) {
            //证件号格式合法时，校验出生日期
            String birth = IDCardUtil.getBirthByIdCard(mOpenBankIdCode);
            if (StringUtil.isNotNull(birth)) {
                if (DateUtils.isDate(birth, "yyyyMMdd")) {
                    Date birthDay = DateUtils.getDateByString(birth, "yyyyMMdd");
                    // A negative day count from DateUtils.daysBetween(today, birth date) shows the
                    // confirmation dialog instead of saving directly.
                    if (DateUtils.daysBetween(new Date(), birthDay) < 0) {
                        showCertValidDialog(runnable);
                        return false;
                    }
                } else {
                    // A birth string that is not a valid yyyyMMdd date also asks for confirmation.
                    showCertValidDialog(runnable);
                    return false;
                }
            }
        }
        // Only when every check passes does the save run right away. The dialog path returns false
        // and runs it only on confirm.
        runnable.run();
        return true;
    }

    private void showCertValidDialog(Runnable nextRunnable) {
        DialogUtil.showDoubleCustomDialog(context, "", "领款人证件号可能不规范，请确认是否保存？", new CommonDialog.DialogClickListener() {
            @Override
            public void onNegtiveClick() {

            }

            @Override
            public void onPositiveClick() {
                // Confirming continues the save despite the warning; cancelling leaves the form as
                // it is.
                if (nextRunnable != null) {
                    nextRunnable.run();
                }
            }
        });
    }

    /**
     * 设置账号界面的view
     */
    private void updateAccountText(String typeCode, String typeDesc) {
        // The code is parsed with 1 as the fallback. The tag stores the integer, which addOrEdit
        // sends as accountType.
        int accountType = ParseUtil.parseStringToInt(typeCode, 1);

        binding.claimAccountTypeTv.setText(typeDesc);
        binding.claimAccountTypeTv.setTag(accountType);

        // Type 2 is the passbook. Every other value, including the fallback 1, is shown as a bank
        // card.
        if (accountType == 2) {//存折
            binding.tvAoeBankAccountText.setText("账号");
            binding.aoeClaimPhotoTitle.setText("存折照片");
            binding.aoeClaimPhotoSubTitle.setText("请上传带完整账号的存折页照片");
            binding.etAoeBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Passbook accounts also accept '-' besides digits and '*'; bank cards allow only
            // digits and '*'.
            binding.etAoeBankAccount.setKeyListener(DigitsKeyListener.getInstance("0123456789*-"));
        } else {
            binding.tvAoeBankAccountText.setText("银行卡卡号");
            binding.aoeClaimPhotoTitle.setText("银行卡照片");
            binding.aoeClaimPhotoSubTitle.setText("请上传带完整卡号的银行卡照片");
            binding.etAoeBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etAoeBankAccount.setKeyListener(DigitsKeyListener.getInstance("0123456789*"));
        }
    }

    /**
     * 验证分行和支行以及开户行动态地址
     */
    private boolean checkDynamicView() {
        // Each row is checked only when visible. The cached branch names are refreshed only inside
        // these checks.
        if (binding.claimInfoBranchLl.getVisibility() == View.VISIBLE) {
            mBranchName = binding.claimInfoBranchTv.getText().toString();

            if (StringUtil.isNull(mBranchName)) {
                ToastUtil.show("请选择分行");
                return false;
            }
        }

        if (binding.claimInfoSubBranchLl.getVisibility() == View.VISIBLE) {
            mSubBranchName = binding.claimInfoSubBranchTv.getText().toString();

            if (StringUtil.isNull(mSubBranchName)) {
                ToastUtil.show("请选择支行");
                return false;
            }
        }

        //开户行地址
        if (binding.fragmentAoeBankAddressLl.getVisibility() == View.VISIBLE) {
            // The region counts as chosen only if a bean exists, it has a province code and the
            // display text is non-empty.
            String accountBankAddress = binding.claimInfoBankProvinceTv.getText().toString().trim();
            if (mProvinceBean == null || StringUtil.isNull(mProvinceBean.provinceCode) || StringUtil.isNull(accountBankAddress)) {
                ToastUtil.show("请选择您的开户地");
                return false;
            }
        }

        // Hidden rows add no requirement, so a config with none of the three rows always passes
        // here.
        return true;
    }
}
