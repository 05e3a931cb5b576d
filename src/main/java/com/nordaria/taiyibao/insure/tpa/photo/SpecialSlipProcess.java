/*
 * Drives a photo claim case over the network. It creates a case along with its sign-enable setting
 * and upload limit, or loads the limit for an existing case, then uploads each photo as a
 * multipart form and finally commits the case. Each request is an RxJava Observable from
 * RequestHelper that runs on the io scheduler and delivers to the caller's observer on the Android
 * main thread. Photo uploads are started independently, one per image, and each reports back
 * through OnUploadCallback, so a caller tallies callbacks to know a batch has finished.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.content.Context;

import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimBean;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.PKSubscriberParam;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.CrashReportUtil;
import com.nordaria.taiyibao.util.FileUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SpecialSlipProcess {


    /**
     * Receives one result per image: a success flag plus the image the result is about, so the
     * caller can match results to entries.
     */
    public interface OnUploadCallback {
        void onCallback(boolean success, ItemImageInfo itemImageInfo);
    }

    /**
     * Creates a case and fetches the sign-enable setting and the upload max count in parallel.
     * combineLatest waits until each of the three has emitted once, then merges them into one
     * PhotoClaimBean. A null patientInfo sends an empty string for every patient field. If any of
     * the three requests errors, the combined stream errors and the subscriber gets onError
     * instead of a bean.
     */
    public static void initRequestNet(int typeClaim, PatientInformationData.Row patientInfo,
                                      String way, String policyNo, Observer<PhotoClaimBean> subscriber) {
            Observable.combineLatest(
                    RequestHelper.getRxRequest().tpcCreateCase(typeClaim, patientInfo == null ? "" : patientInfo.getRecognizeeName(),
                            patientInfo == null ? "" : patientInfo.getRecognizeeCertid(), patientInfo == null ? "" : patientInfo.recognizeeBirthday,
                            way, patientInfo == null ? "" : patientInfo.getRecognizeeCerttype(), policyNo, patientInfo == null ? "" : patientInfo.recognizeeMobile),
                    RequestHelper.getRxRequest().getSignEnable(way),
                    RequestHelper.getRxRequest().getUploadMaxCount(),
                    (case_idResponse, signEnableResponse, uploadMaxCountResponse) -> {
                        // This runs only once all three responses have arrived, so isSuccess is
                        // set without further checks.
                        PhotoClaimBean data = new PhotoClaimBean();
                        data.isSuccess = true;
                        data.tpaCode = case_idResponse.getData();
                        data.claimApplyFileValue = signEnableResponse.getData();
                        data.uploadMaxNum = uploadMaxCountResponse.getMaxCount();
                        return data;
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
    }

    /**
     * Reopens an existing case: only the upload limit is requested, and the given tpaCode is
     * copied into the bean. No sign-enable request is made, so claimApplyFileValue keeps its
     * default.
     */
    public static void initDetailRequestNet(String tpaCode, Observer<PhotoClaimBean> subscriber) {
            RequestHelper.getRxRequest().getUploadMaxCount()
                    .flatMap(uploadMaxCountResponse -> {
                        PhotoClaimBean data = new PhotoClaimBean();
                        data.isSuccess = true;
                        data.tpaCode = tpaCode;
                        data.uploadMaxNum = uploadMaxCountResponse.getMaxCount();
                        return Observable.just(data);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
    }

    /**
     * Commits the case by its id; the result reaches the subscriber on the main thread.
     */
    public static void finalSubmitCase(String claimId, PKSubscriber<ErrorResponse> subscriber) {
        RequestHelper.getRxRequest().tpcCommitCase(claimId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    /**
     * Commits a case using a request body built by the caller, with the same threading as
     * finalSubmitCase.
     */
    public static void tcpCommitCaseWithOss(RequestBody requestBody, Observer<ErrorResponse> subscriber) {
        RequestHelper.getRxRequest().tcpCommitCaseWithOss(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Starts one upload per entry without waiting between them, so callbacks may arrive in any
     * order. An empty list makes no request and produces no callback.
     */
    public static void upload(Context context, final String caseId, final boolean isFirstNote,
                              List<ItemImageInfo> dataList, OnUploadCallback callback) {
        for (int i = 0; i < dataList.size(); i++) {
            uploadFile(context, caseId, isFirstNote, dataList.get(i), callback);
        }
    }

    /**
     * Builds the multipart form for one image and posts it. If building the body throws, the
     * failure goes to the callback as false and no network call is made.
     */
    private static void uploadFile(Context context, final String caseId, final boolean isFirstNote,
                                   final ItemImageInfo image, OnUploadCallback callback) {
        MultipartBody body = null;
        try {
            File file = new File(image.picPath);
            String subfix = FileUtil.getFileExtension(file);
            // When no extension is found, the form part is named image.jpg.
            if (StringUtil.isNull(subfix)) {
                subfix = ".jpg";
            }
            body = new MultipartBody.Builder()
                    .addFormDataPart("caseId", caseId)
                    .addFormDataPart("photoType", String.valueOf(image.type))
                    .addFormDataPart("imageFirstComment", String.valueOf(isFirstNote ? 0 : 1))
                    .addFormDataPart("file", "image" + subfix, RequestBody.create(MediaType.parse("image/*"), file))
                    .build();

            PKLogUtil.d("SpecialSlipProcess", "caseId:" + caseId + ", image=" + image);
        } catch (Exception e) {
            PKLogUtil.e("SpecialSlipProcess", e.getMessage(), e);
            ToastUtil.show("上传图片失败:" + e.getMessage());

            CrashReportUtil.postError(e);
        }

        // The callback is optional, so a null callback just means the failure is not reported.
        if (body == null) {
            if (callback != null) {
                callback.onCallback(false, image);
            }

            return;
        }
        RequestHelper.getRxRequest().tpcUploadPhoto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriberParam<ItemImageInfo, ResponseData<String>>(context, image) {
                    @Override
                    public void onError(Throwable e1) {
                        // The base subscriber handles the error first, then the callback gets
                        // false with the image held by the subscriber.
                        super.onError(e1);
                        if (callback != null)
                            callback.onCallback(false, params);
                    }

                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        // The base handling runs before the caller is told the upload succeeded.
                        super.onSuccess(stringResponseData);
                        if (callback != null) {
                            callback.onCallback(true, params);
                        }
                    }
                });
    }
}
