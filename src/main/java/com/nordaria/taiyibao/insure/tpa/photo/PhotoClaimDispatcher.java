/*
 * Shared ViewModel for a photo claim page. It holds the page's slip code, patient and claim rows,
 * applicant type, detail flag, pclaim code and earlier uploaded images, and routes network calls
 * from that state. checkSlipType must succeed first, because it sets the special-slip flag.
 * initPageRequestNet, insertTapPClaimWithOss, specialSubmitCase and upload all branch on that
 * flag, sending special slips to SpecialSlipProcess and others to NormalProcess or direct
 * RequestHelper calls. Calls made directly through RequestHelper subscribe on the io scheduler and
 * deliver on the Android main thread.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimBean;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 拍照理赔：按保单类型把请求分发到特殊保单流程或普通流程
 * </p>
 */

public class PhotoClaimDispatcher extends ViewModel {
    /**
     * Sent as outTime only when StringUtil.isNotNull passes; also handed to the special-slip
     * initial load.
     */
    public String outTime;
    public String slipCode;
    public String pkecUserName;
    public PatientInformationData.Row patientInfo;
    public ClaimInformationData.Row claimInfo;
    /**
     * -1 means no applicant type, and the insert methods then leave the type key out.
     */
    public int applicantType;
    /**
     * Picks the detail load in initPageRequestNet and makes imageFirstComment 0 instead of 1.
     */
    public boolean isDetail;
    public String pclaimCode;
    /**
     * Images already on the server. A non-empty list on a non-detail page marks a resubmission
     * (see isFromResubmit).
     */
    public List<TPACompensationCasesInfo.TPAPclaimDetail> detailImgList;
    public String noCompensateReason;
    /**
     * Stays false until checkSlipType succeeds, so any branching done before that takes the normal
     * path.
     */
    private boolean mIsSpecialSlip = false;


