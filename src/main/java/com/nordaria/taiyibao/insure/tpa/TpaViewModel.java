/*
 * Holds the claim-form state for one screen owner and offers static helpers for the claim network
 * calls. The instance state is the claim rule config, the applicant signature image, the
 * claim-file type code and the notice signing URL. Callers fill it through setters and LiveData,
 * and the predicates needClaimFile, isRSlip, neededClaimNotice, isCommonSign and isPatientSign
 * read it. The static helpers leave instance state untouched: each builds a request from
 * RequestHelper's Rx request object, runs it on the io scheduler and delivers the result on the
 * main thread to a caller-supplied observer. onCleared resets the rule config and the notice URL.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.nordaria.taiyibao.insure.tpa.bean.ClaimRuleConfig;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TpaViewModel extends ViewModel {
    /**
     * Stays null until a caller sets it through getRuleConfig(). While it is null, isCommonSign
     * and isPatientSign return false, and clearPageData posts null back into it.
     */
    private MutableLiveData<ClaimRuleConfig> ruleConfig = new MutableLiveData<>();
    /**
     * 用户签名数据
     */
    public MutableLiveData<String> userSignImage = new MutableLiveData<>();
    /**
     * 理赔申请文件类型（0 不需要，1 R单）
     */
    private Integer applyClaimFile;
    /**
     * 理赔须知签署地址
     */
    private String mNoticeSignUrl;

    /**
     * ViewModelProvider returns the instance already stored for this owner and calls the factory
     * only when there is none. Screens that pass the same owner therefore share one TpaViewModel
     * and its state.
     */
    public static TpaViewModel get(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new TpaViewModel();
            }
        }).get(TpaViewModel.class);
    }

    public ClaimRuleConfig getConfigValue() {
        return ruleConfig.getValue();
    }

    /**
     * 获取 就诊人列表
     */
    public static void getPatientList(Observer<PatientInformationData> observer) {

        // The observer receives both the result and any failure, and its callbacks run on the main
        // thread.
        RequestHelper.getRxRequest().selectTreatmentPerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取 收款人列表
     */
    public static void getPayeeList(Observer<ClaimInformationData> observer) {
        RequestHelper.getRxRequest().selectPayeePerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存 诊治经过说明
     */
    public static void saveExplain(String claimCode, String explain, PKSubscriber<ErrorResponse> subscriber) {
        // When either argument fails StringUtil.isNull, no request is sent. subscriber.onNext is
        // called directly on the calling thread with ErrorResponse(0, ""), and onSubscribe and
        // onComplete are never called in that branch.
        if (StringUtil.isNull(claimCode) || StringUtil.isNull(explain)) {
            subscriber.onNext(new ErrorResponse(0, ""));
        } else {
            RequestHelper.getRxRequest().tpaSaveDescription(claimCode, explain)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    /**
     * 批量删除 理赔材料
     */
    public static void batchDeleteNetPic(boolean deleteApplyReceipt, List<TPACompensationCasesInfo.TPAPclaimDetail> pClaimDetails, List<String> netUrlPic, Observer<ErrorResponse> observer) {
        // An empty detail list returns before anything is sent, even when netUrlPic has entries,
        // and the observer gets no callback at all.
        if (ListUtil.isEmpty(pClaimDetails)) {
            return;
        }
        Observable.fromIterable(netUrlPic)
                .flatMap(fullDavUrl -> {
                    // Each URL is turned into the pClaimCode of its matching detail. flatMap runs
                    // the deletes concurrently, so onNext arrives once per URL in no fixed order,
                    // and the first failing delete ends the stream with onError.
                    String pClaimCode = TPACompensationCasesInfo.getPClaimCodeFromOssUrl(pClaimDetails, fullDavUrl);
                    // deleteApplyReceipt picks the endpoint: true calls tpcPhotoDelete, false
                    // calls delTapPclaimDetail.
                    return deleteApplyReceipt ? RequestHelper.getRxRequest().tpcPhotoDelete(pClaimCode) :
                            RequestHelper.getRxRequest().delTapPclaimDetail(pClaimCode);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void deleteNetPic(boolean deleteApplyReceipt, List<TPACompensationCasesInfo.TPAPclaimDetail> pClaimDetails, String netUrlPic, Observer<ErrorResponse> observer) {
        // Wraps the single URL in a one-element list, so the same empty-details early return
        // applies.
        batchDeleteNetPic(deleteApplyReceipt, pClaimDetails, Collections.singletonList(netUrlPic), observer);
    }

    /**
     * 签名上传信息识别
     */
    public static void signOcr(Activity context, boolean isPatient, String name, String fileName, byte[] fileBytes, IOperateClickListener<Boolean> finishListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (StringUtil.isNotNull(name)) {
            builder.addFormDataPart("userName", name);
        }
        builder.addFormDataPart("signImgFile", fileName, RequestBody.create(MediaType.parse("image/*"), fileBytes));

        RequestHelper.getRxRequest().tpaSignOcr(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    // A failed request reports false to finishListener after the base class
                    // handles the error. A null listener is skipped.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (finishListener != null) {
                            finishListener.action(false);
                        }
                    }

                    @Override
                    public boolean onApiError(ApiException e) {
                        // API errors get a dialog whose text starts with the role, so isPatient
                        // true and message "X" gives "就诊人X". This method does not call
                        // finishListener.
                        String msg = isPatient ? "就诊人" : "申请人";
                        msg += e.getErrorMessage();
                        DialogUtil.showSingleCustomDialog(context, "信息提示", msg, "确定", null);
                        return true;
                    }

                    @Override
                    public void onSuccess(ErrorResponse errorResponse) {
                        // Reports true to finishListener only after the base success handling has
                        // run.
                        super.onSuccess(errorResponse);
                        if (finishListener != null) {
                            finishListener.action(true);
                        }
                    }
                }.loading(context));
    }

    /**
     * Sends the same multipart request as signOcr, but leaves every callback, dialogs included, to
     * the caller's subscriber.
     */
    public static void signOcrCustom(String name, String fileName, byte[] fileBytes, PKSubscriber<ErrorResponse> subscriber) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (StringUtil.isNotNull(name)) {
            builder.addFormDataPart("userName", name);
        }
        builder.addFormDataPart("signImgFile", fileName, RequestBody.create(MediaType.parse("image/*"), fileBytes));

        RequestHelper.getRxRequest().tpaSignOcr(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 清除页面数据
     */
    void clearPageData() {
        // postValue applies on the main thread later, so getValue may still return the old config
        // right after this call.
        ruleConfig.postValue(null);
    }

    public String getNoticeSignUrl() {
        return mNoticeSignUrl;
    }

    public void setApplyClaimFile(Integer value) {
        applyClaimFile = value;
    }

    public MutableLiveData<ClaimRuleConfig> getRuleConfig() {
        return ruleConfig;
    }

    public void setNoticeSignUrl(String noticeSignUrl) {
        mNoticeSignUrl = noticeSignUrl;
    }

    /**
     * The fetched value is posted into userSignImage, so its observers see it asynchronously. A
     * null value is posted as null.
     */
    public void getUserSignImage(Context context) {
        RequestHelper.getRxRequest().getUserSignImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<String>(context) {
                    @Override
                    public void onNexted(@Nullable String value) {
                        super.onNexted(value);
                        userSignImage.postValue(value);
                    }
                });
    }

    public boolean needClaimFile() {
        // Any non-null, non-zero code counts. For example, 1 gives true here and in isRSlip, while
        // 2 gives true here but false in isRSlip.
        return applyClaimFile != null && applyClaimFile != 0;
    }

    public boolean isRSlip() {
        return applyClaimFile != null && applyClaimFile == 1;
    }


    public boolean neededClaimNotice() {
        // Returns true only when mNoticeSignUrl passes StringUtil.isNullStrict. The URL comes only
        // from setNoticeSignUrl and is reset in onCleared.
        return !StringUtil.isNullStrict(mNoticeSignUrl);
    }

    // 是否需要申请人签名、是否需要就诊人签名
    public boolean isCommonSign() {
        // Reads getValue twice. A config posted between the two reads could make them differ.
        return ruleConfig.getValue() != null && ruleConfig.getValue().needSign();
    }

    public boolean isPatientSign() {
        return ruleConfig.getValue() != null && ruleConfig.getValue().needPatientSign();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clearPageData only posts null to the LiveData; the notice URL is cleared directly.
        // applyClaimFile and userSignImage are left as they are.
        clearPageData();
        mNoticeSignUrl = null;
    }
}
