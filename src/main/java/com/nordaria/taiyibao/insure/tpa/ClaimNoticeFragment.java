/*
 * Shows the claim supervision notice as HTML in a WebView and collects a handwritten signature
 * before the user moves on to InformationRegisterFragment. OSS upload credentials are fetched when
 * data is initialised and kept in mOssInfo, and submit refuses to upload until they have arrived.
 * On confirm, the drawn strokes are captured as a bitmap, compressed to PNG bytes by TpaTool and
 * uploaded to OSS. The object key is then stored in the activity's TpaViewModel. If the notice
 * already carries a signature URL, that image is shown and confirm skips the upload. mNotUpload
 * likewise skips it once the current drawing has been uploaded.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordaria.pkweb.util.BridgeWebUtils;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.PKBaseFragment;
import com.nordaria.taiyibao.comm.oss.OssCompleteListener;
import com.nordaria.taiyibao.comm.oss.OssTaskManager;
import com.nordaria.taiyibao.databinding.FragmentClaimNoticeBinding;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimNoticeBean;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.net.BaseObserver;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathDrawnListener;

import executor.AppExecutors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 告知书
 */
public class ClaimNoticeFragment extends PKBaseFragment implements View.OnClickListener {

    /**
     * Log tag, used when the upload succeeds.
     */
    private static final String TAG = "ClaimNoticeFragment";

    private FragmentClaimNoticeBinding binding;
    private WebView mWebView;
    private final String SIGN_NAME = "claimToSuperVise" + System.currentTimeMillis() + ".png";
    private OSSInfo mOssInfo;
    private ClaimNoticeBean mNoticeBean;
    /**
     * Set to true only after a successful upload, so pressing confirm again goes straight to the
     * next page. It is reset to false when a new stroke starts or the user taps re-sign, which
     * forces a fresh upload.
     */
    private boolean mNotUpload;

    /**
     * The bean is stored under "claimNoticeBean", the same key initData reads it back with.
     */
    public static ClaimNoticeFragment newInstance(ClaimNoticeBean bean) {
        ClaimNoticeFragment fragment = new ClaimNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("claimNoticeBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_claim_notice;
    }

    @Override
    protected View setCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_claim_notice, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // injectViews reads templateCode and signUrl from this bean without a null check, so a
        // fragment built without newInstance has nothing to render.
        mNoticeBean = bindExtra("claimNoticeBean", true, null);
        // Starts fetching OSS credentials now, so they are normally ready by the time the user
        // confirms.
        request();
    }

