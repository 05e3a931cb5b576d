/*
 * Runs a claim-photo page. requestNet asks whether the slip is special, loads page data through
 * one of four requests, and then builds the basic-info view, the expandable image adapter and any
 * signature sections. The next-step button validates input and calls onSubmit, which resets the
 * per-submit lists and then filters, names and compresses images on an IO thread. It uploads them
 * either as one special-slip batch or one image at a time to OSS and then the backend.
 * checkUploadSuccess counts the results, and afterAllImageUpload chains the remaining server steps
 * as Runnable continuations, with mIsSpecialSlip choosing the branch in most steps.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.nordaria.android.compress.ImageCompressor;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.oss.OssCompleteListener;
import com.nordaria.taiyibao.comm.oss.OssTaskManager;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.databinding.FragmentPhotoClaimsBinding;
import com.nordaria.taiyibao.insure.record.MyRecordActivity;
import com.nordaria.taiyibao.insure.tpa.TpaTool;
import com.nordaria.taiyibao.insure.tpa.TpaViewModel;
import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimBean;
import com.nordaria.taiyibao.insure.tpa.bean.PhotoClaimsParam;
import com.nordaria.taiyibao.insure.tpa.bean.PreviewBean;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.File2ImgBean;
import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.net.BaseObserver;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.CrashReportUtil;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.util.TextUtil;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.NoDoubleClickListener;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the expand and collapse listener of the expandable item manager; both
 * handlers are empty, so group changes trigger no extra work here.
 */
