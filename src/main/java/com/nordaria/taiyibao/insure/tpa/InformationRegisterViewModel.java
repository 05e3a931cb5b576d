/*
 * Runs a claim registration form: it loads the claim slip and user data, lets the user pick a
 * patient, an out time and a policy, reveals the fields the policy's ClaimRuleConfig asks for,
 * validates them into one PhotoClaimsParam, and runs server checks before opening the photo claims
 * page. Loading goes initData → request → getClaimSlipInfo, then getInitData or getUserInfo, plus
 * refreshPatientInfo. Picking a date (setOutTime) clears the config and reloads policies. Picking
 * a policy (setApplyPolicyText → refreshPage) loads the config, then finalSetApplyPolicy and
 * initRuleConfig build the rows. Submitting goes onClick → checkClaimCount → checkClaimApplyInfo →
 * checkAndNext → checkInsuranceAuthor → startNext, sharing mPhotoParams, fragment.mSelectOutTime,
 * the TpaViewModel rule config and row visibility, which decides which fields are validated.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.pickerview.view.OptionsPickerView;
import com.nordaria.pickerview.view.TimePickerView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.manager.ProvinceManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.FragmentInformationRegisterBinding;
import com.nordaria.taiyibao.insure.ClaimNotesDialog;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimApplyBean;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimRuleConfig;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimSlipBean;
import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimsParam;
import com.nordaria.taiyibao.insure.tpa.bean.PolicyBean;
import com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsFragment;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.ProvinceSingle;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.NetParams;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.util.TextUtil;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.taiyibao.widget.OptionPickerHelper;
import com.nordaria.taiyibao.widget.TimePickerHelper;
import com.nordaria.taiyibao.widget.ProvincePicker;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.IOperateClickListener2;
import com.nordaria.utils.KeybordUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.ParseUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 信息登记 ViewModel
 */
public class InformationRegisterViewModel extends BaseFragmentViewModel<InformationRegisterFragment, FragmentInformationRegisterBinding> implements ProvincePicker.OnProvinceSelectListener {
    
    private static final String TAG = "InformationRegisterViewModel";
    
    // 用于照片理赔页面变量
    private final PhotoClaimsParam mPhotoParams;
    
    // 管理模块
    private TpaViewModel mTpaViewModel;
    
    // 保单选择器
    private SlipPickerDialog mPolicyPickerDialog;
    
    // 申请类型选择器
    private OptionsPickerView<OptionTeamBean> mApplyPickerView;
    
    // 申请治疗的选择器
    private OptionsPickerView<OptionTeamBean> mApplyTreatPicker;
    
    // 出险时间选择器
    private TimePickerView mOutTimePicker;
    
    // 出险原因选择器
    private OptionsPickerView<OptionTeamBean> mRiskPicker;
    
    // 出险人状况的选择器
    private OptionsPickerView<OptionTeamBean> mRiskStatePicker;
    
    // 是否报案相关单位
    private RiskReportedDialog mReportedDialog;
    
    // 报案单位的选择器
    private OptionsPickerView<OptionTeamBean> mReportedUnitPicker;
    
    // 领取方式的选择器
    private OptionsPickerView<OptionTeamBean> mClaimWayPicker;
    
    // 就诊医院的选择器
    private ProvincePicker mHospitalProvincePicker;
    
    // 扣减账户选择器
    private OptionsPickerView<OptionTeamBean> mDeduAccountPickerView;
    
    // 用户信息
    private UserInfo mUserInfo;
    // 所有申请保单数据
    private List<PolicyBean> mPolicyItems = new ArrayList<>();
    
    // 省市区三级联动选择器
    private ProvincePicker mProvincePickerView;
    // 选中的省市区
    private ProvinceSingle mSelectedProvinceBean;
    
    /**
     * Built lazily in checkInsuranceAuthor and reused across submits; onActivityResult dismisses
     * it and sets it to null after a successful signature, so the next authorization builds a
     * fresh dialog.
     */
    private InsuranceAuthorDialog mAuthorDialog;
    
    /**
     * Policy whose rule config has loaded; finalSetApplyPolicy sets it and
     * setApplyPolicyText(null) clears it. setSpecialRiskContent reads its insuranceName to decide
     * whether to auto-build the risk summary.
     */
    private PolicyBean mSelectPolicyItem;
    
    // 出险概况计数监听
    private TextWatcher mRiskContentCountWatcher;
    
    /**
     * One watcher is shared by the out time, apply type, risk cause and hospital name fields
     * (attached in initListener), so a change to any of the four rebuilds the risk summary text.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on typing and on every programmatic setText of a watched field, including the
            // resets in setOutTime and initRuleConfig; setSpecialRiskContent itself returns early
            // unless the risk content row is visible and the policy's insurer matches.
            setSpecialRiskContent();
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            // nothing
        }
    };
    
    /**
     * The fragment may pass null; a fresh PhotoClaimsParam is used then, so the rest of the class
     * never null-checks mPhotoParams. This one final object collects every answer and is handed to
     * the photo claims page as is.
     */
    public InformationRegisterViewModel(InformationRegisterFragment fragment, FragmentInformationRegisterBinding binding, PhotoClaimsParam photoParam) {
        super(fragment, binding);
        this.mPhotoParams = photoParam == null ? new PhotoClaimsParam() : photoParam;
    }
    
    /**
     * Sets labels, then starts the async load chain and attaches the text watchers; the network
     * callbacks are delivered on the main thread afterwards, so the watchers are already in place
     * when results fill the fields.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // toolbar
        binding.infoRegisterToolbar.setTitle(context.getResources().getString(2131886604));
        binding.infoRegisterToolbar.toolbar.setTitle("");
        binding.infoRegisterToolbar.toolbar.setNavigationOnClickListener(new BaseFragmentViewModel.PopBackClickListener());
        // SD保单需要提示用户输入“发票时间”而不是“出险时间”
        if (UserDataManager.get().isSDSlip()) {
            // For an SD slip the same date field is relabelled as invoice time; the date is still
            // stored in mSelectOutTime, and the submit toast formats this title text so its
            // message matches the label shown.
            binding.registerOutTimeTitle.setText("发票时间");
            binding.registerApplyPolicyTv.setHint(fragment.getString(2131886830, "发票"));
        } else {
            binding.registerOutTimeTitle.setText("出险时间");
            binding.registerApplyPolicyTv.setHint(fragment.getString(2131886830, "出险"));
        }
        //下拉刷新
        binding.srlIr.setColorSchemeColors(0xFF3B90E1);
        // Swipe-to-refresh is disabled and only coloured; getInitData's error path still calls
        // setRefreshing(false) on it.
        binding.srlIr.setEnabled(false);
        // 填充数据
        request();
        // 初始化监听器
        initListener();
    }
    
    /**
     * Left empty because loading is started from initData through request().
     */
    @Override
    public void requestNet() {
        // nothing
    }
    