    @Override
    protected void injectViews(View view) {
        super.injectViews(view);

        binding.claimNoticeToolbar.setTitle("理赔监督告知书");
        binding.claimNoticeToolbar.toolbar.setTitle("");
        binding.claimNoticeToolbar.toolbar.setNavigationOnClickListener(v -> pop());

        // The WebView is built in code and placed in the container. Clearing the container first
        // keeps only one WebView if the view is injected again, and onDestroyView releases it.
        mWebView = new WebView(context);
        binding.claimNoticeWebviewContainer.removeAllViews();
        binding.claimNoticeWebviewContainer.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        BridgeWebUtils.setWebViewSettings(mWebView);
        // templateCode is the HTML markup itself, not a URL, so it is loaded as inline data with
        // no base URL.
        mWebView.loadDataWithBaseURL(null, mNoticeBean.templateCode, "text/html", "UTF-8", null);

        // Hidden by default. submit treats a visible image as "already signed", so it may only
        // become visible when an existing signature URL is present.
        binding.claimNoticeShowSignIv.setVisibility(View.GONE);
        // 已有签名地址时直接显示网络签名
        if (StringUtil.isNotNull(mNoticeBean.signUrl)) {
            binding.claimNoticeShowSignIv.setVisibility(View.VISIBLE);
            // Both caches are skipped, so the current image at signUrl is always fetched. If
            // loading fails, the image is hidden and the sign tip shown, so submit then requires a
            // new drawing instead of skipping the upload.
            Glide.with(this).load(mNoticeBean.signUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new DrawableImageViewTarget(binding.claimNoticeShowSignIv) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            binding.claimNoticeSignTipTv.setVisibility(View.VISIBLE);
                            binding.claimNoticeShowSignIv.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            binding.claimNoticeSignTipTv.setVisibility(View.GONE);
                        }
                    });
        }

        binding.claimNoticeSignFreeDrawView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onNewPathDrawn() {

            }

            // The first touch of a new stroke hides any existing signature image and clears
            // mNotUpload. Without this, submit would skip uploading the new drawing.
            @Override
            public void onPathStart() {
                binding.claimNoticeSignTipTv.setVisibility(View.GONE);
                binding.claimNoticeShowSignIv.setVisibility(View.GONE);
                mNotUpload = false;
            }
        });

        binding.claimNoticeResignTv.setOnClickListener(this);
        binding.fragmentClaimNoticeOkTv.setOnClickListener(this);
    }

    /**
     * Fetches OSS credentials on the io scheduler and stores them on the main thread. mOssInfo
     * stays null until onNext runs.
     */
    private void request() {
        RequestHelper.getRxRequest().getPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<OSSInfo>(context) {
                    @Override
                    public void onNext(OSSInfo data) {
                        super.onNext(data);
                        mOssInfo = data;
                    }
                });
    }

    /**
     * 保存签名并进入信息登记页
     */
    private void submit() {
        // Skips the upload when an existing signature is visible or this drawing was already
        // uploaded. In either case it navigates directly.
        if (binding.claimNoticeShowSignIv.getVisibility() == View.VISIBLE || mNotUpload) {
            start(InformationRegisterFragment.newInstance());
            return;
        }
        // Credentials are checked before the strokes, so a missing token is reported even when the
        // user has signed.
        if (mOssInfo == null) {
            ToastUtil.show("阿里云参数为空，请刷新重试！");
            return;
        }
        // Zero strokes means nothing has been signed yet.
        if (binding.claimNoticeSignFreeDrawView.getPathCount(false) == 0) {
            ToastUtil.show("请阅读全文并在文末签名确认");
            return;
        }
        showLoading("保存签名中...");
        // Asynchronous chain: screenshot of the drawing, then Glide delivers the bitmap, then
        // TpaTool compresses it to PNG bytes, then upload. The loading dialog is dismissed before
        // upload shows its own.
        binding.claimNoticeSignFreeDrawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
            @Override
            public void onDrawCreated(Bitmap draw) {
                // 保存并压缩图片
                Glide.with((Activity) context).asBitmap().load(draw).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        TpaTool.saveAndCompressPic(resource, Bitmap.CompressFormat.PNG, new BaseObserver<byte[]>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissLoading();
                                e.printStackTrace();
                                ToastUtil.show("保存签名文件失败，请重试");
                            }

                            @Override
                            protected void onNexted(byte[] bytes) {
                                super.onNexted(bytes);
                                dismissLoading();
                                upload(bytes);
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }

            @Override
            public void onDrawCreationError() {
                dismissLoading();
                ToastUtil.show("保存签名失败，请重试");
            }
        });
    }

    /**
     * 上传签名图片
     */
    private void upload(byte[] bytes) {
        // The key comes from TpaTool and is passed both to the upload and to the listener. The
        // callbacks post to the main executor before touching views or starting navigation.
        showLoading("上传签名图片中...");
        String key = TpaTool.generateClaimNoticeSignObjectKey();
        OssTaskManager.uploadAsync(context, mOssInfo, key, bytes, new OssCompleteListener<String>(key) {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                super.onFailure(request, clientException, serviceException);
                AppExecutors.getMainExecutor().execute(() -> {
                    dismissLoading();
                    ToastUtil.show("上传签名图片失败: " + getErrorMessage(clientException, serviceException));
                });
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                super.onSuccess(request, result);
                AppExecutors.getMainExecutor().execute(() -> {
                    PKLogUtil.d(TAG, "上传告知书签名图片成功=" + param);
                    // Marks this drawing as uploaded and records the OSS object key, not a full
                    // URL, in the activity-scoped TpaViewModel for later pages.
                    mNotUpload = true;
                    TpaViewModel.get(getActivity()).setNoticeSignUrl(key);
                    dismissLoading();
                    start(InformationRegisterFragment.newInstance());
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Re-sign clears the strokes, shows the tip, hides any earlier signature and resets
        // mNotUpload. The next confirm then needs new strokes and a new upload.
        switch (v.getId()) {
            case R.id.fragment_claim_notice_ok_tv:
                submit();
                break;
            case R.id.claim_notice_resign_tv:
                binding.claimNoticeSignFreeDrawView.clearDraw();
                binding.claimNoticeSignTipTv.setVisibility(View.VISIBLE);
                binding.claimNoticeShowSignIv.setVisibility(View.GONE);
                mNotUpload = false;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView before the view hierarchy is torn down.
        BridgeWebUtils.clearWebView(mWebView);
        super.onDestroyView();
    }

}
