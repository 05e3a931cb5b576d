/*
 * Hosts the claim information registration page. It is opened either fresh through newInstance or
 * prefilled for resubmission through startWithDetailInfo, which packs ids and claim details into a
 * PhotoClaimsParam in the arguments. bindViewModel unpacks the arguments and passes the params to
 * InformationRegisterViewModel. The fragment keeps the selected patient and payee rows, updates
 * them from child-page results, and forwards each change to the view model so the views refresh.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentInformationRegisterBinding;
import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimsParam;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.util.TextUtil;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.StringUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 信息登记
 */
public class InformationRegisterFragment extends BaseFragment<FragmentInformationRegisterBinding, InformationRegisterViewModel> {

    /**
     * Request codes matched in onFragmentResult. Edit codes trigger a refresh only on RESULT_OK,
     * while list codes apply the returned row whatever the result code.
     */
    protected static final int REQUEST_CODE_PATIENT_EDIT = 10; // 患者编辑
    protected static final int REQUEST_CODE_PATIENT_LIST = 11; // 患者选择
    protected static final int REQUEST_CODE_CLAIM_EDIT = 13; // 理赔编辑
    protected static final int REQUEST_CODE_CLAIM_LIST = 12; // 理赔信息
    protected static final int REQUEST_CODE_AUTHOR = 18;
    private PatientInformationData.Row mPatientInformation;
    private ClaimInformationData.Row mClaimInformationInfo;
    /**
     * Parsed from the "outTime" argument with the pattern yyyy-MM-dd HH:mm:ss, and null when that
     * argument is absent.
     */
    Date mSelectOutTime; // 选择出险时间
    /**
     * True only for fragments built by startWithDetailInfo.
     */
    boolean mIsFromResubmit; // 是否来自重新提交
    private PhotoClaimsParam params;

    public static InformationRegisterFragment newInstance() {
        return new InformationRegisterFragment();
    }

    /**
     * @param patient    被保人id
     * @param claimant   收款人id
     * @param damageName 出险类型
     * @param outTime    出险时间
     */
    public static InformationRegisterFragment startWithDetailInfo(int patient, int claimant, int applyType, String outTime, String url,
                                                                  List<TPACompensationCasesInfo.TPAPclaimDetail> detailImgs, int damageName, String damageDescription,
                                                                  int payRedundOutpaty, String applyReason, Integer specicalReason, Integer invoiceNum, BigDecimal invoiceMoney, Integer reportFrom, String applyTreatmentType) {
        // Only the ids are set on the new patient and payee rows. payRedundOutpaty and damageName
        // are stored as strings, for example 2 becomes "2". A null invoiceNum becomes 0, while
        // invoiceMoney, specicalReason and reportFrom are passed through as given, including null.
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromResubmit", true);
        bundle.putString("outTime", outTime);

        PhotoClaimsParam detailClaimParam = new PhotoClaimsParam();
        PatientInformationData.Row patientInformation = new PatientInformationData.Row();
        patientInformation.setRecognizeeId(patient);
        detailClaimParam.setPatientInformation(patientInformation);
        ClaimInformationData.Row claimInformationInfo = new ClaimInformationData.Row();
        claimInformationInfo.setPayeeId(claimant);
        detailClaimParam.setClaimInformationInfo(claimInformationInfo);
        detailClaimParam.setApplicantType(applyType);
        detailClaimParam.setApplyTreatmentType(applyTreatmentType);
        detailClaimParam.setPersonCondition(specicalReason);
        detailClaimParam.setPaymentMethod(String.valueOf(payRedundOutpaty));
        detailClaimParam.setDamageName(String.valueOf(damageName));
        detailClaimParam.setDamageDescription(damageDescription);
        detailClaimParam.setDisease(applyReason);
        detailClaimParam.setInvoiceNum(invoiceNum == null ? 0 : invoiceNum);
        detailClaimParam.setInvoiceMoney(invoiceMoney);
        detailClaimParam.setReportRelatedUnit(reportFrom);
        detailClaimParam.setDetailImgs(detailImgs);
        bundle.putSerializable("detailClaimParam", detailClaimParam);

        InformationRegisterFragment fragment = new InformationRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_register;
    }

    /**
     * With no arguments, as from newInstance, params and both rows stay null and mIsFromResubmit
     * stays false.
     */
    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsFromResubmit = bundle.getBoolean("fromResubmit", false);
            String outTime = bundle.getString("outTime");
            if (StringUtil.isNotNull(outTime)) {
                mSelectOutTime = DateUtils.getDateByString(outTime, "yyyy-MM-dd HH:mm:ss");
            }
            params = (PhotoClaimsParam) bundle.getSerializable("detailClaimParam");
            if (params != null) {
                mPatientInformation = params.getPatientInformation();
                mClaimInformationInfo = params.getClaimInformationInfo();
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results arriving after the view is gone are ignored.
        if (binding == null || binding.srlIr == null) return;
        if (requestCode == REQUEST_CODE_PATIENT_EDIT && resultCode == Activity.RESULT_OK) {
            if (viewModel != null) viewModel.refreshPatientInfo(true);
        }
        if (requestCode == REQUEST_CODE_CLAIM_EDIT && resultCode == Activity.RESULT_OK) {
            if (viewModel != null) viewModel.refreshClaimInfo(true);
        }
        // An empty result clears the selection by passing null.
        if (requestCode == REQUEST_CODE_PATIENT_LIST) {
            if (data != null)
                setPatientInformation((PatientInformationData.Row) data.getSerializable("PatientInformation"));
            else
                setPatientInformation(null);
        }
        if (requestCode == REQUEST_CODE_CLAIM_LIST) {
            if (data != null)
                setClaimInformationInfo((ClaimInformationData.Row) data.getSerializable("ClaimInformation"));
            else
                setClaimInformationInfo(null);
        }
    }

    /**
     * Before bindViewModel runs, viewModel is null, so the row is only stored.
     */
    public void setClaimInformationInfo(ClaimInformationData.Row claimInformationInfo) {
        mClaimInformationInfo = claimInformationInfo;
        if (viewModel != null) viewModel.fillClaimInfo(claimInformationInfo);
    }

    /**
     * needClean tells the view model to discard data tied to the previous patient. It is true when
     * either row is null, or when the name differs exactly or the certificate id differs ignoring
     * case. For example, ids ending in x and X count as the same patient.
     */
    public void setPatientInformation(PatientInformationData.Row patientInformation) {
        boolean needClean = false;
        if (patientInformation == null || mPatientInformation == null) {
            needClean = true;
        } else if (!StringUtil.isEquals(patientInformation.getRecognizeeName(), mPatientInformation.getRecognizeeName())
            || !TextUtil.isEqualsIgnoreCase(patientInformation.getRecognizeeCertid(), mPatientInformation.getRecognizeeCertid())) {
            // 姓名或证件号变化
            needClean = true;
        }
        mPatientInformation = patientInformation;
        if (viewModel != null) viewModel.fillPatientInfo(patientInformation, needClean);
    }

    public PatientInformationData.Row getPatientInformation() {
        return mPatientInformation;
    }

    public ClaimInformationData.Row getClaimInformationInfo() {
        return mClaimInformationInfo;
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected InformationRegisterViewModel bindViewModel(Bundle savedInstanceState) {
        // Must run before the view model is constructed, because it sets params, which the
        // constructor receives.
        initBundleData();
        InformationRegisterViewModel viewModel = new InformationRegisterViewModel(this, binding, params);
        binding.setVm(viewModel);
        return viewModel;
    }

}