    /**
     * Dispatches taps by view id; rows built by initRuleConfig (treatment, cause, state,
     * reporting, claim way, hospital, deduction account, address) get their own listeners there,
     * so only the ids below arrive here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_apply_policy_ll: // 选择申请保单
                // Policies are fetched per out time in getPolicyFromOutDate, so without a date
                // mPolicyItems would be empty or belong to an earlier date.
                if (fragment.mSelectOutTime == null) {
                    ToastUtil.show("请先选择出险时间");
                    break;
                }
                if (ListUtil.isEmpty(mPolicyItems)) {
                    ToastUtil.show("暂无可申请的保单");
                    break;
                }
                // The dialog is created once around mPolicyItems; later taps pass the current list
                // again because getPolicyFromOutDate clears and refills it on each date change.
                if (mPolicyPickerDialog == null) {
                    // 创建保单选择器
                    mPolicyPickerDialog = new SlipPickerDialog(context, mPolicyItems, bean -> {
                        // A null pick is ignored; otherwise setApplyPolicyText may ask for
                        // confirmation before loading that policy's rule config.
                        if (bean == null) return;
                        setApplyPolicyText(bean);
                    });
                } else {
                    mPolicyPickerDialog.setOptionItems(mPolicyItems);
                }
                mPolicyPickerDialog.show();
                break;
            
            case R.id.register_apply_ll: // 申请类型的选择器
                // mApplyPickerView exists only after initRuleConfig has run for a chosen policy,
                // so before that the tap does nothing.
                if (mApplyPickerView != null) {
                    mApplyPickerView.show();
                }
                break;
            
            case R.id.register_out_time_ll: // 出险时间选择器
                // The out time needs a patient first because getPolicyFromOutDate sends the
                // patient's name and cert id along with the date.
                if (fragment.getPatientInformation() == null) {
                    ToastUtil.show("请先选择就诊人信息");
                    return;
                }
                if (mOutTimePicker == null) {
                    // The picker allows dates from TimePickerHelper's default start up to the
                    // current moment, so no future date can be chosen; a pick goes through
                    // setOutTime, which drops the chosen policy and its config rows.
                    mOutTimePicker = TimePickerHelper.createBuilder(context, (date, v1) -> setOutTime(date))
                            .setRangDate(TimePickerHelper.getDefaultStartDate(), Calendar.getInstance())
                            .build();
                }
                mOutTimePicker.show();
                break;
            case R.id.register_patient_ll:  //就诊人信息
                // Returns a picked patient.
                fragment.startForResult(PatientInformationFragment.newInstance(fragment.getPatientInformation()), InformationRegisterFragment.REQUEST_CODE_PATIENT_LIST);
                break;
            case R.id.register_claim_ll:  //领款人信息
                // The keyboard is closed before the payee list page opens; the picked payee comes
                // back through REQUEST_CODE_CLAIM_LIST.
                KeybordUtil.closeKeybord(context);
                fragment.startForResult(ClaimInformationFragment.newInstance(fragment.getClaimInformationInfo()), InformationRegisterFragment.REQUEST_CODE_CLAIM_LIST);
                break;
            case R.id.register_submit_btn: { // 下一步
                // mUserInfo is null until getInitData or getUserInfo returns, and taps are ignored
                // silently until then; claimEqual and the user name written at the end both read
                // it.
                if (mUserInfo == null) return;
                if (fragment.getPatientInformation() == null) {
                    ToastUtil.show(getString(2131886831));
                    return;
                }
                // A null config passes a null field list to checkDataComplete, which then decides
                // completeness on its own rules.
                ClaimRuleConfig ruleConfig = getTpaViewModel().getConfigValue();
                // 只有就诊人信息字段完整时，才允许提交
                if (!fragment.getPatientInformation().checkDataComplete(ruleConfig == null ? null : ruleConfig.patientInformationConfigurationList)) {
                    // The dialog sends the user to edit this same patient; the edited row returns
                    // to the fragment under REQUEST_CODE_PATIENT_EDIT and submission must be
                    // started again.
                    DialogUtil.showSingleCustomDialog(context, "提示", "该就诊人信息不完整，请补充", "去补充", v1 -> {
                        fragment.startForResult(AddOrEditPatientInformationFragment.newInstance(fragment.getPatientInformation()), InformationRegisterFragment.REQUEST_CODE_PATIENT_EDIT);
                    });
                    return;
                }
                // checkPatientSign records needPatientSign on mPhotoParams as a side effect; its
                // only return value is true, so this line does not end submission.
                if (!checkPatientSign()) return;
                // 出险时间
                if (StringUtil.isNull(binding.registerOutTimeTv.getText().toString()) || fragment.mSelectOutTime == null) {
                    // The message takes the current title text, so for an SD slip it names invoice
                    // time rather than out time.
                    ToastUtil.show(fragment.getString(2131886829,
                            binding.registerOutTimeTitle.getText().toString()));
                    return;
                }
                // 申请的保单
                if (StringUtil.isNull(binding.registerApplyPolicyTv.getText().toString()) || StringUtil.isNull(mPhotoParams.getSlipCodeTemp())) {
                    // Both the shown policy number and slipCodeTemp must be set;
                    // setApplyPolicyText(null), called on every date change, clears both.
                    ToastUtil.show("请选择申请保单");
                    return;
                }
                // refreshPage posts null here when the config request fails, which lands in this
                // check.
                ClaimRuleConfig config = getTpaViewModel().getRuleConfig().getValue();
                if (config == null) {
                    ToastUtil.show("配置数据为空，请重新选择申请保单！");
                    return;
                }
                // 申请类型
                if (binding.registerApplyLl.getVisibility() == View.VISIBLE) {
                    String type = binding.registerApplyTv.getText().toString().trim();
                    // The applicant type is -1 when the picked code did not parse as an int (see
                    // initRuleConfig), so -1 counts as not chosen.
                    if (StringUtil.isNull(type) || mPhotoParams.getApplicantType() == -1) {
                        ToastUtil.show(getString(2131886827));
                        return;
                    }
                }
                // 申请治疗
                if (binding.registerApplyTreatLl.getVisibility() == View.VISIBLE) {
                    // Each block below follows the same rule: a visible row is required and copied
                    // into mPhotoParams, while a hidden row has its value cleared so a value kept
                    // from an earlier policy is not sent in checkClaimApplyInfo.
                    String type = binding.registerApplyTreatTv.getText().toString();
                    String code = mPhotoParams.getApplyTreatmentType();
                    if (StringUtil.isNull(type) || StringUtil.isNull(code)) {
                        ToastUtil.show("请选择申请类型和治疗类型");
                        return;
                    }
                } else
                    mPhotoParams.setApplyTreatmentType(null);
                // 出险原因
                if (binding.registerRiskCauseLl.getVisibility() == View.VISIBLE) {
                    String type = binding.registerRiskCauseTv.getText().toString();
                    String code = mPhotoParams.getDamageName();
                    if (StringUtil.isNull(type) || StringUtil.isNull(code)) {
                        ToastUtil.show("请选择出险原因");
                        return;
                    }
                } else
                    mPhotoParams.setDamageName(null);
                // 疾病
                if (binding.registerDiseaseLl.getVisibility() == View.VISIBLE) {
                    String disease = binding.registerDiseaseEt.getText().toString().trim();
                    if (StringUtil.isNull(disease)) {
                        ToastUtil.show("请填写疾病");
                        return;
                    }
                    mPhotoParams.setDisease(disease);
                } else {
                    mPhotoParams.setDisease("");
                }
                // 出险人状况
                if (binding.registerRiskStateLl.getVisibility() == View.VISIBLE) {
                    String condition = binding.registerRiskStateTv.getText().toString();
                    if (StringUtil.isNull(condition) || mPhotoParams.getPersonCondition() == null) {
                        ToastUtil.show("请选择出险人状况");
                        return;
                    }
                } else
                    mPhotoParams.setPersonCondition(null);
                // 发票数量
                if (binding.registerInvoiceNumLl.getVisibility() == View.VISIBLE) {
                    String input = binding.registerInvoiceNumEt.getText().toString().trim();
                    if (StringUtil.isNull(input)) {
                        ToastUtil.show("请填写发票数量");
                        return;
                    }
                    // The count must be in 1..50 inclusive; for example 0 or 51 stops submission,
                    // while 50 is kept.
                    int num = ParseUtil.parseStringToInt(input);
                    if (num < 1 || num > 50) {
                        ToastUtil.show("发票数量最小1张最大50张");
                        return;
                    }
                    mPhotoParams.setInvoiceNum(num);
                } else
                    mPhotoParams.setInvoiceNum(0);
                // 发票金额
                if (binding.registerInvoiceMoneyLl.getVisibility() == View.VISIBLE) {
                    String input = binding.registerInvoiceMoneyEt.getText().toString().trim();
                    if (StringUtil.isNull(input)) {
                        ToastUtil.show("请填写发票金额");
                        return;
                    }
                    // The amount must be in 1..10000 yuan, and the input filter in initRuleConfig
                    // already limits it to two decimals.
                    double money = ParseUtil.parseStringToDouble(input);
                    if (money < 1 || money > 10000) {
                        ToastUtil.show("发票金额最少1元最大10000元");
                        return;
                    }
                    try {
                        // Going through Double.toString keeps the typed decimal, so 12.3 becomes
                        // BigDecimal 12.3 rather than the binary expansion of the double; a
                        // conversion failure is only logged and the earlier amount stays in
                        // mPhotoParams.
                        mPhotoParams.setInvoiceMoney(new BigDecimal(Double.toString(money)));
                    } catch (Exception e) {
                        PKLogUtil.e(TAG, e.getMessage(), e);
                    }
                } else
                    mPhotoParams.setInvoiceMoney(null);
                // 是否报案
                if (binding.registerRiskReportedLl.getVisibility() == View.VISIBLE) {
                    String reported = binding.registerRiskReportedTv.getText().toString();
                    if (StringUtil.isNull(reported)) {
                        ToastUtil.show("请确认事故是否已报相关单位");
                        return;
                    }
                    // Any reply text containing the yes word maps to 1 and anything else to 0,
                    // matching the value the RiskReportedDialog callback stores.
                    mPhotoParams.setReportRelatedUnit(reported.contains("是") ? 1 : 0);
                } else
                    mPhotoParams.setReportRelatedUnit(null);
                // 报案单位
                if (binding.registerRiskReportedUnitLl.getVisibility() == View.VISIBLE) {
                    String reportedUnit = binding.registerRiskReportedUnitTv.getText().toString();
                    // The related unit type is set only by mReportedUnitPicker, so a label with no
                    // picked code is refused.
                    if (StringUtil.isNull(reportedUnit) //
                            || mPhotoParams.getRelatedUnitType() == null) {
                        ToastUtil.show("请选择相关赔付单位");
                        return;
                    }
                } else
                    mPhotoParams.setRelatedUnitType(null);
                // 公司名称
                if (binding.registerCompanyNameLl.getVisibility() == View.VISIBLE) {
                    String companyName = binding.registerCompanyNameEt.getText().toString().trim();
                    if (StringUtil.isNull(companyName)) {
                        ToastUtil.show("请填写公司名称");
                        return;
                    }
                    // The company name row is visible only when the chosen reporting unit is the
                    // insurance company entry, so this name is required only in that case.
                    mPhotoParams.setRelatedInsCorp(companyName);
                } else
                    // 如果隐藏了字段，则清空数据
                    mPhotoParams.setRelatedInsCorp("");
                // 出险概况
                if (binding.registerRiskContentLl.getVisibility() == View.VISIBLE) {
                    // The text is not trimmed here, unlike the other fields, so the stored
                    // description keeps any leading or trailing spaces.
                    String riskContent = binding.registerRiskContentEt.getText().toString();
                    if (StringUtil.isNull(riskContent)) {
                        ToastUtil.show("请填写出险概况");
                        return;
                    }
                    mPhotoParams.setDamageDescription(riskContent);
                } else
                    // 如果隐藏了字段，则清空数据
                    mPhotoParams.setDamageDescription("");
                // 领款人
                if (binding.registerPayeeLl.getVisibility() == View.VISIBLE) {
                    // 领款人信息是否选择了
                    if (fragment.getClaimInformationInfo() == null) {
                        ToastUtil.show(getString(2131886828));
                        return;
                    }
                    // Payee completeness is judged against the whole rule config, while the
                    // patient check above uses only its field list.
                    if (!fragment.getClaimInformationInfo().checkDataComplete(config)) {
                        DialogUtil.showSingleCustomDialog(context, "提示", "该领款信息不完整，请补充", "去补充", v1 -> {
                            fragment.startForResult(AddOrEditClaimInformationFragment.newInstance(fragment.getClaimInformationInfo()), InformationRegisterFragment.REQUEST_CODE_CLAIM_EDIT);
                        });
                        return;
                    }
                    // 领取方式
                    if (binding.registerClaimWayLl.getVisibility() == View.VISIBLE) {
                        String claimWay = binding.registerClaimWayTv.getText().toString();
                        if (StringUtil.isNull(claimWay) //
                                || StringUtil.isNull(mPhotoParams.getPaymentMethod())) {
                            ToastUtil.show("请选择领款方式");
                            return;
                        }
                        // "Applicant collects" needs the payee to match the logged-in user
                        // (claimEqual); "patient collects" needs the payee to match the patient by
                        // cert id, ignoring case, and by exact name (claimAndPatientEqual).
                        if ("申请人代领取".equals(claimWay) && !claimEqual()) {
                            ToastUtil.show("请选择就诊人关系为本人的银行卡信息");
                            return;
                        }
                        if ("就诊人本人领取".equals(claimWay) && !claimAndPatientEqual()) {
                            ToastUtil.show("请选择就诊人本人银行卡信息");
                            return;
                        }
                    } else
                        mPhotoParams.setPaymentMethod(null);
                    
                    // 判断领款信息是否需要校验申请人
                    if (config.checkClaimIsSelf() && !claimEqual()) {
                        ToastUtil.show("请选择本人银行卡信息");
                        return;
                    }
                    // The payee is stored only after all checks pass, including the config rule
                    // that forces the payee to be the logged-in user.
                    mPhotoParams.setClaimInformationInfo(fragment.getClaimInformationInfo());
                } else {
                    // A hidden payee row clears both the payee and the claim way, so neither
                    // reaches checkClaimApplyInfo or the next page.
                    mPhotoParams.setClaimInformationInfo(null);
                    mPhotoParams.setPaymentMethod(null);
                }
                
                // 如果字段配置了就诊医院，则需要选择就诊医院
                if (binding.infoRegisterHospitalLl.getVisibility() == View.VISIBLE) {
                    // 省市区
                    if (StringUtil.isNull(binding.infoHospitalProvinceTv.getText().toString()) || StringUtil.isNull(mPhotoParams.getHospitalProvinceCode())) {
                        // The province text and its code are set together by the hospital
                        // ProvincePicker callback, so either missing means no region was picked.
                        ToastUtil.show("请选择就诊医院");
                        return;
                    }
                    // 医院名称
                    String detailAddress = binding.infoHospitalNameEt.getText().toString().trim();
                    if (StringUtil.isNull(detailAddress)) {
                        ToastUtil.show("请填写医院名称");
                        return;
                    }
                    // Only the hospital name is stored here; the province and city codes were
                    // already written by the picker callback.
                    mPhotoParams.setHospital(detailAddress);
                } else {
                    mPhotoParams.setHospitalProvinceCode(null);
                    mPhotoParams.setHospital("");
                }
                // 扣减账户
                if (binding.registerDeduAccountLl.getVisibility() == View.VISIBLE) {
                    String deduAccount = binding.registerDeduAccountTv.getText().toString();
                    if (StringUtil.isNull(deduAccount) //
                            || mPhotoParams.getDeduAccount() == null) {
                        ToastUtil.show("请选择允许扣减的理赔账户");
                        return;
                    }
                } else
                    mPhotoParams.setDeduAccount(null);
                // 个人联系地址
                if (binding.registerAddressView.fragmentInfoRegisterAddressView.getVisibility() == View.VISIBLE) {
                    // The address is only checked for presence here; it is not put into
                    // mPhotoParams but sent later by updateInsuPerson.
                    if (mSelectedProvinceBean == null) {
                        ToastUtil.show("请选择省市区");
                        return;
                    } else {
                        String address = binding.registerAddressView.fragmentInfoRegisterAddressEt.getText().toString();
                        if (StringUtil.isNull(address)) {
                            ToastUtil.show("请输入详细地址");
                            return;
                        }
                    }
                }
                
                // The last fields are written only once every visible field has passed.
                mPhotoParams.setPkecUserName(mUserInfo.userName);
                mPhotoParams.setPatientInformation(fragment.getPatientInformation());
                // The out time goes as epoch milliseconds in string form, the same form
                // getPolicyFromOutDate sends.
                mPhotoParams.setOutTime(String.valueOf(fragment.mSelectOutTime.getTime()));
                // Reset on each submit so a cap accepted in an earlier showInvoiceMoneyDialog
                // round is not carried into this one; only that dialog sets it to 1.
                mPhotoParams.agreePayLimit = null;
                
                // The server checks run one after another from here: claim count, then the apply
                // info, then checkAndNext.
                checkClaimCount(mPhotoParams.getSlipCodeTemp(), fragment.getPatientInformation().getRecognizeeCertid());
                break;
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the authorization signature is handled here. Other results reach the
        // fragment by other routes.
        if (requestCode == InformationRegisterFragment.REQUEST_CODE_AUTHOR
                && resultCode == Activity.RESULT_OK) {
            // Dropping the dialog reference makes checkInsuranceAuthor build a new one for any
            // later authorization.
            if (mAuthorDialog != null) {
                mAuthorDialog.dismiss();
                mAuthorDialog = null;
            }
            if (data != null) {
                String url = data.getStringExtra("claimAuthorUrl");
                PKLogUtil.d(TAG, "返回的保险赔款权益转让url: " + url);
                // The URL is stored even when the extra is missing, so the next page may get null;
                // checkInsuranceAuthor clears it at the start of each pass.
                mPhotoParams.setClaimAuthorUrl(url);
            }
            // The flow moves on only after a RESULT_OK signature; a cancelled signature leaves the
            // user on this page with the dialog still open.
            startNext();
        }
    }
    
    /**
     * Reloads the payee list and keeps the current payee only if findMatchRow finds it in the
     * fresh list; an empty or null result sets the payee to null. The progress dialog is dismissed
     * on both success and error.
     */
    protected void refreshClaimInfo(boolean isShowDialog) {
        if (isShowDialog) fragment.showProgressDialog("加载中");
        TpaViewModel.getPayeeList(new PKSubscriber<ClaimInformationData>(context) {
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fragment.dismissProgressDialog();
            }
            
            @Override
            public void onSuccess(ClaimInformationData result) {
                super.onSuccess(result);
                fragment.dismissProgressDialog();
                ClaimInformationData.Row row = null;
                if (result != null && ListUtil.isNotEmpty(result.getRow())) {
                    row = ClaimInformationData.findMatchRow(result.getRow(), fragment.getClaimInformationInfo());
                }
                fragment.setClaimInformationInfo(row);
            }
        });
    }
    
    /**
     * Same pattern as refreshClaimInfo for patients; request() calls it without a progress dialog
     * once the slip info has loaded.
     */
    protected void refreshPatientInfo(boolean isShowDialog) {
        if (isShowDialog) fragment.showProgressDialog("加载中");
        TpaViewModel.getPatientList(new PKSubscriber<PatientInformationData>(context) {
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fragment.dismissProgressDialog();
            }
            
            @Override
            public void onSuccess(PatientInformationData result) {
                super.onSuccess(result);
                fragment.dismissProgressDialog();
                PatientInformationData.Row row = null;
                if (result != null && ListUtil.isNotEmpty(result.getRow())) {
                    row = PatientInformationData.findMatchRow(result.getRow(), fragment.getPatientInformation());
                }
                fragment.setPatientInformation(row);
            }
        });
    }
    
    /**
     * Renders the patient name and details. When a patient is set and isRefresh is true, it
     * replays setOutTime with the stored date, which drops the chosen policy and config rows and
     * reloads policies for this patient; with no date picked yet, setOutTime ignores the null.
     */
    public void fillPatientInfo(PatientInformationData.Row patientBean, boolean isRefresh) {
        binding.registerPatientNameTv.setText(patientBean != null ? patientBean.getRecognizeeName() : "");
        InformationRegisterViewHolder.fillPatientInfo(context, patientBean, binding.fragmentInfoRegisterPatientLl);
        // 如果就诊人存在且是刷新，那么按出险时间重新加载保单列表
        if (fragment.getPatientInformation() != null && isRefresh) {
            setOutTime(fragment.mSelectOutTime);
        }
    }
    
    /**
     * Renders the payee name and details; a null payee empties the name text.
     */
    public void fillClaimInfo(ClaimInformationData.Row claimInfo) {
        // 领款人选择
        binding.registerClaimUsernameTv.setText(claimInfo != null ? claimInfo.getPayeeName() : "");
        InformationRegisterViewHolder.fillClaimInfo(context, claimInfo, binding.registerClaimDetailLl);
    }
    
    // 初始化各种监听
    private void initListener() {
        // 当数据发生变化时, 改变拼接文案
        binding.registerOutTimeTv.addTextChangedListener(textWatcher);
        // Called once from initData, and the watchers are never removed, so calling this again
        // would attach textWatcher twice to each field.
        binding.registerApplyTv.addTextChangedListener(textWatcher);
        binding.registerRiskCauseTv.addTextChangedListener(textWatcher);
        binding.infoHospitalNameEt.addTextChangedListener(textWatcher);
    }
    
    /**
     * Slip info must load first. A resubmission loads only the user info, while a new claim loads
     * the user info and the rule config for the slip. The patient list is refreshed in both cases;
     * if slip info fails, getClaimSlipInfo pops the page and none of this runs.
     */
    private void request() {
        getClaimSlipInfo((showUseOldLogic, slipCode) -> {
            if (fragment.mIsFromResubmit) {
                getUserInfo();
            } else {
                getInitData(showUseOldLogic, slipCode);
            }
            refreshPatientInfo(false);
        });
    }
    
    /**
     * 获取理赔必要的参数
     *
     * @param showUseOldLogic 为 true 时使用用户信息中的保单号
     * @param slipCode        本次申请保单号
     */
    private void getInitData(boolean showUseOldLogic, String slipCode) {
        // Chains two requests: the user info, then the rule config for the chosen slip code. The
        // config is posted to the shared TpaViewModel; this method itself does not call
        // initRuleConfig, which runs from refreshPage after a policy is picked.
        RequestHelper.getRxRequest().getUserInfo()
                .flatMap(userInfo -> {
                    // Set inside flatMap on the io thread, before the main-thread callback reads
                    // it in initUserInfoView.
                    mUserInfo = userInfo;
                    // With showUseOldLogic true the slip code comes from the user's profile, so
                    // getClaimSlipInfo accepts an empty fieldDisplaySlipCode in that case;
                    // otherwise the given code is used.
                    String applySlipCode = showUseOldLogic ? userInfo.getSlipCode() : slipCode;
                    return RequestHelper.getRxRequest().getClaimRuleConfig(applySlipCode);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<ClaimRuleConfig>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 取消刷新
                        binding.srlIr.setRefreshing(false);
                    }
                    
                    @Override
                    public void onNexted(ClaimRuleConfig bean) {
                        super.onNexted(bean);
                        // 填充用户信息
                        initUserInfoView(mUserInfo);
                        // A null config is not posted, so the shared value keeps whatever it held
                        // before.
                        if (bean != null) getTpaViewModel().getRuleConfig().postValue(bean);
                    }
                }.loading(context));
    }
    
    /**
     * Resubmission path: only the applicant name is filled, with no rule config request.
     */
    private void getUserInfo() {
        RequestHelper.getRxRequest().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<UserInfo>(context) {
                    @Override
                    public void onSuccess(UserInfo result) {
                        super.onSuccess(result);
                        mUserInfo = result;
                        // 填充用户信息
                        initUserInfoView(mUserInfo);
                    }
                });
    }
    
    /**
     * Exactly one policy is picked automatically; with two or more the user must choose in
     * SlipPickerDialog.
     */
    private void initPolicyView() {
        if (ListUtil.isNotEmpty(mPolicyItems) && mPolicyItems.size() == 1) {
            setApplyPolicyText(mPolicyItems.get(0));
        }
    }
    
    /**
     * Applies one policy's config row by row: a row the config enables is shown, its picker is
     * built preselected from the value already in mPhotoParams so answers survive a reload or
     * resubmission, and its tap listener is set; a row it disables is hidden and its value
     * cleared. refreshPage calls this after each successful config load, right after
     * clearPageConfig hid everything.
     */
    private void initRuleConfig(ClaimRuleConfig config) {
        if (config.showRiskProfile()) {
            binding.registerRiskContentLl.setVisibility(View.VISIBLE);
            // 出险概况 输入时计数
            binding.registerRiskContentEt.removeTextChangedListener(mRiskContentCountWatcher);
            mRiskContentCountWatcher = new TextWatcher() {
                
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the current length against 100, e.g. 37 characters display as
                    // "37/100"; the count is only shown, not enforced here.
                    binding.registerRiskContentCount.setText(String.format(Locale.getDefault(), "%d/100",
                            s == null ? 0 : s.length()));
                }
                
                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            binding.registerRiskContentEt.addTextChangedListener(mRiskContentCountWatcher);
            
            if (StringUtil.isNotNull(mPhotoParams.getDamageDescription())) {
                binding.registerRiskContentEt.setText(mPhotoParams.getDamageDescription());
            }
        } else {
            binding.registerRiskContentLl.setVisibility(View.GONE);
            mPhotoParams.setDamageDescription("");
        }
        
        // 申请类型
        binding.registerApplyLl.setVisibility(View.VISIBLE);
        mApplyPickerView = OptionPickerHelper.initPickerWithListener(context, config.registVisitType,
                OptionTeamBean.getIndexFromItemCode(config.registVisitType, String.valueOf(mPhotoParams.getApplicantType())),
                (list, index, bean) -> {
                    if (bean != null) {
                        binding.registerApplyTv.setText(bean.getPickerViewText());
                        // A code that is not a number becomes -1, which submit treats as not
                        // chosen.
                        mPhotoParams.setApplicantType(ParseUtil.parseStringToInt(bean.getOptionItemCode(), -1));
                    }
                });
        
        // 申请治疗
        if (config.showApplyTreat()) {
            binding.registerApplyTreatLl.setVisibility(View.VISIBLE);
            mApplyTreatPicker = OptionPickerHelper.initPickerWithListener(context, config.applyTreatmentType,
                    OptionTeamBean.getIndexFromItemCode(config.applyTreatmentType, mPhotoParams.getApplyTreatmentType()),
                    (list, index, bean) -> {
                        if (bean != null) {
                            binding.registerApplyTreatTv.setText(bean.getPickerViewText());
                            mPhotoParams.setApplyTreatmentType(bean.getOptionItemCode());
                        }
                    });
            // Listeners for the config-driven rows are set here rather than in onClick, and are
            // replaced on each config load.
            binding.registerApplyTreatLl.setOnClickListener(v -> {
                if (mApplyTreatPicker != null) mApplyTreatPicker.show();
            });
        } else {
            binding.registerApplyTreatLl.setVisibility(View.GONE);
            binding.registerApplyTreatTv.setText("");
            mPhotoParams.setApplyTreatmentType(null);
        }
        
        // 出险原因
        if (ListUtil.isNotEmpty(config.causeOfRiskList)) {
            binding.registerRiskCauseLl.setVisibility(View.VISIBLE);
            mRiskPicker = OptionPickerHelper.initPickerWithListener(context, config.causeOfRiskList,
                    OptionTeamBean.getIndexFromItemCode(config.causeOfRiskList, mPhotoParams.getDamageName()),
                    (list, index, bean) -> {
                        if (bean != null) {
                            binding.registerRiskCauseTv.setText(bean.getPickerViewText());
                            mPhotoParams.setDamageName(bean.getOptionItemCode());
                        }
                    });
            binding.registerRiskCauseLl.setOnClickListener(v -> {
                if (mRiskPicker != null) mRiskPicker.show();
            });
        } else {
            binding.registerRiskCauseLl.setVisibility(View.GONE);
            binding.registerRiskCauseTv.setText("");
            mPhotoParams.setDamageName(null);
        }
        
        if (config.showDisease()) {
            binding.registerDiseaseLl.setVisibility(View.VISIBLE);
            if (StringUtil.isNotNull(mPhotoParams.getDisease())) {
                binding.registerDiseaseEt.setText(mPhotoParams.getDisease());
            }
        } else {
            binding.registerDiseaseLl.setVisibility(View.GONE);
            mPhotoParams.setDisease("");
        }
        
        // 发票数量
        if (config.showInvoiceNum()) {
            binding.registerInvoiceNumLl.setVisibility(View.VISIBLE);
            if (mPhotoParams.getInvoiceNum() > 0) {
                binding.registerInvoiceNumEt.setText(String.valueOf(mPhotoParams.getInvoiceNum()));
            }
        } else {
            binding.registerInvoiceNumLl.setVisibility(View.GONE);
            mPhotoParams.setInvoiceNum(0);
        }
        
        // 发票金额
        if (config.showInvoiceMoney()) {
            binding.registerInvoiceMoneyLl.setVisibility(View.VISIBLE);
            if (mPhotoParams.getInvoiceMoney() != null) {
                binding.registerInvoiceMoneyEt.setText(TextUtil.objToString(mPhotoParams.getInvoiceMoney()));
            }
            // setFilters replaces the field's filter array with this one filter. It keeps the
            // amount as a plain decimal with at most two fraction digits and no leading zero.
            binding.registerInvoiceMoneyEt.setFilters(new InputFilter[]{(s, start, end, dest, dstart, dend) -> {
                // A dot typed into an empty field becomes "0.", e.g. typing "." then "5" gives
                // "0.5".
                if (s.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // When the field holds exactly "0", any insert other than a dot is rejected, so
                // "05" cannot form while "0.5" can.
                if (!s.equals(".") && dest.toString().equals("0")) {
                    return "";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Once the part from the dot onward is three characters (the dot plus two
                    // digits), inserts after the dot are rejected: "12.34" refuses another digit
                    // at the end, but a digit may still go before the dot.
                    if (dest.toString().substring(index).length() == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null keeps the source text unchanged, per the InputFilter contract.
                return null;
            }});
            binding.registerInvoiceMoneyTv.setOnClickListener(v ->
                    DialogUtil.showTipDialog(context, "发票金额",
                            "请填写本次要申报的发票金额总和，实际理赔金额以最后的理算赔付金额为准"));
        } else {
            binding.registerInvoiceMoneyLl.setVisibility(View.GONE);
            mPhotoParams.setInvoiceMoney(null);
        }
        
        // 出险人状况
        if (config.showRiskState()) {
            binding.registerRiskStateLl.setVisibility(View.VISIBLE);
            // The saved person condition is an Integer, turned into text so it can be matched
            // against the option codes for preselection.
            int index = OptionTeamBean.getIndexFromItemCode(
                    config.conditionOfThePersonAtRisks, TextUtil.objToString(mPhotoParams.getPersonCondition()));
            mRiskStatePicker = OptionPickerHelper.initPickerWithListener(context, config.conditionOfThePersonAtRisks, index,
                    (list, position, bean) -> {
                        if (bean != null) {
                            binding.registerRiskStateTv.setText(bean.getPickerViewText());
                            mPhotoParams.setPersonCondition(bean.parseCodeToInteger());
                        }
                    });
            
            binding.registerRiskStateLl.setOnClickListener(v -> {
                KeybordUtil.closeKeybord(context);
                if (mRiskStatePicker != null) mRiskStatePicker.show();
            });
        } else {
            binding.registerRiskStateLl.setVisibility(View.GONE);
            binding.registerRiskStateTv.setText("");
            mPhotoParams.setPersonCondition(null);
        }
        
        // 是否报案相关单位
        if (config.showRiskReported()) {
            // The unit and company rows start hidden and are reopened below only from the saved
            // answer: a saved 1 with the unit row allowed shows the unit row, and the company row
            // also shows when the unit text is the insurance company entry.
            binding.registerRiskReportedLl.setVisibility(View.VISIBLE);
            binding.registerRiskReportedUnitLl.setVisibility(View.GONE);
            binding.registerCompanyNameLl.setVisibility(View.GONE);
            Integer reportRelatedUnit = mPhotoParams.getReportRelatedUnit();
            binding.registerRiskReportedTv.setText(config.getRiskReportedStr(reportRelatedUnit));
            if (reportRelatedUnit != null && reportRelatedUnit == 1 && config.showRiskReportedUnit()) {
                binding.registerRiskReportedUnitLl.setVisibility(View.VISIBLE);
                if ("保险公司".equals(binding.registerRiskReportedUnitTv.getText().toString())) {
                    binding.registerCompanyNameLl.setVisibility(View.VISIBLE);
                } else
                    binding.registerCompanyNameLl.setVisibility(View.GONE);
            }
            
            // A new dialog is built on every config load so its callback uses the current config's
            // showRiskReportedUnit.
            mReportedDialog = new RiskReportedDialog(context)
                    .setItemClick((curPos, item) -> {
                        binding.registerRiskReportedTv.setText(item);
                        // Answering no, or a config without unit rows, hides both the unit and
                        // company rows, so submit clears their values.
                        mPhotoParams.setReportRelatedUnit("是".equals(item) ? 1 : 0);
                        if ("是".equals(item) && config.showRiskReportedUnit()) {
                            binding.registerRiskReportedUnitLl.setVisibility(View.VISIBLE);
                            if ("保险公司".equals(binding.registerRiskReportedUnitTv.getText().toString()))
                                binding.registerCompanyNameLl.setVisibility(View.VISIBLE);
                            else
                                binding.registerCompanyNameLl.setVisibility(View.GONE);
                        } else {
                            binding.registerRiskReportedUnitLl.setVisibility(View.GONE);
                            binding.registerCompanyNameLl.setVisibility(View.GONE);
                        }
                    });
            binding.registerRiskReportedLl.setOnClickListener(v -> {
                if (mReportedDialog != null) mReportedDialog.show();
            });
            // 报案单位
            mReportedUnitPicker = OptionPickerHelper.initPickerWithListener(context, config.relatedUnitTypeList,
                    OptionTeamBean.getIndexFromItemCode(config.relatedUnitTypeList, TextUtil.objToString(mPhotoParams.getRelatedUnitType())),
                    (list, index, bean) -> {
                        if (bean != null) {
                            String unit = bean.getPickerViewText();
                            binding.registerRiskReportedUnitTv.setText(unit);
                            mPhotoParams.setRelatedUnitType(bean.parseCodeToInteger());
                            // Only the insurance company unit reveals the company name row;
                            // picking any other unit hides it again.
                            if ("保险公司".equals(unit)) {
                                binding.registerCompanyNameLl.setVisibility(View.VISIBLE);
                            } else
                                binding.registerCompanyNameLl.setVisibility(View.GONE);
                        }
                    });
            binding.registerRiskReportedUnitLl.setOnClickListener(v -> {
                KeybordUtil.closeKeybord(context);
                if (mReportedUnitPicker != null) mReportedUnitPicker.show();
            });
        } else {
            binding.registerRiskReportedLl.setVisibility(View.GONE);
            binding.registerRiskReportedUnitLl.setVisibility(View.GONE);
            binding.registerCompanyNameLl.setVisibility(View.GONE);
        }
        // 领款人
        if (config.showPayee()) {
            // The payee list is reloaded whenever a config with a payee row is applied, so the
            // shown payee is checked again against the server list.
            refreshClaimInfo(false);
            binding.registerPayeeLl.setVisibility(View.VISIBLE);
            // 领取方式
            if (config.showClaimWay()) {
                binding.registerClaimWayLl.setVisibility(View.VISIBLE);
                mClaimWayPicker = OptionPickerHelper.initPickerWithListener(context, config.getPaymentWayList(),
                        OptionTeamBean.getIndexFromItemCode(config.getPaymentWayList(), mPhotoParams.getPaymentMethod()),
                        (list, index, bean) -> {
                            if (bean != null) {
                                binding.registerClaimWayTv.setText(bean.getPickerViewText());
                                mPhotoParams.setPaymentMethod(bean.getOptionItemCode());
                            }
                        });
                binding.registerClaimWayLl.setOnClickListener(v -> {
                    if (mClaimWayPicker != null) mClaimWayPicker.show();
                });
            } else
                binding.registerClaimWayLl.setVisibility(View.GONE);
        } else {
            binding.registerPayeeLl.setVisibility(View.GONE);
            binding.registerClaimWayLl.setVisibility(View.GONE);
            mPhotoParams.setClaimInformationInfo(null); // 置空领款人信息
            // The claim way is cleared together with the payee because its picker and row only
            // exist under the payee section.
            mPhotoParams.setPaymentMethod(null);
        }
        
        // 就诊医院
        if (config.showHospital()) {
            binding.infoRegisterHospitalLl.setVisibility(View.VISIBLE);
            binding.infoHospitalProvinceLl.setOnClickListener(v -> {
                KeybordUtil.closeKeybord(context);
                // The hospital picker is built once and kept across config loads; it writes the
                // province and city codes and a two-level label.
                if (mHospitalProvincePicker == null) {
                    mHospitalProvincePicker = new ProvincePicker(context, false, item -> {
                        if (item != null) {
                            binding.infoHospitalProvinceTv.setText(item.formatTwo());
                            mPhotoParams.setHospitalProvinceCode(item.provinceCode);
                            mPhotoParams.setHospitalCityCode(item.cityCode);
                        }
                    }).loading(context);
                }
                mHospitalProvincePicker.show();
            });
        } else {
            binding.infoRegisterHospitalLl.setVisibility(View.GONE);
            binding.infoHospitalProvinceTv.setText("");
            // Both codes are cleared when the hospital row is hidden, so hospitalProvinceCode and
            // hospitalCityCode are left out of checkClaimApplyInfo.
            mPhotoParams.setHospitalProvinceCode(null);
            mPhotoParams.setHospitalCityCode(null);
        }
        // 扣减账户
        if (config.showDeduAccount()) {
            binding.registerDeduAccountLl.setVisibility(View.VISIBLE);
            mDeduAccountPickerView = OptionPickerHelper.initPickerWithListener(context, config.choiceClaimInfo,
                    OptionTeamBean.getIndexFromItemCode(config.choiceClaimInfo, TextUtil.objToString(mPhotoParams.getDeduAccount())),
                    (list, index, bean) -> {
                        if (bean != null) {
                            binding.registerDeduAccountTv.setText(bean.getPickerViewText());
                            mPhotoParams.setDeduAccount(bean.parseCodeToInteger());
                        }
                    });
            // The keyboard is closed before each picker so it does not cover the picker.
            binding.registerDeduAccountLl.setOnClickListener(v -> {
                KeybordUtil.closeKeybord(context);
                if (mDeduAccountPickerView != null) mDeduAccountPickerView.show();
            });
        } else {
            binding.registerDeduAccountLl.setVisibility(View.GONE);
            binding.registerDeduAccountTv.setText("");
            mPhotoParams.setDeduAccount(null);
        }
        
        // 个人联系地址
        if (config.showAddress()) {
            binding.registerAddressView.fragmentInfoRegisterAddressView.setVisibility(View.VISIBLE);
            // The address is prefilled from the user's stored area code and address only when user
            // info has already loaded; a copy of the lookup result becomes the selection, so later
            // picks do not change the ProvinceManager instance.
            if (mUserInfo != null) {
                ProvinceSingle provinceBean = ProvinceManager.getInstance().getProvinceFromAreaCode(mUserInfo.personAreacode);
                if (provinceBean != null) {
                    mSelectedProvinceBean = new ProvinceSingle(provinceBean);
                    binding.registerAddressView.registerSignProvinceTv.setText(provinceBean.formatThree());
                }
                binding.registerAddressView.fragmentInfoRegisterAddressEt.setText(mUserInfo.personAddress);
            }
            binding.registerAddressView.registerSignProvinceTv.setOnClickListener(v -> {
                if (mProvincePickerView == null) {
                    // This class is the picker's listener, so a pick arrives in select().
                    mProvincePickerView = new ProvincePicker(context, this).loading(context);
                }
                mProvincePickerView.show();
            });
        } else
            binding.registerAddressView.fragmentInfoRegisterAddressView.setVisibility(View.GONE);
    }
    
    // 初始化用户信息的View
    private void initUserInfoView(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // 申请人信息
        binding.tvIrApplicant.setText(userInfo.userName);
    }
    
    // 检查该用户拥有的理赔次数
    private void checkClaimCount(String slipCodeTemp, String certId) {
        // Asks the server about the claim count for this slip and patient cert id. Error code 500
        // is shown as a dialog and marked handled by returning true, so submission stops there;
        // other API errors go to the base handler. Success moves on to checkClaimApplyInfo.
        RequestHelper.getRxRequest().checkClaimCount(slipCodeTemp, certId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<String>(context) {
                    @Override
                    public boolean onApiError(ApiException e) {
                        if (e.getErrorCode() == 500) {
                            DialogUtil.showSingleCustomDialog(InformationRegisterViewModel.this.context, "", e.getErrorMessage(), "我知道了", null);
                            return true;
                        }
                        return super.onApiError(e);
                    }
                    
                    @Override
                    public void onNexted(@Nullable String bean) {
                        super.onNexted(bean);
                        checkClaimApplyInfo(slipCodeTemp);
                    }
                }.loading(context));
    }
    
    // 校验理赔申请信息
    private void checkClaimApplyInfo(String slipCodeTemp) {
        // 提交信息
        NetParams params = new NetParams();
        // Request fields are read back from mPhotoParams as submit left them, so values cleared
        // for hidden rows become null, empty or 0 here.
        params.setNotEmpty("slipCode", slipCodeTemp);
        params.set("recognizeeId", mPhotoParams.getPatientId());
        // payeeId is sent only while the payee row is visible and an id is set.
        if (binding.registerPayeeLl.getVisibility() == View.VISIBLE && mPhotoParams.getPayeeId() != 0) {
            params.set("payeeId", mPhotoParams.getPayeeId());
        }
        params.set("type", mPhotoParams.getApplicantType());
        params.setNotEmpty("outTime", mPhotoParams.getOutTime());
        params.setNotEmpty("illness", mPhotoParams.getDisease());
        params.setNotEmpty("pclaimDamageName", mPhotoParams.getDamageName());
        params.setNotEmpty("pclaimDamageDescription", mPhotoParams.getDamageDescription());
        params.setNotNull("personCondition", mPhotoParams.getPersonCondition());
        // 是否报案相关单位及公司名称
        params.setNotNull("reportRelatedUnit", mPhotoParams.getReportRelatedUnit());
        params.setNotNull("relatedUnitType", mPhotoParams.getRelatedUnitType()).setNotEmpty("relatedInsCorp", mPhotoParams.getRelatedInsCorp())
                // 添加申请理赔治疗类型，就诊医院，发票数量，发票金额
                .setNotEmpty("applyTreatmentType", mPhotoParams.getApplyTreatmentType())
                .setNotNull("invoiceAmount", mPhotoParams.getInvoiceMoney())
                .setNotEmpty("hospital", mPhotoParams.getHospital())
                .setNotEmpty("hospitalProvinceCode", mPhotoParams.getHospitalProvinceCode())
                .setNotEmpty("hospitalCityCode", mPhotoParams.getHospitalCityCode());
        // invoiceQuantity is sent only for a positive count; submit writes 0 when the row is
        // hidden.
        if (mPhotoParams.getInvoiceNum() > 0) {
            params.set("invoiceQuantity", mPhotoParams.getInvoiceNum());
        }
        
        RequestHelper.getRxRequest().checkClaimApplyInfo(params.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<ClaimApplyBean>(context) {
                    @Override
                    public boolean onApiError(ApiException e) {
                        // Error codes are mapped to recovery steps: 21 asks about the invoice
                        // amount cap; 2, 3 and 4 open the payee editor with a fallback message
                        // when the server gives none; 5 looks up the patient named in the error
                        // data. Any other code goes to the base handler.
                        if (e.getErrorCode() == 21) {
                            // 发票总金额需要二次校验
                            showInvoiceMoneyDialog();
                            return true;
                        } else if (e.getErrorCode() == 2) {
                            String msg = e.getErrorMessage();
                            if (StringUtil.isNull(msg)) {
                                msg = "开户行、分行需要重新选择";
                            }
                            DialogUtil.showSingleCustomDialog(InformationRegisterViewModel.this.context, "提示", msg, "去补充",
                                    v -> {
                                        fragment.startForResult(AddOrEditClaimInformationFragment.newInstance(
                                                fragment.getClaimInformationInfo()), InformationRegisterFragment.REQUEST_CODE_CLAIM_EDIT);
                                    });
                            return true;
                        } else if (e.getErrorCode() == 3) {
                            String msg = e.getErrorMessage();
                            if (StringUtil.isNull(msg)) {
                                msg = "分行需要重新选择";
                            }
                            DialogUtil.showSingleCustomDialog(InformationRegisterViewModel.this.context, "提示", msg, "去补充",
                                    v -> {
                                        fragment.startForResult(AddOrEditClaimInformationFragment.newInstance(
                                                fragment.getClaimInformationInfo()), InformationRegisterFragment.REQUEST_CODE_CLAIM_EDIT);
                                    });
                            return true;
                        } else if (e.getErrorCode() == 4) {
                            String msg = e.getErrorMessage();
                            if (StringUtil.isNull(msg)) {
                                msg = "领款人需要重新选择";
                            }
                            DialogUtil.showSingleCustomDialog(InformationRegisterViewModel.this.context, "提示", msg, "去补充",
                                    v -> {
                                        fragment.startForResult(AddOrEditClaimInformationFragment.newInstance(
                                                fragment.getClaimInformationInfo()), InformationRegisterFragment.REQUEST_CODE_CLAIM_EDIT);
                                    });
                            return true;
                        } else if (e.getErrorCode() == 5) {
                            // 重新选择就诊人
                            String msg = e.getErrorMessage();
                            if (StringUtil.isNull(msg)) {
                                msg = "就诊人需要重新选择";
                            }
                            showPatientErrorDialog(e, msg);
                            return true;
                        }
                        return super.onApiError(e);
                    }
                    
                    @Override
                    public void onNexted(@Nullable ClaimApplyBean bean) {
                        super.onNexted(bean);
                        // A warning message is shown first and the flow continues only when
                        // confirmed; with no warning it continues at once.
                        if (bean != null && StringUtil.isNotNull(bean.warnMessage)) { // 填写信息有疑问
                            DialogUtil.showSingleCustomDialog(InformationRegisterViewModel.this.context, "提示", bean.warnMessage,
                                    "确定", v -> checkAndNext());
                        } else {
                            checkAndNext();
                        }
                    }
                }.loading(context));
    }
    
    /**
     * The patient id comes from a bizId field in the error data when that data is a JSONObject;
     * optString yields an empty string when the key is absent, so both a missing key and other
     * data types end in the "no patient" toast.
     */
    private void showPatientErrorDialog(ApiException e, String msg) {
        DialogUtil.showSingleCustomDialog(context, "提示", msg, "去补充", v1 -> {
            Object data = e.getData();
            String bizId = null;
            if (data instanceof JSONObject) {
                bizId = ((JSONObject) data).optString("bizId");
            }
            if (StringUtil.isNull(bizId)) {
                ToastUtil.show("无就诊人信息");
                return;
            }
            checkHasPatient(bizId, row -> {
                if (row == null) {
                    ToastUtil.show("未找到就诊人信息");
                    return;
                }
                // 去完善就诊人信息
                fragment.startForResult(AddOrEditPatientInformationFragment.newInstance(row), InformationRegisterFragment.REQUEST_CODE_PATIENT_EDIT);
            });
        });
    }
    
    // 加载就诊人列表信息
    private void checkHasPatient(String bizId, IOperateClickListener<PatientInformationData.Row> listener) {
        // Loads the full patient list and returns the first row whose recognizeeId, as text,
        // equals bizId; the listener receives null when the list is empty or nothing matches.
        fragment.showProgressDialog("加载中");
        TpaViewModel.getPatientList(new PKSubscriber<PatientInformationData>(context) {
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fragment.dismissProgressDialog();
            }
            
            @Override
            public void onSuccess(PatientInformationData result) {
                super.onSuccess(result);
                fragment.dismissProgressDialog();
                PatientInformationData.Row row = null;
                if (result != null && ListUtil.isNotEmpty(result.getRow())) {
                    for (PatientInformationData.Row temp : result.getRow()) {
                        if (bizId.equals(String.valueOf(temp.getRecognizeeId()))) {
                            row = temp;
                            break;
                        }
                    }
                }
                if (listener != null) listener.action(row);
            }
        });
    }
    
    /**
     * Two-step choice over the invoice amount. Accepting the split or offline option clears the
     * amount and stops here, so the user must submit again. Declining leads to a second dialog:
     * accepting the 3000 yuan cap sets agreePayLimit to 1 and goes straight to checkAndNext
     * without the server checks again; declining clears the amount and stops.
     */
    private void showInvoiceMoneyDialog() {
        DialogUtil.showDoubleCustomDialog(context, "提示", "您好，因本案票面金额超3000元，案件流转理算可能存在赔付超3000元概率，建议您分案/线下提交；请确认是否分案/线下提交？",
                new CommonDialog.DialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // 选择分案/线下提交则清空发票金额
                        binding.registerInvoiceMoneyEt.setText("");
                        mPhotoParams.agreePayLimit = null;
                    }
                    
                    @Override
                    public void onNegtiveClick() {
                        // 二次确认是否按3000元赔付
                        DialogUtil.showDoubleCustomDialog(context, "提示",
                                "您好，案件流转理算可能存在赔付超3000元概率，请确认是否按3000元赔付，且未赔付部分不得二次理赔？",
                                new CommonDialog.DialogClickListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        // agreePayLimit reaches the next page inside mPhotoParams;
                                        // onClick sets it back to null on the next submit.
                                        mPhotoParams.agreePayLimit = 1;
                                        checkAndNext();
                                    }
                                    
                                    @Override
                                    public void onNegtiveClick() {
                                        binding.registerInvoiceMoneyEt.setText("");
                                        mPhotoParams.agreePayLimit = null;
                                    }
                                });
                    }
                });
    }
    
    /**
     * Hides every config-driven row and clears the TpaViewModel page data; values already in
     * mPhotoParams are left alone and cleared later by initRuleConfig or submit when their rows
     * stay hidden. The policy type row and the limit text are not touched here.
     */
    private void clearPageConfig() {
        getTpaViewModel().clearPageData();
        binding.registerApplyLl.setVisibility(View.GONE);
        binding.registerApplyTreatLl.setVisibility(View.GONE);
        binding.registerRiskCauseLl.setVisibility(View.GONE);
        binding.registerDiseaseLl.setVisibility(View.GONE);
        binding.registerRiskStateLl.setVisibility(View.GONE);
        binding.registerInvoiceNumLl.setVisibility(View.GONE);
        binding.registerInvoiceMoneyLl.setVisibility(View.GONE);
        binding.registerRiskReportedLl.setVisibility(View.GONE);
        binding.registerRiskReportedUnitLl.setVisibility(View.GONE);
        binding.registerCompanyNameLl.setVisibility(View.GONE);
        binding.registerRiskContentLl.setVisibility(View.GONE);
        binding.registerClaimWayLl.setVisibility(View.GONE);
        binding.registerPayeeLl.setVisibility(View.GONE);
        binding.infoRegisterHospitalLl.setVisibility(View.GONE);
        binding.registerDeduAccountLl.setVisibility(View.GONE);
        binding.registerAddressView.fragmentInfoRegisterAddressView.setVisibility(View.GONE);
    }
    
    /**
     * Starts the page load. A failed request or an unusable result shows a dialog whose button
     * pops the page. Otherwise the listener gets the old-logic flag and the slip code.
     */
    public void getClaimSlipInfo(IOperateClickListener2<Boolean, String> listener) {
        RequestHelper.getRxRequest().getClaimSlipInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<ClaimSlipBean>(context) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // 加载失败，弹框说明
                        DialogUtil.showSingleCustomDialog(InformationRegisterViewModel.this.context, "提示", e.getMessage(), "我知道了",
                                v -> fragment.pop());
                    }
                    
                    @Override
                    public void onNexted(@Nullable ClaimSlipBean bean) {
                        super.onNexted(bean);
                        // Unusable means no bean, or old logic off with an empty slip code; with
                        // old logic on, an empty code is allowed because getInitData takes the
                        // slip code from the user profile.
                        if (bean == null || (!bean.fieldShowUseOldLogic && StringUtil.isNull(bean.fieldDisplaySlipCode))) {
                            // 加载失败，弹框说明
                            DialogUtil.showSingleCustomDialog(InformationRegisterViewModel.this.context, "提示", "保单号为空，请退出重试！", "我知道了",
                                    v -> fragment.pop());
                            return;
                        }
                        if (listener != null) {
                            listener.action(bean.fieldShowUseOldLogic, bean.fieldDisplaySlipCode);
                        }
                    }
                }.loading(context).hideToast());
    }
    
    // 获取申请保单列表
    private void getPolicyFromOutDate(String timestamp) {
        // The progress dialog here is the activity's (context), not the fragment's as in the other
        // loads; name and certId stay null when no patient is chosen.
        context.showProgressDialog("加载申请保单中...");
        String name = null, certId = null;
        if (fragment.getPatientInformation() != null) {
            name = fragment.getPatientInformation().getRecognizeeName();
            certId = fragment.getPatientInformation().getRecognizeeCertid();
        }
        RequestHelper.getRxRequest().getPolicyByOutTime(timestamp, name, certId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<List<PolicyBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        InformationRegisterViewModel.this.context.dismissProgressDialog();
                        // On failure the list is emptied, so the policy tap reports that no
                        // policies are available.
                        mPolicyItems.clear();
                    }
                    
                    @Override
                    public void onNexted(@Nullable List<PolicyBean> bean) {
                        super.onNexted(bean);
                        InformationRegisterViewModel.this.context.dismissProgressDialog();
                        mPolicyItems.clear();
                        if (ListUtil.isEmpty(bean)) {
                            ToastUtil.show("暂无可申请的保单");
                        } else {
                            mPolicyItems.addAll(bean);
                            // The list is refilled in place rather than replaced, so
                            // SlipPickerDialog keeps the same list reference.
                            initPolicyView(); // 当保单只有一张时，默认选择它
                        }
                    }
                });
    }
    
    /**
     * Fetched lazily from the context and cached; the rule config, page data and signature flags
     * read here all live in that shared object.
     */
    private TpaViewModel getTpaViewModel() {
        if (mTpaViewModel == null) {
            mTpaViewModel = TpaViewModel.get(context);
        }
        return mTpaViewModel;
    }
    
    /**
     * Patient signature is required when the TpaViewModel says so, except when a common signature
     * is used and the patient's relation is the self value; the method then returns true in every
     * case.
     */
    private boolean checkPatientSign() {
        // 是否需要在线电子签名
        mPhotoParams.needPatientSign = getTpaViewModel().isPatientSign();
        // 如果是公共的电子签名，且是本人，那么就诊人电子签名变成false
        if (getTpaViewModel().isCommonSign() && getTpaViewModel().isPatientSign()
                && "本人".equals(fragment.getPatientInformation().getRelation())) {
            mPhotoParams.needPatientSign = false;
        }
        return true;
    }
    
    /**
     * Compares cert ids ignoring case and names exactly, e.g. an id ending in "x" matches one
     * ending in "X". It reads both the payee and the patient without null checks; onClick calls it
     * only after both have been checked.
     */
    private boolean claimAndPatientEqual() { // 与就诊人信息是否一致
        return TextUtil.isEqualsIgnoreCase(fragment.getClaimInformationInfo().getPayeeCertid(), fragment.getPatientInformation().getRecognizeeCertid()) //
                && StringUtil.isEquals(fragment.getClaimInformationInfo().getPayeeName(), fragment.getPatientInformation().getRecognizeeName());
    }
    
    /**
     * Same comparison against the logged-in user; onClick returns early when mUserInfo is null,
     * before this can run.
     */
    private boolean claimEqual() { // 与登录信息是否一致
        return TextUtil.isEqualsIgnoreCase(mUserInfo.personCertId, fragment.getClaimInformationInfo().getPayeeCertid()) //
                && StringUtil.isEquals(mUserInfo.userName, fragment.getClaimInformationInfo().getPayeeName());
    }
    
    /**
     * A new date resets everything that depends on it: the chosen policy and slip codes (through
     * setApplyPolicyText(null)), every config row (clearPageConfig) and the policy list, which is
     * reloaded for the date in epoch milliseconds. Picking a date after choosing a policy
     * therefore means choosing the policy again.
     */
    private void setOutTime(Date date) {
        if (date == null) return;
        fragment.mSelectOutTime = date;
        binding.registerOutTimeTv.setText(DateUtils.getStringByDate(date, "yyyy-MM-dd"));
        setApplyPolicyText(null);
        clearPageConfig();
        getPolicyFromOutDate(String.valueOf(date.getTime()));
    }
    
    // 校验并开始下一个流程
    private void checkInsuranceAuthor() {
        // Cleared on each pass so an earlier signature URL is not sent when authorization is
        // skipped this time.
        mPhotoParams.setClaimAuthorUrl(null);
        ClaimRuleConfig config = getTpaViewModel().getConfigValue();
        // No config, or a config without the authorization file, goes straight to the next page.
        if (config == null || !config.needAuthorFile()) { // 无需授权文件时直接进入下一步
            startNext();
            return;
        }
        // Authorization needs a payee, so a hidden payee row, no payee or a payee id of 0 stops
        // the flow with a toast.
        if (binding.registerPayeeLl.getVisibility() == View.GONE //
                || fragment.getClaimInformationInfo() == null //
                || fragment.getClaimInformationInfo().getPayeeId() == 0) {
            ToastUtil.show("无领款人信息，请联系客服处理");
            return;
        }
        // 领款人与就诊人一致或就诊人未满18岁时不需要授权
        if (payeeAndPatientCertEqual() //
                || IDCardUtil.getAgeByIdCard(fragment.getPatientInformation().getRecognizeeCertid()) < 18) {
            // Authorization is skipped when the payee has the same cert id as the patient, or when
            // the patient's age from the ID card is under 18, e.g. a patient aged 16.
            startNext();
            return;
        }
        // 显示权益确认授权书页
        PatientInformationData.Row patient = fragment.getPatientInformation();
        ClaimInformationData.Row payee = fragment.getClaimInformationInfo();
        // The dialog's next step opens AuthorSignActivity with REQUEST_CODE_AUTHOR, whose result
        // onActivityResult turns into startNext; setParams runs every time so the dialog shows the
        // current patient and payee.
        if (mAuthorDialog == null) {
            mAuthorDialog = new InsuranceAuthorDialog(context)
                    .setNextStep(params ->
                            fragment.startActivityForResult(
                                    AuthorSignActivity.getInstance(context, params),
                                    InformationRegisterFragment.REQUEST_CODE_AUTHOR));
        }
        mAuthorDialog.setParams(patient.getRecognizeeName(), patient.getRecognizeeCertid(),
                payee.getPayeeName(), payee.getPayeeCertid());
        mAuthorDialog.show();
    }
    
    /**
     * The address update is fired and not waited on; its toasts and early returns never stop
     * checkInsuranceAuthor.
     */
    private void checkAndNext() {
        updateInsuPerson();
        checkInsuranceAuthor();
    }
    
    // 异步更新用户的用保人信息
    private void updateInsuPerson() {
        // 地址信息
        if (binding.registerAddressView.fragmentInfoRegisterAddressView.getVisibility() == View.GONE) {
            return; // 无需更新用保人信息
        }
        // onClick has already required a province and address while the address row is visible, so
        // these toasts matter only when this runs from another path such as
        // showInvoiceMoneyDialog.
        if (mSelectedProvinceBean == null) {
            ToastUtil.show("请选择省市区");
            return;
        }
        String address = binding.registerAddressView.fragmentInfoRegisterAddressEt.getText().toString();
        if (StringUtil.isNull(address)) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        // 异步更新用户信息
        Map<String, Object> params = new HashMap<>();
        // personCode is sent empty when user info has not loaded.
        params.put("personCode", mUserInfo != null ? mUserInfo.personCode : "");
        params.put("personProvincecode", mSelectedProvinceBean.provinceCode);
        params.put("personCitycode", mSelectedProvinceBean.cityCode);
        params.put("personAreacode", mSelectedProvinceBean.districtCode);
        params.put("personAddress", address);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // Failures are only logged and the success result is ignored, so the claim flow goes on
        // whatever this returns.
        RequestHelper.getRxRequest().cardUpdateInsuPerson(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PKLogUtil.e(TAG, "更新用户保单地址信息失败: " + e);
                    }
                });
    }
    
    /**
     * When the chosen policy carries a claim notes URL, the notes dialog must be confirmed before
     * the photo claims page opens; both paths pass the same mPhotoParams.
     */
    private void startNext() {
        if (StringUtil.isNull(mPhotoParams.claimUrl)) {
            fragment.start(PhotoClaimsFragment.startFromRegisterPage(mPhotoParams));
        } else {
            new ClaimNotesDialog(context, mPhotoParams.claimUrl, v -> {
                fragment.start(PhotoClaimsFragment.startFromRegisterPage(mPhotoParams));
            }).show();
        }
    }
    
    /**
     * 刷新页面（某个数据发生变化，需要重新检查申请配置）
     */
    private void refreshPage(PolicyBean bean) {
        // Hides all config rows, then loads the rule config for the policy. Only after a non-null
        // config arrives is the policy committed (finalSetApplyPolicy) and the rows rebuilt
        // (initRuleConfig), in that order; on a failure or null result the earlier slip codes in
        // mPhotoParams stay as they were.
        clearPageConfig();
        RequestHelper.getRxRequest().getClaimRuleConfig(bean.slipCodeTemp)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<ClaimRuleConfig>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Posting null makes submit show the empty config toast rather than use a
                        // config from an earlier policy.
                        getTpaViewModel().getRuleConfig().postValue(null);
                    }
                    
                    @Override
                    public void onNexted(@Nullable ClaimRuleConfig claimConfig) {
                        super.onNexted(claimConfig);
                        if (claimConfig != null) {
                            getTpaViewModel().getRuleConfig().postValue(claimConfig);
                            finalSetApplyPolicy(bean);
                            initRuleConfig(claimConfig);
                        }
                    }
                }.loading(context));
    }
    
    /**
     * Null clears the selection and every slip-derived field. A non-null pick asks for
     * confirmation when there is more than one policy and a slip is already chosen: with three
     * policies the first pick loads at once and a later pick asks first; with a single policy it
     * always loads directly.
     */
    private void setApplyPolicyText(PolicyBean bean) {
        if (bean == null) {
            mSelectPolicyItem = null;
            binding.registerApplyPolicyTv.setText("");
            binding.registerPolicyTypeLl.setVisibility(View.GONE);
            binding.registerPolicyTypeTv.setText("");
            mPhotoParams.claimUrl = null;
            // 重新选择后必须清空额外数据
            mPhotoParams.setSlipCode("");
            mPhotoParams.setSlipCodeTemp("");
            mPhotoParams.setNeedProofMaterial(false);
            return;
        }
        // Declining the dialog keeps the previous policy and its config rows unchanged.
        if (mPolicyItems.size() != 1 && !StringUtil.isNull(mPhotoParams.getSlipCode())) {
            DialogUtil.showDoubleCustomDialog(context, "提示", "请确认是否选择保单号：" + bean.slipCode, new CommonDialog.DialogClickListener() {
                @Override
                public void onPositiveClick() {
                    refreshPage(bean);
                }
                
                @Override
                public void onNegtiveClick() {
                
                }
            });
        } else
            refreshPage(bean);
    }
    
    /**
     * Commits the policy after its config has loaded: it stores the item, fetches its limit text,
     * shows its number and type, and copies the claim notes URL, the slip codes and the
     * proof-material flag into mPhotoParams.
     */
    private void finalSetApplyPolicy(PolicyBean bean) {
        if (bean == null) {
            return;
        }
        mSelectPolicyItem = bean;
        checkSlipLimitInfo(bean.slipCodeTemp);
        binding.registerApplyPolicyTv.setText(bean.slipCode);
        
        binding.registerPolicyTypeLl.setVisibility(bean.showPolicyAttribute() ? View.VISIBLE : View.GONE);
        binding.registerPolicyTypeTv.setText(bean.getSlipType());
        
        mPhotoParams.claimUrl = bean.claimUrl;
        // 设置保单号
        mPhotoParams.setSlipCode(bean.slipCode);
        mPhotoParams.setSlipCodeTemp(bean.slipCodeTemp);
        mPhotoParams.setNeedProofMaterial(bean.needEvidence());
    }
    
    // 查询保单限制信息，有内容时显示
    private void checkSlipLimitInfo(String slipCodeTemp) {
        // Shows the server's limit text for the slip and hides the line when the text is empty.
        RequestHelper.getRxRequest().checkSlipLimitInfo(slipCodeTemp)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<String>(context) {
                    @Override
                    public void onNexted(@Nullable String bean) {
                        super.onNexted(bean);
                        if (StringUtil.isNotNull(bean)) {
                            binding.infoRegisterClaimCountTv.setVisibility(View.VISIBLE);
                            binding.infoRegisterClaimCountTv.setText(bean);
                        } else {
                            binding.infoRegisterClaimCountTv.setVisibility(View.GONE);
                        }
                    }
                }.hideToast());
    }
    
    /**
     * For policies from one specific insurer, the risk summary is rebuilt from the out time,
     * cause, apply type and hospital name whenever any of them changes. It overwrites whatever the
     * user typed in the summary; the summary field has only the counter watcher, so writing it
     * does not trigger this method again.
     */
    private void setSpecialRiskContent() {
        if (binding.registerRiskContentLl.getVisibility() == View.GONE) {
            return;
        }
        
        // 指定保险公司的保单自动拼接出险概况
        if (mSelectPolicyItem != null && !StringUtil.isNull(mSelectPolicyItem.insuranceName)
                && "中国太平洋人寿保险股份有限公司".equals(mSelectPolicyItem.insuranceName)) {
            
            // 出险时间
            String timeStr = binding.registerOutTimeTv.getText().toString();
            // 出险原因
            String causeStr = binding.registerRiskCauseTv.getText().toString();
            // 申请类型
            String applyStr = binding.registerApplyTv.getText().toString();
            // 就诊医院
            String hospital = binding.infoHospitalNameEt.getText().toString().trim();
            
            // Nothing is written when all four parts are empty; if only some are empty the
            // sentence is still built with blanks where they go.
            if (StringUtil.isAllNull(timeStr, causeStr, applyStr, hospital)) {
                return;
            }
            
            // The summary reads as customer, out time, cause and apply type, then the hospital in
            // the domestic region, in that fixed Chinese template.
            String raw = "客户于" + timeStr + "因" + causeStr + applyStr + ",在国内（除港澳台）" + hospital + "出险";
            binding.registerRiskContentEt.setText(raw);
        }
    }
    
    /**
     * Compares cert ids only, ignoring case; unlike claimAndPatientEqual, names are not compared.
     */
    private boolean payeeAndPatientCertEqual() {
        return TextUtil.isEqualsIgnoreCase(fragment.getClaimInformationInfo().getPayeeCertid(),
                fragment.getPatientInformation().getRecognizeeCertid());
    }
    
    @Override
    public void select(ProvinceSingle item) {
        // A null pick clears the selection but leaves the old text shown, and submit then asks for
        // a province again.
        mSelectedProvinceBean = item;
        if (item != null) {
            binding.registerAddressView.registerSignProvinceTv.setText(item.formatThree());
        }
    }
}
