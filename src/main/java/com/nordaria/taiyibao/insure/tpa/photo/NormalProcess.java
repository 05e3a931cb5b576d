/*
 * Runs the network calls for the photo claim screen on the io scheduler and delivers the results
 * to the given observer on the Android main thread. The two init methods fetch several settings in
 * parallel and merge them into one PhotoClaimBean with isSuccess set to true. The third method
 * posts a claim request body.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimBean;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.model.TpaCodeInfo;
import com.nordaria.taiyibao.model.UploadMaxCount;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class NormalProcess {

    /**
     * Used when the TPA code is already known, so it fetches only the slip check and the upload
     * limit, and copies tpaCode from the argument.
     */
    public static void initDetailRequestNet(String caseId, String tpaCode, Observer<PhotoClaimBean> subscription) {
        RequestService service = RequestHelper.getRxRequest();
        Observable<UploadMaxCount> getUploadMaxCount = service.getUploadMaxCount();
        Observable<ResponseData<String>> checkSlip = service.checkCodeBySlip("imageCategorySpecialHandle", caseId);
        // combineLatest waits until every source has emitted before building a bean. An error from
        // any source goes to the observer's onError instead.
        Observable.combineLatest(checkSlip, getUploadMaxCount, (slipImageCategory, uploadMaxCount) -> {
            PhotoClaimBean claimBean = new PhotoClaimBean();
            claimBean.isSuccess = true;
            claimBean.tpaCode = tpaCode;
            // The case counts as a slip image category when the response exists and
            // StringUtil.isNotNull accepts its data.
            claimBean.isSlipImageCategory = slipImageCategory != null && StringUtil.isNotNull(slipImageCategory.getData());
            claimBean.uploadMaxNum = uploadMaxCount.getMaxCount();
            return claimBean;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscription);
    }

    /**
     * 从网络获取TPA代码、签名配置、影像分类配置及上传数量上限
     */
    public static void initRequestNet(String caseId, Observer<PhotoClaimBean> subscription) {
        RequestService service = RequestHelper.getRxRequest();
        Observable<TpaCodeInfo> getTpaCode = service.getTpaCode();
        Observable<UploadMaxCount> getUploadMaxCount = service.getUploadMaxCount();
        Observable<ResponseData<Integer>> getSignEnable = service.getSignEnable(caseId);
        Observable<ResponseData<String>> checkSlip = service.checkCodeBySlip("imageCategorySpecialHandle", caseId);
        // claimApplyFileValue takes the raw integer data of the sign-enable response; the other
        // fields are filled the same way as in initDetailRequestNet.
        Observable.combineLatest(getTpaCode, getSignEnable, checkSlip, getUploadMaxCount, (tpaCode, signEnable, slipImageCategory, uploadMaxCount) -> {
            PhotoClaimBean claimBean = new PhotoClaimBean();
            claimBean.isSuccess = true;
            claimBean.tpaCode = tpaCode.getCode();
            claimBean.claimApplyFileValue = signEnable.getData();
            claimBean.isSlipImageCategory = slipImageCategory != null && StringUtil.isNotNull(slipImageCategory.getData());
            claimBean.uploadMaxNum = uploadMaxCount.getMaxCount();
            return claimBean;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscription);
    }

    public static void insertPclaimWithDetailNew(RequestBody info, Observer<ErrorResponse> subscription) {
        RequestHelper.getRxRequest().insertTpaPclaimWithDetailNew(info)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscription);
    }
}
