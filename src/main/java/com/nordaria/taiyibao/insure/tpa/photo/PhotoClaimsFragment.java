/*
 * Runs the photo-claim screen. It builds a PhotoClaimsParam in one of two ways: from an existing
 * case's detail info, which switches on detail mode, or from a param passed in whole by the
 * register page. It hands this fragment and the view binding to a PhotoClaimsViewModel. choosePdf
 * opens the system content picker for PDFs, size-checks the picked file, streams it as multipart
 * form data to the file-to-image request, and gives a non-empty image list back to the view model.
 * A progress dialog covers the upload and is dismissed on both success and error. In detail mode
 * the back key pops this fragment.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.databinding.FragmentPhotoClaimsBinding;
import com.nordaria.taiyibao.insure.tpa.TpaTool;
import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimsParam;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.File2ImgBean;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.FileUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class PhotoClaimsFragment extends BaseFragment<FragmentPhotoClaimsBinding, PhotoClaimsViewModel> {
    /**
     * Set in onCreate from the arguments and may stay null, so read it through getParam, which
     * creates an empty param when needed.
     */
    private PhotoClaimsParam mParam;
    /**
     * Final and assigned in the constructor, because the Activity Result API requires registration
     * before the fragment reaches the created state.
     */
    private final ActivityResultLauncher<String> mChoosePdfLauncher;


    /**
     * 详情
     */
    public static PhotoClaimsFragment newInstanceDetail(TPACompensationCasesInfo claimDetailInfo, String pclaimCode) {
        Bundle args = new Bundle();
        // The "is" flag marks detail mode; onCreate reads it to choose between the detail keys and
        // "photo_claim_param".
        args.putBoolean("is", true);
        args.putString("pclaimCode", pclaimCode);
        args.putSerializable("claimDetailInfo", claimDetailInfo);
        PhotoClaimsFragment fragment = new PhotoClaimsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PhotoClaimsFragment startFromRegisterPage(PhotoClaimsParam param) {
        Bundle args = new Bundle();
        // The param is stored whole and read back unchanged in onCreate's non-detail branch.
        args.putSerializable("photo_claim_param", param);
        PhotoClaimsFragment fragment = new PhotoClaimsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 构造函数
     */
    public PhotoClaimsFragment() {
        mChoosePdfLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            PKLogUtil.d("PhotoClaimsFragment", "选择的pdf uri=" + uri);
            // uri is null when the user cancels the picker. Files that fail FileUtil.checkPdfSize
            // are never uploaded, and neither is anything picked while context is null.
            if (context != null && uri != null && FileUtil.checkPdfSize(context, uri)) {
                uploadPdf(uri);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_claims;
    }

    private void toolBack() {
        pop();
    }

    public void choosePdf() {
        // The MIME filter limits GetContent to PDFs, and the result arrives in the callback
        // registered in the constructor.
        mChoosePdfLauncher.launch("application/pdf");
    }

    private void uploadPdf(Uri uri) {
        showProgressDialog("上传中");
        // The "ossPath" part is derived by TpaTool from the patient identity number held in the
        // param.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("ossPath", TpaTool.generatePdfFilePath(getParam().getPatientIdentityNo()));
        // Every upload is sent under the same file name. contentLength is not overridden, so the
        // body's length is reported as unknown (-1) and the bytes are streamed, not held in
        // memory.
        builder.addFormDataPart("multipartFile", "tpa_temp.pdf", new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/pdf");
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                // A fresh stream is opened on each writeTo call, so the body can be written again
                // if the request is repeated.
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("InputStream is null");
                }
                try {
                    // Copies in 8 KB chunks until read returns -1 at end of stream. The finally
                    // block closes the input even when a sink write throws.
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        sink.write(buf, 0, len);
                    }
                } finally {
                    in.close();
                }
            }
        });
        RequestHelper.getRxRequest().file2Img(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<List<File2ImgBean>>(context) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNexted(@Nullable List<File2ImgBean> o) {
                        super.onNexted(o);
                        dismissProgressDialog();
                        // A null or empty result leaves the view model's images unchanged.
                        if (ListUtil.isEmpty(o)) return;
                        if (viewModel != null) {
                            viewModel.setPdfImages(o);
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean returns false when the key is absent, so register-page arguments fall
            // through to the else branch.
            boolean aBoolean = arguments.getBoolean("is");
            if (aBoolean) {
                mParam = new PhotoClaimsParam();
                mParam.setDetail(true);
                mParam.setPclaimCode(arguments.getString("pclaimCode"));
                // In detail mode the param is rebuilt from the case. The detail images come first;
                // patient, payee, applicant and no-compensation data follow only when getTpaPclaim
                // is non-null.
                TPACompensationCasesInfo info = (TPACompensationCasesInfo) arguments.getSerializable("claimDetailInfo");
                if (info != null) {
                    mParam.setDetailImgs(info.getTpaPclaimDetail());
                    if (info.getTpaPclaim() != null) {
                        //就诊人身份信息
                        PatientInformationData.Row patientInfo = new PatientInformationData.Row();
                        patientInfo.setRecognizeeId(info.getTpaPclaim().pclaimRecognizeeid);
                        patientInfo.setRecognizeeName(info.getTpaPclaim().recognizeeName);
                        patientInfo.setCerttype(info.getTpaPclaim().recognizeeCerttype);
                        patientInfo.setRecognizeeCertid(info.getTpaPclaim().recognizeeCertid);
                        mParam.setPatientInformation(patientInfo);

                        //收款人信息
                        ClaimInformationData.Row claimInfo = new ClaimInformationData.Row();
                        claimInfo.setPayeeId(info.getTpaPclaim().pclaimPayeeid);
                        claimInfo.setPayeeBank(info.getTpaPclaim().payeeBank);
                        claimInfo.setPayeeName(info.getTpaPclaim().payeeName);
                        claimInfo.setPayeeCertid(info.getTpaPclaim().payeeCertid);
                        claimInfo.setPayeeBankAccount(info.getTpaPclaim().payeeBankAccount);
                        mParam.setClaimInformationInfo(claimInfo);

                        //申请人类型
                        mParam.setApplicantType(info.getTpaPclaim().pclaimType);
                        mParam.setPkecUserName(info.getTpaPclaim().getPclaimPersonname());
                        mParam.setSlipCodeTemp(info.getTpaPclaim().getPclaimSlipcode());
                        //不赔付原因
                        mParam.setNoCompensateReason(info.getTpaPclaim().replacePClaimMemo());
                        //是否需要说明
                        mParam.needExplanation = info.getTpaPclaim().needExplanation;
                    }
                }
            } else {
                // This yields null when the key is missing, and getParam covers that case.
                mParam = (PhotoClaimsParam) arguments.getSerializable("photo_claim_param");
            }
        }
    }

    @Override
    protected void bindData() {
        binding.photoClaimToolbar.setTitle(Constants.SLIP_KSLP_NAME);
        binding.photoClaimToolbar.toolbar.setTitle("");
        binding.photoClaimToolbar.toolbar.setNavigationOnClickListener(v -> toolBack());
        // Back on ACTION_DOWN only closes the dialog. Returning false leaves the event unconsumed.
        // Closing the dialog does not cancel the upload subscription, so a late result still
        // reaches the view model.
        setProgressDialogKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isShowProgressDialog()) {
                    dismissProgressDialog();
                }
            }
            return false;
        });
    }

    @Override
    protected PhotoClaimsViewModel bindViewModel(Bundle savedInstanceState) {
        // The view model receives this fragment and the binding, and becomes the layout's vm
        // variable.
        PhotoClaimsViewModel photoClaimsViewModel = new PhotoClaimsViewModel(this, binding);
        binding.setVm(photoClaimsViewModel);
        return photoClaimsViewModel;
    }

    public PhotoClaimsParam getParam() {
        // Lazily creates an empty param, so callers never get null, even without arguments.
        if (mParam == null) mParam = new PhotoClaimsParam();
        return mParam;
    }

    @Override
    public boolean onBackPressedSupport() {
        // In detail mode back always pops and consumes the event; otherwise the base class
        // decides.
        if (getParam().isDetail()) {
            pop();
            return true;
        }
        return super.onBackPressedSupport();
    }
}