    /**
     * NewInstanceFactory builds the instance with its no-arg constructor on first request. Later
     * calls with the same owner return that same object, so screens sharing an owner share this
     * state.
     */
    public static PhotoClaimDispatcher get(ViewModelStoreOwner owner) {
        ViewModelProvider provider = new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory());
        return provider.get(PhotoClaimDispatcher.class);
    }


    /**
     * 删除 pclaim detail
     *
     * @param ossUrls 网络图片 url
     */
    public static void batchDeleteNetPic(Context context, boolean isFromResubmit,
                                         List<TPACompensationCasesInfo.TPAPclaimDetail> remoteList, List<String> ossUrls,
                                         Observer<ErrorResponse> observer) {
        // An empty remote list returns without ever calling the observer, so a caller waiting on
        // it gets no callback.
        if (ListUtil.isEmpty(remoteList)) {
            return;
        }
        // Each URL is mapped back to its pclaim code via remoteList and becomes its own delete
        // request. Resubmissions use tpcPhotoDelete, others delTapPclaimDetail. flatMap merges all
        // these requests into one stream for the observer.
        Observable.fromIterable(ossUrls).flatMap(url -> {
            String code = TPACompensationCasesInfo.getPClaimCodeFromOssUrl(remoteList, url);
            if (isFromResubmit) {
                return RequestHelper.getRxRequest().tpcPhotoDelete(code);
            }
            return RequestHelper.getRxRequest().delTapPclaimDetail(code);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除 detail 网络图片
     *
     * @param netUrl 网络图片 url
     */
    public static void deleteNetPic(Context context, boolean isFromResubmit,
                                    List<TPACompensationCasesInfo.TPAPclaimDetail> remoteList, String netUrl,
                                    Observer<ErrorResponse> observer) {
        // Wrapping the single URL reuses the same code lookup and resubmit choice as the batch
        // path.
        batchDeleteNetPic(context, isFromResubmit, remoteList, Collections.singletonList(netUrl), observer);
    }

    /**
     * claimCode is the pclaim code. Special slips load the detail by it alone, while normal slips
     * also send the field slipCode.
     */
    private void initDetailRequestNet(Context context, String claimCode, Observer<PhotoClaimBean> observer) {
        if (isSpecialSlip()) {
            SpecialSlipProcess.initDetailRequestNet(claimCode, observer);
        } else {
            NormalProcess.initDetailRequestNet(this.slipCode, claimCode, observer);
        }
    }

    /**
     * The slipCode parameter shadows the field, and initPageRequestNet passes the field. outTime
     * is read from the field.
     */
    private void initRequestNet(Context context, int type, PatientInformationData.Row patientInfo, String slipCode, Observer<PhotoClaimBean> observer) {
        if (isSpecialSlip()) {
            SpecialSlipProcess.initRequestNet(type, patientInfo, slipCode, outTime, observer);
        } else {
            // The normal process ignores type and patientInfo.
            NormalProcess.initRequestNet(slipCode, observer);
        }
    }


    /**
     * Asks the server, through checkCodeBySlip with key slipLimitClaimTyb, whether the slip is
     * special. The answer is cached before the listener runs, so isSpecialSlip is already correct
     * inside listener.onSuccess. On error the flag keeps its earlier value.
     */
    public void checkSlipType(Context context, SimplifyRequestListener<Boolean> listener) {
        SystemRequest.checkCodeBySlip("slipLimitClaimTyb", null, new PKSubscriber<Boolean>(context) {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                listener.onFailed(t);
            }

            @Override
            public void onSuccess(Boolean response) {
                super.onSuccess(response);
                mIsSpecialSlip = response;
                listener.onSuccess(mIsSpecialSlip);
            }
        });
    }

    /**
     * The slip code comes from UserDataManager, not from this object's slipCode field. It is
     * posted with the current pclaimCode and the signature image URL.
     */
    public void createClaimNotice(String signPicUrl, Observer<ResponseData<String>> observer) {
        JSONObject body = new JSONObject();

        try {
            body.put("slipCode", UserDataManager.get().getSlipCode());
            body.put("pclaimCode", pclaimCode);
            body.put("signUrl", signPicUrl);

        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with the keys added
            // before the failure.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());

        RequestHelper.getRxRequest()
                .previewClaimInfoNotice(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Detail pages load by pclaimCode, new claims by applicantType, patientInfo and slipCode. Both
     * paths route on isSpecialSlip, so call this after checkSlipType.
     */
    public void initPageRequestNet(Context context, Observer<PhotoClaimBean> observer) {
        if (isDetail) {
            initDetailRequestNet(context, pclaimCode, observer);
        } else {
            initRequestNet(context, applicantType, patientInfo, slipCode, observer);
        }
    }

    /**
     * Registers one uploaded image as a pclaim detail through a form map. patientInfo and
     * claimInfo must be set, since their ids are read unconditionally.
     */
    public void insertTapPClaimWithDetail(Context context, ItemImageInfo bean, Observer<ErrorResponse> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("pclaimCode", pclaimCode);
        // detailCode is the current time in epoch milliseconds.
        map.put("detailCode", System.currentTimeMillis());
        map.put("personName", pkecUserName);
        // Only the upload date is sent, in yyyy-MM-dd form.
        map.put("uploadTime", DateUtils.getNowTime("yyyy-MM-dd"));
        map.put("terminal", "tai_yi_bao");
        map.put("imageType", bean.type);
        map.put("path", bean.ossSavePathName);
        map.put("recognizeeId", patientInfo.getRecognizeeId());
        map.put("payeeId", claimInfo.getPayeeId());

        if (applicantType != -1) {
            map.put("type", applicantType);
        }

        if (StringUtil.isNotNull(slipCode)) {
            map.put("slipCode", slipCode);
        }

        if (StringUtil.isNotNull(outTime)) {
            map.put("outTime", outTime);
        }

        // 0 on detail pages, 1 otherwise; insertTapPClaimWithOss uses the same rule.
        map.put("imageFirstComment", isDetail ? 0 : 1);

        RequestHelper.getRxRequest()
                .insertTapPclaimWithDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * True only for a non-detail page that already has remote images. For example, isDetail false
     * with two detail images gives true. isDetail true, or an empty list, gives false.
     */
    public boolean isFromResubmit() {
        return !isDetail && ListUtil.isNotEmpty(detailImgList);
    }

    public boolean isSpecialSlip() {
        return mIsSpecialSlip;
    }

    /**
     * Commits a whole batch of OSS-uploaded images in one request, but only for resubmissions.
     */
    public void insertTapPClaimWithOss(List<ItemImageInfo> imgList, PKSubscriber<ErrorResponse> subscriber) {
        // When not resubmitting or with no images, the subscriber gets a new empty ErrorResponse
        // through onNext on the calling thread, and onComplete is not called. Callers can then
        // continue as though a commit had succeeded.
        if (!isFromResubmit() || ListUtil.isEmpty(imgList)) {
            if (subscriber != null) {
                subscriber.onNext(new ErrorResponse());
            }
            return;
        }
        // Special slips send only caseId, taken from pclaimCode, and the image list. No slip,
        // person, payee or type fields are included.
        if (isSpecialSlip()) {
            JSONObject body = new JSONObject();

            try {
                body.put("caseId", pclaimCode);
                JSONArray array = new JSONArray();
                for (ItemImageInfo bean : imgList) {
                    JSONObject item = new JSONObject();
                    item.put("imageType", bean.type);
                    item.put("originalImageUrl", bean.picPath);
                    item.put("imageUrl", bean.ossSavePathName);
                    item.put("imageFirstComment", isDetail ? 0 : 1);
                    array.put(item);
                }
                body.put("imageList", array);
                SpecialSlipProcess.tcpCommitCaseWithOss(RequestBody.create(MediaType
                        .parse("application/json; charset=utf-8"), body.toString()), subscriber);
            } catch (JSONException e) {
                // In this branch a JSON error means nothing is sent, and the subscriber never
                // hears back.
                e.printStackTrace();
            }

            return;
        }

        JSONObject body = new JSONObject();

        try {
            body.put("pclaimCode", pclaimCode);
            body.put("personName", pkecUserName);
            body.put("uploadTime", DateUtils.getNowTime("yyyy-MM-dd"));
            body.put("terminal", "tai_yi_bao");
            body.put("recognizeeId", patientInfo.getRecognizeeId());
            body.put("payeeId", claimInfo.getPayeeId());

            if (applicantType != -1) {
                body.put("type", applicantType);
            }

            if (StringUtil.isNotNull(slipCode)) {
                body.put("slipCode", slipCode);
            }

            if (StringUtil.isNotNull(outTime)) {
                body.put("outTime", outTime);
            }

            // Each image carries its type, its local path as originalImageUrl and its OSS path as
            // imageUrl.
            JSONArray array = new JSONArray();
            for (ItemImageInfo bean : imgList) {
                JSONObject item = new JSONObject();
                item.put("imageType", bean.type);
                item.put("originalImageUrl", bean.picPath);
                item.put("imageUrl", bean.ossSavePathName);
                item.put("imageFirstComment", isDetail ? 0 : 1);
                array.put(item);
            }
            body.put("imageList", array);

        } catch (JSONException e) {
            // Unlike the special branch, a JSON error here still sends the partly built body.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());

        RequestHelper.getRxRequest()
                .insertTpaPclaimWithDetailNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Only special slips have a final submit step. For normal slips nothing happens and the
     * observer is never called.
     */
    public void specialSubmitCase(Activity activity, PKSubscriber<ErrorResponse> observer) {
        if (isSpecialSlip()) {
            SpecialSlipProcess.finalSubmitCase(pclaimCode, observer);
        }
    }

    /**
     * Only special slips upload here. Otherwise the callback is never invoked.
     */
    public void upload(Activity activity, List<ItemImageInfo> data, OnUploadCallback callback) {
        if (isSpecialSlip()) {
            SpecialSlipProcess.upload(activity, pclaimCode, isDetail, data, callback::onCallback);
        }
    }

    /**
     * Reports, per image, whether its upload succeeded, together with that image.
     */
    public interface OnUploadCallback {
        void onCallback(boolean success, ItemImageInfo bean);
    }

}
