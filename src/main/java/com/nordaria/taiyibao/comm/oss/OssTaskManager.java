/*
 * Uploads local files or byte arrays to Alibaba Cloud OSS using temporary STS credentials. The
 * instance methods first call checkOssInfo, which reuses the cached mOssInfo until it reports
 * expired and otherwise fetches a new token. Each then builds a fresh OSSClient and uploads one
 * file asynchronously, a list through RxJava, or a list through a fixed thread pool of UploadTask
 * callables. The static overloads skip the cache and use the OSSInfo the caller passes in. release
 * cancels the latest RxJava batch and shuts down the pool, and the next uploadImages call creates
 * a new pool.
 */
package com.nordaria.taiyibao.comm.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import executor.AppExecutors;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class OssTaskManager {
    private static final String TAG = "OssTaskManager";

    // 最大并发数
    private static final int MAX_CONCURRENT = 10;

    /**
     * Cached credentials shared by all instance upload paths. checkOssInfo replaces them when they
     * are absent or expired, and sets them to null again when a fetched token has no security
     * token.
     */
    private OSSInfo mOssInfo;
    /**
     * Created lazily by uploadImages with MAX_CONCURRENT threads and reused across calls until
     * release shuts it down and clears it.
     */
    private ExecutorService mExecutorService;
    /**
     * Holds only the most recent uploadImageList batch, because each new batch overwrites it, so
     * release can cancel only the latest one.
     */
    private Disposable mUploadDisposable;

    /**
     * Gives the callback usable credentials in one of two ways: at once and on the calling thread
     * from the cache, or after a token request whose result is observed on the main thread. Every
     * instance upload path starts here, so a missing or expired token adds one network round trip
     * before any upload begins.
     */
    private void checkOssInfo(final Context context, final SimplifyRequestListener<OSSInfo> callback) {
        if (mOssInfo != null && !mOssInfo.isExpire()) {
            if (callback != null) {
                callback.onSuccess(mOssInfo);
            }
            return;
        }

        // token过期了 或者token不存在 需要重新去获取
        RequestHelper.getRxRequest().getPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<OSSInfo>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // The PKSubscriber handling runs first, then the failure is passed to the
                        // caller.
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }

                    @Override
                    public void onSuccess(OSSInfo ossInfo) {
                        super.onSuccess(ossInfo);
                        // The response is cached before it is checked, and the check below clears
                        // it again so a token-less response is never reused.
                        mOssInfo = ossInfo;
                        if (mOssInfo == null || StringUtil.isNull(mOssInfo.getSecurityToken())) {
                            mOssInfo = null;
                            ToastUtil.show("获取oss token失败: token为空!");
                            if (callback != null) {
                                // A response with an empty security token is reported as a
                                // failure, so callers never build a client without a token.
                                callback.onFailed(new IllegalStateException("oss token is empty"));
                            }
                            return;
                        }

                        if (callback != null) {
                            callback.onSuccess(ossInfo);
                        }
                    }
                });
    }

    /**
     * Requests a token for callers that manage their own OSSInfo, bypassing the mOssInfo cache.
     * The subscriber is notified on the main thread.
     */
    public static void getOssToken(PKSubscriber<OSSInfo> subscriber) {
        RequestHelper.getRxRequest().getPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Builds a new client on every call from the key id, secret and security token, so each upload
     * uses exactly the credentials passed in.
     */
    private static OSSClient initOssClient(Context context, OSSInfo ossInfo) {
        // 配置类，如果不使用默认的可以设置参数
        ClientConfiguration config = new ClientConfiguration();
        // Limits this client to 10 simultaneous SDK requests, separately from MAX_CONCURRENT and
        // from the flatMap limit of 5.
        config.setMaxConcurrentRequest(10); // 设置最大并发请求数

        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossInfo.getAccessKeyId(),
                ossInfo.getAccessKeySecret(), ossInfo.getSecurityToken());
        return new OSSClient(context, ossInfo.getEndpoint(), credentialProvider, config);
    }

    /**
     * 异步上传文件到oss
     *
     * @param objectKey    (最终保存路径)
     * @param uploadFilePath 上传文件名称(本地图片全路径)
     */
    public void uploadImage(final Context context, final String objectKey, final String uploadFilePath,
                            final SimplifyRequestListener<String> listener) {
        // Looking up credentials may be asynchronous, so the upload starts inside this callback
        // rather than after checkOssInfo returns.
        checkOssInfo(context, new SimplifyRequestListener<OSSInfo>() {
            @Override
            public void onSuccess(OSSInfo data) {
                final OSSInfo ossInfo = data;
                OSSClient client = initOssClient(context, ossInfo);

                PutObjectRequest putRequest = new PutObjectRequest(ossInfo.getBucketName(), objectKey, uploadFilePath);
                // Asks the SDK to verify the transfer with a CRC64 checksum, as every upload path
                // in this class does.
                putRequest.setCRC64(OSSRequest.CRC64Config.YES);
                client.asyncPutObject(putRequest, new OssCompleteListener<String>("") {
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        super.onFailure(request, clientExcepion, serviceException);
                        if (listener != null) {
                            // The service error wins when both exist; the client exception is
                            // reported only when there is no service error.
                            listener.onFailed(serviceException != null ? serviceException : clientExcepion);
                        }
                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        super.onSuccess(request, result);
                        if (listener != null) {
                            // Reports the object key, which is the storage path, rather than a
                            // URL.
                            listener.onSuccess(request.getObjectKey());
                        }
                    }
                });

            }

            @Override
            public void onFailed(Throwable exception) {
                if (listener != null) {
                    listener.onFailed(exception);
                }
            }
        });
    }

    /**
     * 异步上传图片集合
     *
     * @param photoList 本地图片地址集合
     */
    public void uploadImageList(final Context context, final List<ImageItemBean> photoList, final SimplifyRequestListener<List<ImageItemBean>> listener) {
        // A null or empty list returns without calling the listener.
        if (ListUtil.isEmpty(photoList)) {
            return;
        }

        final List<ImageItemBean> needUploadList = new ArrayList<>();
        for (ImageItemBean photo : photoList) {
            // Items flagged by an earlier call are skipped, so passing the same list again
            // re-sends only the ones that failed.
            if (!photo.isOssSuccess) {
                needUploadList.add(photo);
            }
        }
        if (needUploadList.size() == 0) {
            if (listener != null) {
                // When nothing needs sending, the full original list is handed back unchanged.
                listener.onSuccess(photoList);
            }
            return;
        }

        checkOssInfo(context, new SimplifyRequestListener<OSSInfo>() {
            @Override
            public void onSuccess(OSSInfo data) {
                final OSSInfo ossInfo = data;
                final OSSClient ossClient = initOssClient(context, ossInfo);

                // Runs up to 5 single-file uploads at once on the io scheduler and gathers them
                // into one list. flatMap emits in completion order, so the list follows finish
                // time and holds only the items sent in this call. For example, 3 photos with 1
                // already uploaded yield a 2-item list.
                mUploadDisposable = Observable.fromIterable(needUploadList)
                        .flatMap(item -> uploadSingleFile(ossClient, ossInfo, item)
                                .subscribeOn(Schedulers.io()), 5)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultList -> {
                            if (listener != null) {
                                listener.onSuccess(resultList);
                            }

                        }, throwable -> {
                            // 错误处理
                            PKLogUtil.e(TAG, "上传图片到oss异常", throwable);
                            // Reached only by errors other than the OSS client and service
                            // exceptions, because uploadSingleFile records those on the item
                            // instead of emitting them.
                            if (listener != null) {
                                listener.onFailed(throwable);
                            }
                        });
            }

            @Override
            public void onFailed(Throwable exception) {
                if (listener != null) {
                    listener.onFailed(exception);
                }
            }
        });

    }

    /**
     * 上传单个图片文件
     */
    private Observable<ImageItemBean> uploadSingleFile(OSSClient ossClient, OSSInfo ossInfo, ImageItemBean item) {
        // fromCallable defers the blocking putObject until subscription, so it runs on the io
        // thread chosen by the subscribeOn in uploadImageList.
        return Observable.fromCallable(() -> {
            try {
                PutObjectRequest putRequest = new PutObjectRequest(ossInfo.getBucketName(),
                        item.ossSavePath, item.url);
                putRequest.setCRC64(OSSRequest.CRC64Config.YES);
                PutObjectResult result = ossClient.putObject(putRequest);

                // 校验结果
                if (result.getStatusCode() == 200) {
                    item.isOssSuccess = true;
                } else {
                    item.isOssSuccess = false;
                    item.ossErrorMsg = "statusCode:" + result.getStatusCode();
                }

            } catch (ClientException e) {
                item.isOssSuccess = false;
                item.ossErrorMsg = e.getMessage();

            } catch (ServiceException e) {
                item.isOssSuccess = false;
                item.ossErrorMsg = "code:" + e.getErrorCode()
                        + ",message:" + e.getMessage();
            }
            // The same item object is changed and emitted, so the matching entries in the caller's
            // photoList carry the new flags too.
            return item;
        });
    }

    /**
     * 关闭线程池并取消正在进行的上传
     */
    public void release() {
        if (mExecutorService != null) {
            // shutdown lets uploads already submitted finish, and clearing the field makes the
            // next uploadImages create a new pool.
            mExecutorService.shutdown();
            mExecutorService = null;
        }

        if (mUploadDisposable != null && !mUploadDisposable.isDisposed()) {
            // Once disposed, the batch no longer delivers its result list or error to the
            // listener.
            mUploadDisposable.dispose();
        }
    }

    /**
     * 同步上传文件到oss
     * 不建议在UI线程中调用，可能产生ANR!
     *
     * @return 上传结果
     */
    public static PutObjectResult uploadSync(Context context, OSSInfo ossInfo, final String objectKey, final String uploadFilePath)
            throws ClientException, ServiceException {
        // Blocks the calling thread until the put finishes. Failures come back as the thrown
        // ClientException or ServiceException, not as a callback.
        OSSClient client = initOssClient(context, ossInfo);
        PutObjectRequest putRequest = new PutObjectRequest(ossInfo.getBucketName(), objectKey, uploadFilePath);
        putRequest.setCRC64(OSSRequest.CRC64Config.YES);
        return client.putObject(putRequest);
    }

    /**
     * 异步上传文件到oss
     *
     * @param ossInfo      获取的oss token等信息
     * @param objectKey    (最终保存路径)
     * @param uploadFilePath 上传文件名称(本地图片全路径)
     * @param callback     回调
     */
    public static void uploadAsync(Context context, OSSInfo ossInfo, String objectKey,
                                   final String uploadFilePath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // The mOssInfo cache is not used, so the caller must supply credentials that are still
        // valid.
        OSSClient client = initOssClient(context, ossInfo);

        PutObjectRequest putRequest = new PutObjectRequest(ossInfo.getBucketName(), objectKey, uploadFilePath);
        putRequest.setCRC64(OSSRequest.CRC64Config.YES);

        client.asyncPutObject(putRequest, callback);
    }

    /**
     * 同步上传数据到oss
     * 不建议在UI线程中调用，可能产生ANR!
     *
     * @return 上传结果
     */
    public static PutObjectResult uploadSync(Context context, OSSInfo ossInfo, final String objectKey, byte[] uploadData)
            throws ClientException, ServiceException {
        OSSClient client = initOssClient(context, ossInfo);
        // Same as the file variant, but uploads the bytes held in memory.
        PutObjectRequest putRequest = new PutObjectRequest(ossInfo.getBucketName(), objectKey, uploadData);
        putRequest.setCRC64(OSSRequest.CRC64Config.YES);
        return client.putObject(putRequest);
    }


    /**
     * 异步上传文件到oss
     *
     * @param ossInfo      获取的oss token等信息
     * @param objectKey    (最终保存路径)
     * @param uploadByte   上传文件信息
     * @param callback     回调
     */
    public static void uploadAsync(Context context, OSSInfo ossInfo, String objectKey,
                                   byte[] uploadByte, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSClient client = initOssClient(context, ossInfo);

        // Same as the file variant of uploadAsync, but sends the byte array, and the result
        // arrives only through the SDK callback.
        PutObjectRequest putRequest = new PutObjectRequest(ossInfo.getBucketName(), objectKey, uploadByte);
        putRequest.setCRC64(OSSRequest.CRC64Config.YES);

        client.asyncPutObject(putRequest, callback);
    }


    /**
     * Result contract for uploadImages: onSuccess(true, null) when nothing needed uploading,
     * otherwise onSuccess(false, list) with one entry per task whose result was collected.
     */
    public interface IUploadCallback {
        void onFailed(Throwable throwable);

        void onSuccess(boolean isSuccess, List<UploadResult> result);
    }

    /**
     * 上传图片到oss 多个线程来处理
     *
     * @param localImageFileList 本地图片集合
     * @param listener           回调 isSuccess=true所有文件已上传成功  isSuccess=false则返回每个文件的上传结果
     */
    public void uploadImages(final Context context, final List<ItemImageInfo> localImageFileList,
                             final IUploadCallback listener) {
        // 过滤不需要再上传成功的文件
        final List<ItemImageInfo> needUploadList = new ArrayList<>();
        // localImageFileList is iterated directly, so it must not be null.
        for (ItemImageInfo item : localImageFileList) {
            if (!item.isOssSuccess) {
                needUploadList.add(item);
            }
        }

        // 所有文件都已上传成功的情况
        if (needUploadList.size() == 0) {
            if (listener != null) {
                // The list is null in this case, so callers must check the flag before reading it.
                listener.onSuccess(true, null);
            }
            return;
        }

        checkOssInfo(context, new SimplifyRequestListener<OSSInfo>() {
            @Override
            public void onSuccess(OSSInfo data) {
                OSSInfo ossInfo = data;
                final OSSClient ossClient = initOssClient(context, ossInfo);


                //使用Future和ExecutorService管理多任务，注入线程池和任务队列
                List<Future<UploadResult>> futureList = new ArrayList<>();
                if (mExecutorService == null) {
                    // Kept across calls with MAX_CONCURRENT (10) threads, so an 11th upload waits
                    // in the pool's queue until a thread is free.
                    mExecutorService = Executors.newFixedThreadPool(MAX_CONCURRENT);
                }
                for (ItemImageInfo item : needUploadList) {
                    // Each task shares the client but gets its own key and local path. The
                    // ItemImageInfo itself is not updated, so callers must match results to items
                    // by objectKey.
                    UploadTask task = new UploadTask(ossClient, ossInfo.getBucketName(), item.ossSavePathName, item.picPath);
                    Future<UploadResult> future = mExecutorService.submit(task);
                    futureList.add(future);
                }


                // Waiting on the futures blocks, so it runs on a work executor instead of the main
                // thread where this callback arrives.
                AppExecutors.getDefaultWorkExecutor().execute(() -> {
                    List<UploadResult> resultList = new ArrayList<>();

                    //手动阻塞，依次取得每个任务返回的结果
                    for (Future<UploadResult> future : futureList) {
                        try {
                            // Futures are read in submission order, so results follow
                            // needUploadList order even when uploads finish out of order.
                            resultList.add(future.get());

                        } catch (Exception e) {
                            // A task that ends in an unexpected exception or an interruption is
                            // left out, so resultList can be shorter than needUploadList.
                            e.printStackTrace();
                        }
                    }

                    // 切换回主线程 通知界面结果
                    AppExecutors.getMainExecutor().execute(() -> {
                        if (listener != null) {
                            // The flag is false whenever any upload was attempted, even if every
                            // file succeeded, so the outcome for each file is in its
                            // UploadResult.isOssSuccess.
                            listener.onSuccess(false, resultList);
                        }
                    });

                });
            }

            @Override
            public void onFailed(Throwable exception) {
                if (listener != null) {
                    listener.onFailed(exception);
                }
            }
        });
    }
}