public class PhotoClaimsViewModel
        extends BaseFragmentViewModel<PhotoClaimsFragment, FragmentPhotoClaimsBinding>
        implements
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener {

    private static final String TAG = "PhotoClaimsViewModel";

    /**
     * Bundle key under which initData looks for the expandable item manager's saved state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    private RecyclerViewExpandableItemManager mRecyclerViewManager;
    /**
     * Stays null until ResponseCallBack delivers page data, and the next-step click returns early
     * while it is null, so nothing can be submitted before the page has loaded.
     */
    private ExpandableGroupAdapter mAdapter;
    /**
     * OSS credentials fetched on each next-step click for ordinary slips; requestOssUpload passes
     * them to OssTaskManager, so ordinary uploads depend on this being set before onSubmit runs.
     */
    private OSSInfo mOSSInfo;
    private TpaViewModel mTpaViewModel;
    /**
     * Built in initRecyclerViewAndData; while null, checkData skips the explanation check and
     * saveApplyWrongExplain skips saving.
     */
    private BasicInfoViewHolder mBasicView;
    /**
     * Created lazily by getSignManager only when a sign section is set up; null means every
     * signature step is skipped.
     */
    private SignatureManager mSignManager;

    /**
     * Replaced by the answer of the check request in requestNet and read by almost every later
     * step to choose between the special-slip and ordinary branches.
     */
    private boolean mIsSpecialSlip = false;    //默认非特殊保单

    //-------------------原生保单数据---------------------
    private List<ItemImageInfo> mNeedUploadImageList = new ArrayList<>();
    /**
     * Counts images whose backend registration succeeded in the current round; checkUploadSuccess
     * compares it with the size of mNeedUploadImageList, which holds the images gathered for this
     * submit.
     */
    private int mUploadSuccessImageCount = 0;
    /**
     * Images whose OSS upload or backend registration failed in the current round; failUploadAgain
     * turns this list into the next round's upload list.
     */
    private List<ItemImageInfo> mFailImages = new ArrayList<>();
    /**
     * On resubmit, images that are already on OSS but not yet confirmed; resubmitUploadImages
     * sends them all in one request.
     */
    private List<ItemImageInfo> mResubmitUploadImageList = new ArrayList<>();

    //-------------------SD保单数据---------------------
    private List<ItemImageInfo> mSdOssImageList = new ArrayList<>();
    /**
     * Set from the preview response in _innerSdCreatePreview; when it holds a value, toNextPage
     * opens that preview instead of the record list.
     */
    private String mSdApplyFileUrl; // sd 的申请书文件


    public PhotoClaimsViewModel(PhotoClaimsFragment fragment, FragmentPhotoClaimsBinding binding) {
        super(fragment, binding);
    }

    /**
     * Looks up the shared TpaViewModel for this context on first use and caches it for later
     * calls.
     */
    public TpaViewModel getTpaViewModel() {
        if (mTpaViewModel == null) {
            mTpaViewModel = TpaViewModel.get(context);
        }
        return mTpaViewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Restores the expanded or collapsed group state when a bundle holds it; a null state
        // starts the manager fresh.
        mRecyclerViewManager = new RecyclerViewExpandableItemManager(savedInstanceState != null ?
                savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null);
        mRecyclerViewManager.setOnGroupExpandListener(this);
        mRecyclerViewManager.setOnGroupCollapseListener(this);
        binding.rvPc.setNestedScrollingEnabled(false);
        binding.srlPc.setColorSchemeColors(-12873503);
        // Because swiping is disabled, the refresh indicator only appears when requestNet turns it
        // on and disappears when the request callbacks turn it off.
        binding.srlPc.setEnabled(false);// 是否允许滑动
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        //展开折叠
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        //展开折叠
    }

    @Override
    public void requestNet() {
        // The indicator stays on until the check request fails or ResponseCallBack reports an
        // error or completion.
        binding.srlPc.setRefreshing(true);
        // The Boolean answer decides whether the slip is special; only after it arrives does
        // initPageRequestNet pick the detail or new-claim request for that kind of slip.
        SystemRequest.checkCodeBySlip("slipLimitClaimTyb", null, new PKSubscriber<Boolean>(context) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                binding.srlPc.setRefreshing(false);
            }

            @Override
            public void onSuccess(Boolean isSp) {
                super.onSuccess(isSp);
                mIsSpecialSlip = isSp;
                initPageRequestNet(fragment.getParam().isDetail(), mIsSpecialSlip, fragment.getParam(), new ResponseCallBack(context));
            }
        });
        // The listener is installed right away, but it returns early until the adapter exists and
        // checkData passes.
        binding.btIrNextStep.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (null == mAdapter) {
                    return;
                }
                if (!checkData()) {
                    return;
                }
                // Special slips do not fetch a token, because upload sends their files through
                // SpecialSlipProcess.upload rather than requestOssUpload, where mOSSInfo is used.
                if (mIsSpecialSlip) {
                    if (mSignManager != null) {
                        mSignManager.signOcr(() -> onSubmit());
                    } else {
                        onSubmit();
                    }
                } else {
                    // A fresh token is fetched with a loading dialog on each click; a null token
                    // ends the submit with a toast and leaves mOSSInfo unchanged.
                    OssTaskManager.getOssToken(new PKSubscriber<OSSInfo>(context) {
                        @Override
                        public void onSuccess(OSSInfo ossInfo) {
                            super.onSuccess(ossInfo);
                            if (ossInfo == null) {
                                ToastUtil.show("oss token返回为空，请重试!");
                                return;
                            }
                            mOSSInfo = ossInfo;
                            if (mSignManager != null) {
                                mSignManager.signOcr(() -> onSubmit());
                            } else {
                                onSubmit();
                            }
                        }
                    }.loading(context));
                }
            }
        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: explanation text, required
     * photo categories (ordinary slips only), at least one image in any group, then the
     * signatures.
     */
    private boolean checkData() {
        if (mBasicView != null) {
            // 检查说明文字是否填写
            if (!mBasicView.checkExplainData(fragment.getParam().needExplanation)) {
                return false;
            }
        }
        if (!mIsSpecialSlip) {
            if (!checkPhotoFromApplyType(fragment.getParam().getApplicantType())) {
                return false;
            }
        }
        // A total of zero images across all groups blocks submission with a toast.
        if (mAdapter.getAllImageSize() == 0) {
            // 检查图片上传情况
            ToastUtil.show(Constants.slipTypeFilterString("请选择理赔图片"));
            return false;
        }
        if (mSignManager != null) {
            if (!mSignManager.checkSign()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only applicant type 2 has required categories; checkEmptyFromType returns true for an empty
     * category. For example, type 2 with invoices but no statements fails at the second check,
     * while any other type always passes.
     */
    private boolean checkPhotoFromApplyType(int applicantType) {
        if (applicantType == 2) {
            if (mAdapter.checkEmptyFromType(ItemImageInfo.IMAGE_TYPE.INVOICE)) {
                return false;
            }
            if (mAdapter.checkEmptyFromType(ItemImageInfo.IMAGE_TYPE.STATEMENTS)) {
                return false;
            }
            if (mAdapter.checkEmptyFromType(ItemImageInfo.IMAGE_TYPE.EXPENSE_0)) {
                return false;
            }
            if (mAdapter.checkEmptyFromType(ItemImageInfo.IMAGE_TYPE.REPORT_1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts one submit attempt: resets the upload bookkeeping, gathers every image group, appends
     * the claim author file and any generated signature files, and then hands the groups to
     * logicImages.
     */
    public void onSubmit() {
        fragment.showProgressDialog("数据准备中...");

        //清空数据
        mNeedUploadImageList.clear();
        // The counters must start at zero because checkUploadSuccess compares them with list
        // sizes; stale entries from an earlier attempt would keep those sums from matching.
        mUploadSuccessImageCount = 0;
        mFailImages.clear();
        mResubmitUploadImageList.clear();
        mSdOssImageList.clear();

        // buildOtherImage and the signature callback append extra groups to this returned list, so
        // they are processed together with the adapter's groups.
        final List<ArrayList<ItemImageInfo>> allList = mAdapter.getAllImageTypeList();
        buildOtherImage(allList);

        // Signature files are generated only when common signing or a patient signature is needed;
        // if generation fails, the images still go ahead without them.
        if (mSignManager != null && (getTpaViewModel().isCommonSign() || fragment.getParam().needPatientSign)) {
            mSignManager.generateSignFile(mIsSpecialSlip, new SimplifyRequestListener<ArrayList<ItemImageInfo>>() {
                @Override
                public void onFailed(Throwable throwable) {
                    logicImages(allList);
                }

                @Override
                public void onSuccess(ArrayList<ItemImageInfo> list) {
                    if (ListUtil.isNotEmpty(list)) {
                        allList.add(list);
                    }
                    logicImages(allList);
                }
            });
        } else {
            logicImages(allList);
        }
    }

    /**
     * 处理图片item数据
     *  1、压缩图片
     *  2、组装图片参数
     *  3、处理完成后开始上传
     */
    private void logicImages(List<ArrayList<ItemImageInfo>> allList) {
        // Each group is mapped on an IO thread, where the synchronous compression runs. For each
        // group the mapper emits one list of images that still need uploading; onNexted appends it
        // to mNeedUploadImageList, and onComplete fires on the main thread after all groups are
        // done.
        Observable.fromIterable(allList).flatMap((Function<ArrayList<ItemImageInfo>, ObservableSource<ArrayList<ItemImageInfo>>>) itemImageInfos -> {
            boolean isResubmit = fragment.getParam().isFromResubmit();
            ArrayList<ItemImageInfo> items = new ArrayList<>();

            for (int j = 0; j < itemImageInfos.size(); j++) {
                ItemImageInfo imgItem = itemImageInfos.get(j);
                // Entries that are null or have no picture path are logged and left out of the
                // upload.
                if (imgItem == null || StringUtil.isNull(imgItem.picPath)) {
                    PKLogUtil.e(TAG, "图片item数据异常：" + (imgItem == null ? "item为空" : imgItem.picPath));
                    continue;
                }

                // Sorting goes three ways. Unregistered special-slip pdfs go to mSdOssImageList
                // for tpcUploadPdfOssUrl, resubmitted OSS images not yet confirmed go to the
                // resubmit list, and local images with a pending upload or registration go to the
                // upload list. Anything already complete is dropped.
                if (mIsSpecialSlip && imgItem.isPdfImage) {
                    // A pdf that is already registered is skipped, so a retried submit does not
                    // send it again.
                    if (!imgItem.isPkSuccess) {
                        mSdOssImageList.add(imgItem);
                    }

                } else if (isResubmit && imgItem.isOssImage && !imgItem.isOssSuccess) {

                    // A name is generated only the first time. The suffix is the image's 1-based
                    // position in its group, so a claimName "A" at index 2 becomes "A_3", and the
                    // OSS path is built from the user card code, claim code, name and suffix.
                    if (StringUtil.isNull(imgItem.ossSavePathName)) {
                        imgItem.claimName += "_" + (j + 1);
                        imgItem.ossSavePathName = TpaTool.generateTpaFileName(
                                UserDataManager.get().getUserCardCode(),
                                fragment.getParam().getPclaimCode(),
                                imgItem.claimName,
                                imgItem.getSuffix()
                        );
                    }
                    mResubmitUploadImageList.add(imgItem);

                } else if (!imgItem.isOssImage && (!imgItem.isOssSuccess || !imgItem.isPkSuccess)) {

                    // When the file is already on OSS, only registration is pending, so renaming
                    // and compression are skipped and the item is re-sent as it is.
                    if (!imgItem.isOssSuccess) {
                        if (mIsSpecialSlip) {
                            // On special slips an underscore in claimName marks an image as
                            // already named and compressed, so a retry neither adds a second
                            // suffix nor compresses the file again.
                            if (StringUtil.isNull(imgItem.claimName) || !imgItem.claimName.contains("_")) {
                                // 自动命名
                                imgItem.claimName += "_" + (j + 1);
                                // 压缩原图
                                imgItem.picPath = ImageCompressor.compressSync(context, imgItem.picPath);
                            }
                        } else {
                            // On ordinary slips a missing OSS path marks an image as unprocessed;
                            // once the path is set, later retries keep the same name, file and
                            // path.
                            if (StringUtil.isNull(imgItem.ossSavePathName)) {
                                //自动命名
                                imgItem.claimName += "_" + (j + 1);
                                //压缩原图
                                imgItem.picPath = ImageCompressor.compressSync(context, imgItem.picPath);
                                //oss path
                                imgItem.ossSavePathName = TpaTool.generateTpaFileName(
                                        UserDataManager.get().getUserCardCode(),
                                        fragment.getParam().getPclaimCode(),
                                        imgItem.claimName,
                                        imgItem.getSuffix()
                                );
                            }
                        }
                    }
                    items.add(imgItem);
                }
            }
            // Even an empty list is emitted, and onNexted ignores it.
            return Observable.just(items);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<ItemImageInfo>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        PKLogUtil.d(TAG, "处理完成，准备上传文件大小：" + mNeedUploadImageList.size());
                        // When nothing needs uploading, the upload stage is skipped and the
                        // chained server steps start at once.
                        if (ListUtil.isNotEmpty(mNeedUploadImageList)) {
                            // 开始上传图片
                            upload(mNeedUploadImageList);
                        } else {
                            fragment.dismissProgressDialog();
                            afterAllImageUpload();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.dismissProgressDialog();
                        ToastUtil.show("上传异常：" + e.getMessage());
                        PKLogUtil.e(TAG, e.getMessage(), e);
                        CrashReportUtil.postError(e);
                    }

                    @Override
                    protected void onNexted(ArrayList<ItemImageInfo> items) {
                        super.onNexted(items);
                        if (ListUtil.isNotEmpty(items)) {
                            mNeedUploadImageList.addAll(items);
                        }
                    }
                });
    }

    /**
     * 全部图片上传之后
     */
    private void afterAllImageUpload() {
        // Order: register special pdfs, confirm resubmitted images, save the explanation, generate
        // the claim notice, handle the signature file, commit, then leave. Each step either calls
        // its continuation at once or only from a success callback, and error callbacks end the
        // chain. The ordinary-slip branch of createSignatureFile opens the preview page and
        // finishes without calling its continuation.
        tpcUploadPdfOssUrl(() -> resubmitUploadImages(() -> saveApplyWrongExplain(() ->
                createClaimNotice(() ->
                        createSignatureFile(() ->
                                finalCommitCase(() -> toNextPage())))))
        );
    }

    /**
     * 最后一步，执行提交
     */
    private void finalCommitCase(Runnable finalRunnable) {
        // Special slips finish with the case-submit request; ordinary slips finish with the
        // move-to-pending request.
        if (mIsSpecialSlip) {
            _tpcSubmitCase(finalRunnable);
        } else {
            _commitToPending(finalRunnable);
        }
    }

    private void toNextPage() {
        // A special slip with a preview URL opens that preview. Otherwise a new claim opens the
        // record list, and a detail view just closes.
        if (mIsSpecialSlip && StringUtil.isNotNull(mSdApplyFileUrl)) {
            PreviewClaimActivity.sdPreview(context, mSdApplyFileUrl);
            fragment.getActivity().finish();
            return;
        }

        if (!fragment.getParam().isDetail()) {
            fragment.startActivity(new Intent(context, MyRecordActivity.class));
        }
        fragment.getActivity().finish();
    }

    /**
     * 检测是否全部上传成功
     */
    private void checkUploadSuccess() {
        //检测是否全部上传成功
        int totalImageSize = mNeedUploadImageList.size();
        // Runs after every single upload result. Nothing happens until failures plus successes
        // equal the number of images in this round.
        PKLogUtil.d(TAG, "3. 检测是否全部上传成功: 需要上传的图片大小：" + totalImageSize +
                "，已经成功上传的图片大小：" + mUploadSuccessImageCount + "，上传失败的图片大小：" + mFailImages.size());
        // Example: with 5 images, 3 successes and 1 failure give 4, so it keeps waiting; one more
        // success gives 5 with a failure present, so the retry dialog appears. With no failures
        // and 5 successes the chain continues.
        if (mFailImages.size() != 0 && mFailImages.size() + mUploadSuccessImageCount == totalImageSize) {
            //图片上传失败，提示是否继续上传
            fragment.dismissProgressDialog();
            DialogUtil.showDoubleCustomDialog(context, "提示", "部分图片上传失败，是否重新上传？", new CommonDialog.DialogClickListener() {
                @Override
                public void onPositiveClick() {
                    failUploadAgain();
                }

                @Override
                public void onNegtiveClick() {
                }
            }).setCanceledOnTouchOutside(false);
        } else if (totalImageSize == mUploadSuccessImageCount) {
            //全部上传成功
            fragment.showProgressDialog("全部上传成功~");
            fragment.dismissProgressDialog();
            afterAllImageUpload();
        }
    }

    /**
     * Retries only the images that failed. With 5 images and 2 failures, the next round has 2
     * images and a success count of 0. Their isOssSuccess flags are kept, so on ordinary slips
     * files already on OSS go straight to registration.
     */
    private void failUploadAgain() {
        if (ListUtil.isEmpty(mFailImages)) {
            return;
        }
        mNeedUploadImageList.clear();
        mUploadSuccessImageCount = 0;
        mNeedUploadImageList.addAll(mFailImages);
        mFailImages.clear();
        upload(mNeedUploadImageList);
    }

    /**
     * 重新提交时，提交撤回后重新上传的网络图片
     */
    private void resubmitUploadImages(Runnable finalRunnable) {
        // Runs only on a resubmit that found images needing confirmation; otherwise it goes
        // straight to the next step.
        if (!fragment.getParam().isFromResubmit() || ListUtil.isEmpty(mResubmitUploadImageList)) {
            if (finalRunnable != null) {
                finalRunnable.run();
            }
            return;
        }

        PKLogUtil.w(TAG, "撤回重新提交的网络图片");
        fragment.showProgressDialog(2131886878);
        PKSubscriber<ErrorResponse> subscriber = new PKSubscriber<ErrorResponse>(context) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                fragment.dismissProgressDialog();
            }

            @Override
            public void onSuccess(ErrorResponse errorResponse) {
                super.onSuccess(errorResponse);
                fragment.dismissProgressDialog();
                // Setting isOssSuccess keeps logicImages from putting these images on the resubmit
                // list in a later submit, because that branch requires it to be false.
                if (ListUtil.isNotEmpty(mResubmitUploadImageList)) {
                    for (ItemImageInfo item : mResubmitUploadImageList) {
                        item.isOssSuccess = true;
                    }
                }
                if (finalRunnable != null) {
                    finalRunnable.run();
                }
            }
        };

        if (mIsSpecialSlip) {
            JSONObject rootObj = new JSONObject();
            try {
                rootObj.put("caseId", fragment.getParam().getPclaimCode());
                JSONArray jsonArray = new JSONArray();
                for (ItemImageInfo info : mResubmitUploadImageList) {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("imageType", info.type);
                    itemObj.put("originalImageUrl", info.picPath);
                    itemObj.put("imageUrl", info.ossSavePathName);
                    // 0 when viewing an existing claim's details, 1 for a new claim;
                    // tpcUploadPdfOssUrl uses the same rule.
                    itemObj.put("imageFirstComment", fragment.getParam().isDetail() ? 0 : 1);
                    jsonArray.put(itemObj);
                }
                rootObj.put("imageList", jsonArray);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), rootObj.toString());
                SpecialSlipProcess.tcpCommitCaseWithOss(body, subscriber);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            NormalProcess.insertPclaimWithDetailNew(
                    fragment.getParam().generateResubmitParams(mResubmitUploadImageList),
                    subscriber);
        }
    }

    /**
     * 保存补充说明
     */
    private void saveApplyWrongExplain(Runnable finalRunnable) {
        // Without the basic-info view there is no explanation to save.
        if (mBasicView == null) {
            if (finalRunnable != null) {
                finalRunnable.run();
            }
            return;
        }

        // The text is stored on the param before the request; empty text skips the request and
        // continues at once.
        fragment.getParam().explainContent = mBasicView.getExplainContent();
        if (StringUtil.isNotNull(fragment.getParam().explainContent)) {
            fragment.showProgressDialog("保存补充说明中...");
            TpaViewModel.saveExplain(
                    fragment.getParam().getPclaimCode(),
                    fragment.getParam().explainContent,
                    new PKSubscriber<ErrorResponse>(context) {
                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            fragment.dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(ErrorResponse errorResponse) {
                            super.onSuccess(errorResponse);
                            fragment.dismissProgressDialog();
                            if (finalRunnable != null) {
                                finalRunnable.run();
                            }
                        }
                    }
            );
        } else {
            if (finalRunnable != null) {
                finalRunnable.run();
            }
        }
    }

    /// 保存申请人的签名文件
    private void createSignatureFile(Runnable finalRunnable) {
        // Special slips build their application file through the preview flow in sdCreateApplyFile
        // instead.
        if (mIsSpecialSlip) {
            sdCreateApplyFile(finalRunnable);
            return;
        }

        //生成申请签名文件
        if (mSignManager == null
                || mSignManager.getApplySignView() == null
                || !getTpaViewModel().needClaimFile()) {
            // Skipped when there is no sign manager, no applicant sign view, or no claim file is
            // needed.
            finalRunnable.run();
            return;
        }

        fragment.showProgressDialog("保存签名中...");
        // On success this opens the preview page with the file and finishes the activity without
        // calling the continuation, so the commit step does not run on this path. On failure it
        // shows a toast and the chain stops.
        mSignManager.generateApplySignFile(new SimplifyRequestListener<File>() {
            @Override
            public void onFailed(Throwable throwable) {
                fragment.dismissProgressDialog();
                ToastUtil.show(throwable.getMessage());
            }

            @Override
            public void onSuccess(File file) {
                fragment.dismissProgressDialog();
                PKLogUtil.d(TAG, "保存签名文件结果：" + (file != null ? file.getAbsolutePath() : null));
                if (file != null && file.exists()) {
                    PreviewClaimActivity.start(
                            context,
                            fragment.getParam().getPclaimCode(),
                            fragment.getParam().getSlipCodeTemp(),
                            file.getAbsolutePath(),
                            getTpaViewModel().isRSlip()
                    );
                    fragment.getActivity().finish();
                } else {
                    ToastUtil.show("保存申请人签名文件失败!");
                }
            }
        });
    }

    /**
     * Registers the special-slip pdf images gathered by logicImages with the backend in one JSON
     * request. It is skipped for ordinary slips or when there are no such images.
     */
    private void tpcUploadPdfOssUrl(Runnable runnable) {
        if (!mIsSpecialSlip || ListUtil.isEmpty(mSdOssImageList)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        PKLogUtil.w(TAG, "sd案件：上传pdf图片");
        fragment.showProgressDialog("上传中");

        JSONObject rootObj = new JSONObject();
        // A JSON error is only logged; the request is still sent with whatever was built up to
        // that point.
        try {
            rootObj.put("caseId", fragment.getParam().getPclaimCode());
            JSONArray jsonArray = new JSONArray();
            for (ItemImageInfo info : mSdOssImageList) {
                JSONObject itemObj = new JSONObject();
                itemObj.put("imageType", String.valueOf(info.type));
                itemObj.put("imageUrl", info.picPath);
                itemObj.put("originalImageUrl", info.ossSavePathName);
                itemObj.put("imageFirstComment", fragment.getParam().isDetail() ? 0 : 1);
                jsonArray.put(itemObj);
            }
            rootObj.put("imageList", jsonArray);

        } catch (JSONException e) {
            PKLogUtil.e(TAG, "pdf图片上传json异常", e);
        }

        RequestHelper.getRxRequest()
                .tpcUploadOssUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), rootObj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        fragment.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ErrorResponse res) {
                        super.onSuccess(res);
                        if (ListUtil.isNotEmpty(mSdOssImageList)) {
                            for (ItemImageInfo info : mSdOssImageList) {
                                // Marking the pdfs as registered makes logicImages skip them on
                                // any later submit.
                                info.isPkSuccess = true;
                            }
                        }
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
    }

    /**
     * Last server step for ordinary slips: posts the claim code through commitClaimToPending and
     * continues only on success.
     */
    private void _commitToPending(Runnable finalRunnable) {
        fragment.showProgressDialog("提交中...");
        RequestHelper.getRxRequest()
                .commitClaimToPending(fragment.getParam().getPclaimCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onSuccess(ErrorResponse errorResponse) {
                        super.onSuccess(errorResponse);
                        fragment.dismissProgressDialog();
                        if (finalRunnable != null) {
                            finalRunnable.run();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        fragment.dismissProgressDialog();
                    }
                });
    }

    /// 做sd的请求预览接口处理
    private void sdCreateApplyFile(Runnable finalRunnable) {
        // Nothing to build for ordinary slips or when viewing an existing claim.
        if (!mIsSpecialSlip || fragment.getParam().isDetail()) {
            if (finalRunnable != null) {
                finalRunnable.run();
            }
            return;
        }

        //生成申请签名文件
        if (mSignManager == null
                || mSignManager.getApplySignView() == null
                || !getTpaViewModel().needClaimFile()) {
            // The same conditions as the ordinary signature branch decide whether an application
            // file is needed.
            if (finalRunnable != null) {
                finalRunnable.run();
            }
            return;
        }

        fragment.showProgressDialog("生成申请书中");
        // Unlike the ordinary branch, both outcomes continue to the preview request; a failed
        // signature file simply passes null.
        mSignManager.sdGenerateApplySignFile(new SimplifyRequestListener<File>() {
            @Override
            public void onFailed(Throwable throwable) {
                PKLogUtil.e(TAG, "sd保存签名文件失败", throwable);
                // 直接走预览接口预览
                _innerSdCreatePreview(null, finalRunnable);
            }

            @Override
            public void onSuccess(File file) {
                PKLogUtil.d(TAG, "sd保存签名文件结果：" + (file != null ? file.getAbsolutePath() : null));
                _innerSdCreatePreview(file, finalRunnable);
            }
        });
    }

    /**
     * The progress dialog is shown from onStart, when the request is subscribed, and dismissed on
     * either outcome.
     */
    private void _tpcSubmitCase(Runnable finalRunnable) {
        SpecialSlipProcess.finalSubmitCase(fragment.getParam().getPclaimCode(),
                new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        fragment.dismissProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        fragment.showProgressDialog("提交案件中...");
                    }

                    @Override
                    public void onSuccess(ErrorResponse errorResponse) {
                        super.onSuccess(errorResponse);
                        fragment.dismissProgressDialog();
                        if (finalRunnable != null) {
                            finalRunnable.run();
                        }
                    }
                });
    }

    /**
     * Builds preview parameters from the signature file, which may be null, and stores the
     * returned image URL for toNextPage. A null result still continues, and toNextPage then takes
     * its non-preview path.
     */
    private void _innerSdCreatePreview(File signatureFile, Runnable finalRunnable) {
        RequestHelper.getRxRequest().tpcPreviewClaimInfo(fragment.getParam().generateSdPreviewParams(signatureFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<PreviewBean>(context) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        fragment.dismissProgressDialog();
                    }

                    @Override
                    public void onNexted(@Nullable PreviewBean previewBean) {
                        super.onNexted(previewBean);
                        fragment.dismissProgressDialog();
                        if (previewBean != null) {
                            mSdApplyFileUrl = previewBean.imageUrl;
                        }
                        if (finalRunnable != null) {
                            finalRunnable.run();
                        }
                    }
                });
    }

    private void createClaimNotice(Runnable finalRunnable) {
        // Skipped when viewing details or when the shared TpaViewModel reports that no claim
        // notice is needed.
        if (fragment.getParam().isDetail()
                || !TpaViewModel.get(context).neededClaimNotice()) {
            if (finalRunnable != null) {
                finalRunnable.run();
            }
            return;
        }

        fragment.showProgressDialog("生成理赔告知书中...");

        // Sends the slip code from user data, the claim code and the notice sign URL. A JSON error
        // is only printed, and the body is still sent.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("slipCode", UserDataManager.get().getSlipCode());
            paramsJson.put("pclaimCode", fragment.getParam().getPclaimCode());
            paramsJson.put("signUrl", TpaViewModel.get(context).getNoticeSignUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson.toString());

        RequestHelper.getRxRequest().previewClaimInfoNotice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<String>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        fragment.dismissProgressDialog();
                        ToastUtil.show("理赔告知书生成失败！");
                    }

                    @Override
                    public void onNexted(@Nullable String s) {
                        super.onNexted(s);
                        fragment.dismissProgressDialog();
                        if (finalRunnable != null) {
                            finalRunnable.run();
                        }
                    }
                });
    }

    /**
     * Adds the claim author file as its own group, already marked as on OSS and as a
     * pdf image. Special slips keep the full URL, while others keep only the path part. On the
     * ordinary path it therefore gets only the backend call.
     */
    private void buildOtherImage(List<ArrayList<ItemImageInfo>> allList) {
        // Nothing is added when the param has no claim author URL.
        if (StringUtil.isNotNull(fragment.getParam().getClaimAuthorUrl())) {
            ItemImageInfo imageInfo = new ItemImageInfo(
                    ItemImageInfo.IMAGE_TYPE.CLAIM_AUTHOR,
                    fragment.getParam().getClaimAuthorUrl(),
                    false);
            imageInfo.isOssSuccess = true;
            if (mIsSpecialSlip) {
                imageInfo.ossSavePathName = fragment.getParam().getClaimAuthorUrl();
            } else {
                imageInfo.ossSavePathName = TextUtil.parseUrlToPath(fragment.getParam().getClaimAuthorUrl());
            }
            imageInfo.isPdfImage = true;

            ArrayList<ItemImageInfo> list = new ArrayList<>();
            list.add(imageInfo);
            allList.add(list);
        }
    }

    /**
     * 上传接口（oss上传和后台接口调用）oss上传成功之后，oss是异步操作，后台接口需要在回调中同步调用执行，等全部oss上传成功之后再调用保存全部图片的接口
     */
    private void upload(List<ItemImageInfo> lists) {
        // Special slips send the whole list in one call that reports back once per file; ordinary
        // slips handle each image separately.
        fragment.showProgressDialog(2131886878);
        if (mIsSpecialSlip) {
            //sd 保单的一次性文件上传
            SpecialSlipProcess.upload(context, fragment.getParam().getPclaimCode(), fragment.getParam().isDetail(), lists, (isSuccess, info) -> {
                // Each reported file counts as stored, while its registration result comes from
                // isSuccess.
                info.isOssSuccess = true;
                info.isPkSuccess = isSuccess;
                PKLogUtil.d(TAG, "指定保单上传文件返回：success=" + isSuccess + ", 路径=" + info);
                if (!isSuccess) {
                    //后台接口调用失败,按照失败处理
                    fragment.dismissProgressDialog();
                    mFailImages.add(info);
                    // If every image in this round has failed, only a toast is shown and no retry
                    // dialog appears. For example, with 3 images the third failure makes both
                    // counts 3.
                    if (mNeedUploadImageList.size() == mFailImages.size()) {
                        ToastUtil.show("数据存在问题，请退出页面重试！");
                    } else {
                        checkUploadSuccess();
                    }
                } else {
                    mUploadSuccessImageCount++;
                    checkUploadSuccess();
                }
            });
        } else {
            // Images already on OSS go straight to registration with their list index. The rest
            // are uploaded first, and requestOssUpload then registers them with index 0.
            for (int i = 0; i < lists.size(); i++) {
                ItemImageInfo item = lists.get(i);
                if (item.isOssSuccess) {
                    requestBackgroundInterface(i, item);
                } else {
                    requestOssUpload(item);
                }
            }
        }
    }

    /**
     * oss 上传
     */
    private void requestOssUpload(ItemImageInfo info) {
        // Uses the credentials in mOSSInfo, the generated OSS path and the compressed local file.
        // State changes and UI work run through runOnUiThread, while logging runs directly in the
        // callback.
        PKLogUtil.d(TAG, "----------------------准备上传图片到oss：" + info);
        OssTaskManager.uploadAsync(context, mOSSInfo, info.ossSavePathName, info.picPath,
                new OssCompleteListener<ItemImageInfo>(info) {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        context.runOnUiThread(() -> {
                            param.isOssSuccess = true;
                            PKLogUtil.d(TAG, "1. 上传oss图片成功：" + param);
                            requestBackgroundInterface(0, param);
                        });
                    }

                    @Override
                    public void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                        // A failed OSS upload counts as one failure for the image, because it
                        // never reaches registration, and each failure shows its own toast.
                        context.runOnUiThread(() -> {
                            param.isOssSuccess = false;
                            mFailImages.add(param);
                            fragment.dismissProgressDialog();
                            ToastUtil.show("上传图片失败:" + getErrorMessage(clientException, serviceException));
                            checkUploadSuccess();
                        });
                        if (clientException != null && param != null) {
                            PKLogUtil.e(TAG, "1. 上传oss图片失败：" + param + "; client: " + clientException.getMessage());
                        }

                        if (serviceException != null && param != null) {
                            PKLogUtil.e(TAG, "上传oss图片失败：" + param + "; service: " + serviceException.getMessage());
                        }
                    }
                });
    }

    /**
     * 2. 请求后台接口，生成赔案
     */
    private void requestBackgroundInterface(final int index, final ItemImageInfo itemInfo) {
        // Registers one uploaded file with the backend, passing the index, image type and OSS path
        // to generateParams.
        if (itemInfo == null) {
            fragment.dismissProgressDialog();
            return;
        }
        PKLogUtil.d(TAG, "2. 请求后台生成赔案接口：" + itemInfo);

        RequestHelper.getRxRequest()
                .insertTapPclaimWithDetail(fragment.getParam().generateParams(index, itemInfo.type, itemInfo.ossSavePathName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    // Success and error each add the image to exactly one tally and call
                    // checkUploadSuccess, so each finished request moves the round toward its end.
                    @Override
                    public void onSuccess(ErrorResponse errorResponse) {
                        super.onSuccess(errorResponse);
                        itemInfo.isPkSuccess = true;
                        PKLogUtil.d(TAG, "2. 请求后台生成赔案接口成功：" + itemInfo);
                        mUploadSuccessImageCount++;
                        checkUploadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.dismissProgressDialog();
                        itemInfo.isPkSuccess = false;
                        mFailImages.add(itemInfo);
                        PKLogUtil.e(TAG, "2. 请求后台生成赔案接口失败: " + (e != null ? e.getMessage() : ""));
                        checkUploadSuccess();
                    }
                });
    }

    /**
     * Picks one of four page-data requests. Detail views send the claim code (ordinary slips also
     * send the temporary slip code). New special claims also need applicant type, patient
     * information and out time; new ordinary claims need only the slip code.
     */
    private void initPageRequestNet(boolean isDetail, boolean isSpecialSlip, PhotoClaimsParam param, Observer<PhotoClaimBean> callback) {
        if (isDetail) {
            if (isSpecialSlip) {
                SpecialSlipProcess.initDetailRequestNet(param.getPclaimCode(), callback);

            } else {
                NormalProcess.initDetailRequestNet(param.getSlipCodeTemp(), param.getPclaimCode(), callback);
            }
        } else {
            if (isSpecialSlip) {
                SpecialSlipProcess.initRequestNet(param.getApplicantType(), param.getPatientInformation(),
                        param.getSlipCodeTemp(),
                        param.getOutTime(),
                        callback);
            } else {
                NormalProcess.initRequestNet(param.getSlipCodeTemp(), callback);
            }
        }
    }

    /**
     * Handles the page-data response: turns off the refresh indicator on error or completion and
     * builds the page on success.
     */
    private class ResponseCallBack extends PKSubscriber<PhotoClaimBean> {


        public ResponseCallBack(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            binding.srlPc.setRefreshing(false);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            binding.srlPc.setRefreshing(false);
        }

        @Override
        public void onSuccess(PhotoClaimBean photoClaimBean) {
            super.onSuccess(photoClaimBean);

            // The returned TPA code becomes the claim code that every later upload and submit
            // request reads, so submitting depends on this response having arrived.
            fragment.getParam().setPclaimCode(photoClaimBean.tpaCode);
            getTpaViewModel().setApplyClaimFile(photoClaimBean.claimApplyFileValue);
            if (!fragment.getParam().isDetail() &&
                    (getTpaViewModel().needClaimFile() || getTpaViewModel().isCommonSign())) {
                // For a new claim that needs signing, the user's stored signature is requested;
                // initRecyclerViewAndData receives it through the userSignImage observer.
                getTpaViewModel().getUserSignImage(context);
            }
            initRecyclerViewAndData(photoClaimBean);
        }
    }

    /**
     * Builds the basic-info view, then the adapter configured for slip type, image categories,
     * applicant type, existing images, upload limit and resubmit mode, and finally any signature
     * sections.
     */
    private void initRecyclerViewAndData(PhotoClaimBean photoClaimBean) {
        mBasicView = BasicInfoViewHolder.create()
                .inflateBasicView(context,
                        binding.photoClaimBasicContainer,
                        fragment.getParam().isDetail(),
                        fragment.getParam().getPkecUserName(),
                        fragment.getParam().getPatientInformation(),
                        fragment.getParam().getClaimInformationInfo(),
                        fragment.getParam().getNoCompensateReason());
        //recyclerView设置
        binding.rvPc.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ExpandableGroupAdapter(context, fragment, mIsSpecialSlip, photoClaimBean.isSlipImageCategory,
                fragment.getParam().getApplicantType(), fragment.getParam().getDetailImgs(), photoClaimBean.uploadMaxNum,
                fragment.getParam().isFromResubmit(),
                () -> {
                    // Picking a pdf goes through the fragment; the result comes back through
                    // setPdfImages.
                    if (fragment != null) {
                        fragment.choosePdf();
                    }
                });
        // The adapter is wrapped by the expandable manager before being attached, and the first
        // group starts out expanded.
        binding.rvPc.setAdapter(mRecyclerViewManager.createWrappedAdapter(mAdapter));
        ((SimpleItemAnimator) binding.rvPc.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewManager.attachRecyclerView(binding.rvPc);
        mRecyclerViewManager.expandGroup(0);

        //签名
        if (getTpaViewModel().needClaimFile() || getTpaViewModel().isCommonSign()) {
            // Sets up the applicant sign section; the LiveData observer, tied to the fragment's
            // lifecycle, passes each delivered signature image to the sign manager.
            getSignManager().initApplySign(context, binding.photoClaimSignLl, binding.photoClaimFl, fragment.getParam().getPkecUserName());
            getTpaViewModel().userSignImage.observe(fragment, signImage -> {
                if (mSignManager != null) {
                    mSignManager.setApplySignUrl(signImage);
                }
            });
        }

        // Patient signing shares the same sign manager; the patient id stays null when the param
        // has no patient information.
        if (fragment.getParam().needPatientSign) {
            getSignManager().initPatientSign(context, binding.photoClaimSignLl, binding.photoClaimFl, fragment.getParam().getPatientName());
            String patientId = fragment.getParam().getPatientInformation() != null ? String.valueOf(fragment.getParam().getPatientId()) : null;
            if (mSignManager != null) {
                mSignManager.setPatientSignUrl(fragment.getParam().getPatientSignUrl(), patientId);
            }
        }
    }

    /**
     * Creates the sign manager on first use, so the applicant and patient sections share one
     * instance.
     */
    private SignatureManager getSignManager() {
        if (mSignManager == null) {
            mSignManager = new SignatureManager();
        }
        return mSignManager;
    }

    /**
     * Passes the chosen pdf pages to the adapter; the call has no effect before page data has
     * built the adapter.
     */
    public void setPdfImages(List<File2ImgBean> beans) {
        if (mAdapter != null) {
            mAdapter.setPdfImages(beans);
        }
    }


}
