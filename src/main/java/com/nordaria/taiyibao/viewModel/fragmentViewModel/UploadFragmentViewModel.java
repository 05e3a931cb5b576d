/*
 * Screen logic for uploading photos grouped by required document: each group's picked photos live
 * in imageGroups, and the same photos' file paths live in one flat list, selectedPaths, ordered
 * group by group. requestNet fetches the upload limit, an STS token and the user in one zipped
 * call, and TokenReadySubscriber then builds the OSS client from that token. Picks, previews and
 * deletes arrive as ActionBean events on RxBus and keep both lists aligned. startUpload sends each
 * photo to OSS, reports its object key to the server, and uses flat positions to reach the
 * matching UploadItem registered through addSelectedAdapter. initData must run before requestNet,
 * because requestNet touches childAdapters.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.nordaria.taiyibao.R;
import app.event.RxBus;
import com.nordaria.taiyibao.adapter.UploadChildAdapter;
import com.nordaria.taiyibao.adapter.UploadPhotoAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentUploadBinding;
import com.nordaria.taiyibao.event.UploadItem;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.model.PKECUserInfo;
import com.nordaria.taiyibao.model.UploadImgInfo;
import com.nordaria.taiyibao.model.UploadMaxCount;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.fragment.UploadFragment;
import com.nordaria.utils.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import uk.co.senab.photoview.PhotoViewAttacher;

public class UploadFragmentViewModel extends BaseFragmentViewModel<UploadFragment, FragmentUploadBinding> {
    /**
     * Default selection limit, used until the server returns a limit and whenever it returns none
     * or zero.
     */
    private static final int MAX_UPLOAD_COUNT = 10;

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<Boolean> previewVisible = new ObservableField<>(false);
    public ObservableField<String> titleText = new ObservableField<>();

    private RequestService requestService;

    private ArrayList<UploadChildAdapter> childAdapters;
    /**
     * Per-photo progress views indexed by flat position, the same index as selectedPaths; it stays
     * null until addSelectedAdapter first runs.
     */
    private ArrayList<UploadItem> selectedGroupAdapters;

    private List<String> matisseSelectedPaths;
    /**
     * File paths of every picked photo, in group order then child order, so a photo's index here
     * equals its flat position across imageGroups.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * One entry per required document, in the order of fragment.requiredDocuments; each holds that
     * group's photos and their upload flags.
     */
    private ArrayList<UploadImgInfo> imageGroups;

    private RecyclerViewExpandableItemManager expandableManager;
    private UploadPhotoAdapter photoAdapter;
    private String recordId;

    private OSSInfo ossInfo;
    private OSSClient ossClient;
    private Disposable eventSubscription;

    private UserInfo currentUser;
    /**
     * Extension of the last path seen in the most recent pick, including the dot; it is appended
     * to every object key.
     */
    private String fileSuffix;
    /**
     * Set once per upload run as yyyy-MM-dd and sent with every server report of that run.
     */
    private String uploadDate;
    /**
     * Running flat position of the photo being handled during an upload run; reset to zero by
     * startUpload.
     */
    private int uploadIndex;

    /**
     * Current selection limit; the remaining allowance is this minus selectedPaths.size().
     */
    private int maxUploadCount = MAX_UPLOAD_COUNT;

    public UploadFragmentViewModel(UploadFragment fragment, FragmentUploadBinding binding, String recordId) {
        super(fragment, binding);
        this.recordId = recordId;
    }

    /**
     * Maps a flat position back to its group and child through the running totals, then stores the
     * result on that photo. Example: group sizes [2,1] give totals [2,3]; position 2 fails 2<2,
     * matches 2<3 in group 1, and becomes child 2-2=0. A position past the last total changes
     * nothing.
     */
    private void setUploadResult(int selectedPathPosition, boolean isSuccess) {
        List<Integer> groupSize = computeGroupOffsets();

        int i = 0;
        for (int num : groupSize) {
            if (selectedPathPosition < num) {
                UploadImgInfo.UrlBean urlBeanBean = i == 0 ? imageGroups.get(i).getUrls().get(selectedPathPosition) : imageGroups
                        .get(i).getUrls().get(selectedPathPosition - groupSize.get(i - 1));
                urlBeanBean.setUploaded(true);
                urlBeanBean.setUploadSuccess(isSuccess);
                break;
            }
            i++;
        }
    }

    /**
     * Called whenever flat positions shift, since the stored UploadItems are indexed by the old
     * positions.
     */
    private void clearSelectedAdapters() {
        if (selectedGroupAdapters != null) {
            selectedGroupAdapters.clear();
        }
    }

    /**
     * Marks the item at index failed. The retry dialog appears only once every item has a result,
     * so one failure does not interrupt items still running; until then the progress dialog stays.
     */
    private void onUploadFailed(int index) {
        setUploadResult(index, false);
        selectedGroupAdapters.get(index).onFailure();
        if (!everyItemHasResult()) {
            return;
        }
        fragment.dismissProgressDialog();
        fragment.showRetryDialog();
    }

    /** True once every photo of every group has an upload result, success or failure. */
    private boolean everyItemHasResult() {
        // Returns false at the first photo not yet marked uploaded; an empty set of groups counts
        // as finished.
        for (UploadImgInfo uploadImgInfo : imageGroups) {
            for (UploadImgInfo.UrlBean imgInfoBean : uploadImgInfo.getUrls()) {
                if (!imgInfoBean.isUploaded()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds running totals of group sizes, so each entry is one past that group's last flat
     * index. Example: sizes [2,0,3] give [2,2,5].
     */
    @NonNull
    private List<Integer> computeGroupOffsets() {
        List<Integer> groupSize = new ArrayList<>(); // imageGroups.get(0) 的offset为0, imageGroups.get(1)的offset为groupSize.get(0),以此类推
        int groupIndex = 0;
        for (UploadImgInfo uploadImgInfo : imageGroups) {
            groupSize.add(groupIndex == 0 ? uploadImgInfo.getUrls().size() : uploadImgInfo.getUrls().size() + groupSize.get(groupIndex - 1));
            groupIndex++;
        }
        return groupSize;
    }

    /**
     * Starts or restarts an upload run; photos that already succeeded are skipped, so a retry
     * resends only the failed or unfinished ones.
     */
    public void startUpload() {
        uploadIndex = 0;
        // Date for the server report, formatted once per run.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        uploadDate = dateFormat.format(d);
        for (UploadImgInfo uploadImgInfo : imageGroups) {
            for (UploadImgInfo.UrlBean resetBean : uploadImgInfo.getUrls()) {
                // Clearing the uploaded flag on photos that have not succeeded makes
                // everyItemHasResult wait for them again in this run.
                if (!resetBean.isUploadSuccess()) {
                    resetBean.setUploaded(false);
                }
            }
        }
        // Flattens the groups into their photos in group then child order, which is the order of
        // selectedPaths that uploadIndex depends on; each photo is handled on the main thread.
        Observable.fromIterable(imageGroups)
                .observeOn(Schedulers.io())
                .flatMap(new Function<UploadImgInfo, Observable<List<UploadImgInfo.UrlBean>>>() {
                    @Override
                    public Observable<List<UploadImgInfo.UrlBean>> apply(UploadImgInfo uploadImgInfo) {
                        return Observable.<List<UploadImgInfo.UrlBean>>just(uploadImgInfo.getUrls());
                    }
                })
                .flatMap(new Function<List<UploadImgInfo.UrlBean>, Observable<UploadImgInfo.UrlBean>>() {
                    @Override
                    public Observable<UploadImgInfo.UrlBean> apply(List<UploadImgInfo.UrlBean> urlBeen) {
                        return Observable.fromIterable(urlBeen);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadImgInfo.UrlBean>() {
                    @Override
                    public void accept(UploadImgInfo.UrlBean urlBean) {
                        // The flat position is captured before the increment, because the
                        // callbacks below run later, after uploadIndex has moved on.
                        final int selectedPositionIndex = uploadIndex;
                        uploadIndex++;
                        // Skipped photos still advance the counter, so later photos keep their
                        // flat positions.
                        if (urlBean.isUploaded() && urlBean.isUploadSuccess()) {
                            return;
                        }
                        fragment.showProgressDialog(R.string.progressing);

                        String dateStr = (new SimpleDateFormat("yyyyMMdd")).format(new Date());

                        // The key is tpaImage/<yyyyMMdd>/<card code>/<recordId>/ followed by
                        // recordId, the counter, the last segment of the photo's Uri path and
                        // fileSuffix. The counter has already been incremented, so the photo at
                        // index 2 contributes 3.
                        String objectKey = "tpaImage/" + dateStr
                                + "/"
                                + currentUser.getCardCode()
                                + "/"
                                + recordId
                                + "/"
                                + recordId
                                + uploadIndex
                                + urlBean.getUrl().getPath()
                                .substring(urlBean.getUrl().getPath().lastIndexOf("/") + 1, urlBean.getUrl().getPath().length())
                                + fileSuffix;
                        // Uploads the local file stored at this photo's flat position in
                        // selectedPaths to the bucket from the token response.
                        PutObjectRequest put = new PutObjectRequest(ossInfo.getBucketName(), objectKey, selectedPaths.get(selectedPositionIndex));


                        put.setProgressCallback(new OSSProgressCallback() {
                            @Override
                            public void onProgress(Object o, long currentSize, long totalSize) {
                                onProgressUpdate((PutObjectRequest) o, currentSize, totalSize);
                            }

                            void onProgressUpdate(PutObjectRequest request, long currentSize, long totalSize) {
                                // Converts bytes to a whole percent, e.g. 512 of 2048 gives 25,
                                // and posts it to the main thread before touching any views.
                                Observable.just((int) ((float) currentSize / totalSize * 100))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer integer) {
                                                // The first progress tick closes the progress dialog
                                                // that was opened before the upload started.
                                                fragment.dismissProgressDialog();
                                                // At 100 percent the last argument is false; every
                                                // other value passes true.
                                                if (integer == 100) {
                                                    selectedGroupAdapters.get(selectedPositionIndex).onProgress(selectedPositionIndex, integer, false);
                                                } else {
                                                    selectedGroupAdapters.get(selectedPositionIndex).onProgress(selectedPositionIndex, integer, true);
                                                }
                                            }
                                        });
                            }
                        });

                        // The OSS upload runs asynchronously; on success the object key is then
                        // reported to the server, and only that report decides the photo's final
                        // result.
                        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                handleSuccess((PutObjectRequest) request, (PutObjectResult) result);
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                handleFailure(request, clientException, serviceException);
                            }

                            void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                                // Finds which group holds this photo; contains compares by equals,
                                // and if several groups match, the last one wins.
                                int groupIndex = 0;
                                for (int i = 0, imageGroupSize = imageGroups.size(); i < imageGroupSize; i++) {
                                    UploadImgInfo uploadImgInfo = imageGroups.get(i);
                                    List<UploadImgInfo.UrlBean> urls = uploadImgInfo.getUrls();
                                    if (urls.contains(urlBean)) {
                                        groupIndex = i;
                                    }
                                }

                                // Reports the upload with the name recordId plus flat position,
                                // the user name, the run date, the platform string, the group
                                // index and the object key.
                                requestService.uploadImage(
                                        recordId,
                                        recordId + selectedPositionIndex,
                                        userName.get(),
                                        uploadDate,
                                        "Android",
                                        groupIndex,
                                        objectKey)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<ErrorResponse>() {

                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onComplete() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed server report counts as a failed upload,
                                                // even though the file itself reached OSS.
                                                onUploadFailed(selectedPositionIndex);
                                            }

                                            @Override
                                            public void onNext(ErrorResponse errorResponse) {
                                                // Once every photo has a result, the run ends with
                                                // the retry dialog if any photo failed, otherwise
                                                // with the submitted dialog.
                                                setUploadResult(selectedPositionIndex, true);
                                                selectedGroupAdapters.get(selectedPositionIndex).onSuccess();
                                                if (!everyItemHasResult()) {
                                                    return;
                                                }
                                                for (UploadImgInfo uploadImgInfo : imageGroups) {
                                                    for (UploadImgInfo.UrlBean imgInfoBean : uploadImgInfo.getUrls()) {
                                                        if (!imgInfoBean.isUploadSuccess()) {
                                                            fragment.showRetryDialog();
                                                            return;
                                                        }
                                                    }
                                                }
                                                fragment.showSubmittedDialog();
                                            }
                                        });
                            }

                            void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // OSS failure callbacks are posted to the main thread before
                                // onUploadFailed touches any views.
                                Observable.just(selectedPositionIndex)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer index) {
                                                onUploadFailed(index);
                                            }
                                        });
                            }
                        });
                    }
                });

    }

    /**
     * Checks run in this order: OSS client ready, at least one photo picked, user name known. Each
     * failure shows a toast and returns without uploading.
     */
    public void onUploadClick(View view) {
        if (ossInfo == null || ossClient == null) {
            fragment.showToast(R.string.have_no_oss);
            return;
        }
        if (selectedPaths.size() == 0) {
            fragment.showToast(R.string.please_select_image);
            return;
        }
        if ("".equals(userName.get())) {
            fragment.showToast(R.string.have_no_user_for_upload);
            return;
        }
        startUpload();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bus events are handled on the main thread by ActionEventListener until onDestroyView
        // disposes this subscription.
        eventSubscription = RxBus.getInstance().toObservable(ActionBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionEventListener());
        binding.toolbar.setTitle(getString(R.string.upload_title));
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());

        // Wraps photoAdapter so groups can expand and collapse; the first group starts expanded.
        expandableManager = new RecyclerViewExpandableItemManager(null);
        expandableManager.setOnGroupExpandListener(new GroupExpandListener());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        childAdapters = new ArrayList<>();
        imageGroups = new ArrayList<>();
        int groupPosition = 0;
        // Creates an empty group and a child adapter for each required document; groupPosition++
        // gives each adapter its own index in list order.
        for (String requiredDocument : fragment.requiredDocuments) {
            UploadImgInfo info = new UploadImgInfo();
            ArrayList<UploadImgInfo.UrlBean> urls = new ArrayList<>();
            info.setUrls(urls);
            imageGroups.add(info);
            childAdapters.add(new UploadChildAdapter(context, imageGroups.get(groupPosition), groupPosition++, fragment, MAX_UPLOAD_COUNT, MAX_UPLOAD_COUNT));
        }
        photoAdapter = new UploadPhotoAdapter(context, fragment.requiredDocuments, childAdapters);
        binding.recyclerView.setAdapter(expandableManager.createWrappedAdapter(photoAdapter));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        expandableManager.attachRecyclerView(binding.recyclerView);
        expandableManager.expandGroup(0);
        binding.photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                previewVisible.set(false);
            }
        });
        // The current user's card code later forms part of every object key.
        currentUser = App.getmUserInfo();
    }

    @Override
    public void onDestroyView() {
        if (eventSubscription != null) {
            // Disposing stops bus events from reaching this view model after its view is gone.
            eventSubscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void requestNet() {
        // The progress dialog closes in TokenReadySubscriber, on either completion or error.
        fragment.showProgressDialog(R.string.progressing);
        requestService = RequestHelper.getRxRequest(context);
        // zip waits for all three responses and then combines them into one Boolean: true only
        // when a user name and a security token are both present.
        Observable.zip(requestService.getUploadMaxCount(),
                requestService.getPhotoToken(),
                requestService.getPKECUserInfo(),
                new Function3<UploadMaxCount, OSSInfo, PKECUserInfo, Boolean>() {
                    @Override
                    public Boolean apply(UploadMaxCount maxCount, OSSInfo getPhotoTokenBean, PKECUserInfo userInfoDataBean) {
                        // A missing user or an empty user name stops the setup before the token is
                        // looked at.
                        if (userInfoDataBean == null || userInfoDataBean.getPkecUser() == null || "".equals(userInfoDataBean.getPkecUser().getUserName()))
                            return false;
                        userName.set(userInfoDataBean.getPkecUser().getUserName());

                        // With no token or an empty token, ossInfo stays unset, so onUploadClick
                        // keeps refusing to upload.
                        if (getPhotoTokenBean == null || "".equals(getPhotoTokenBean.getSecurityToken())) {
                            return false;
                        }
                        ossInfo = getPhotoTokenBean;

                        if (maxCount == null) {
                            maxUploadCount = MAX_UPLOAD_COUNT;
                        } else {
                            // A limit of zero is treated as no limit from the server, and the
                            // default is used instead.
                            maxUploadCount = maxCount.getMaxCount() == 0 ? MAX_UPLOAD_COUNT : maxCount.getMaxCount();

                        }
                        for (UploadChildAdapter uploadChildAdapter : childAdapters) {
                            uploadChildAdapter.setSelectLimit(maxUploadCount);
                            // The zip function does not run on the main thread, so each adapter
                            // refresh is posted there.
                            Observable.just(uploadChildAdapter)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<UploadChildAdapter>() {
                                        @Override
                                        public void accept(UploadChildAdapter adapter) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TokenReadySubscriber(context));

    }

    /**
     * Items are appended in call order, and their index is used as a flat position in startUpload
     * and onUploadFailed.
     */
    public void addSelectedAdapter(UploadItem itemAdapter) {
        if (selectedGroupAdapters == null) {
            selectedGroupAdapters = new ArrayList<>();
        }
        selectedGroupAdapters.add(itemAdapter);
    }

    private class GroupExpandListener implements RecyclerViewExpandableItemManager.OnGroupExpandListener {
        @Override
        public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
            // Only groups expanded by the user are scrolled into view, with the list item height
            // as an offset and a 16dp margin on both sides.
            if (fromUser) {
                int adjustPosition = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
                int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
                expandableManager.scrollToGroup(groupPosition, adjustPosition, margin, margin);
            }
        }
    }

    /**
     * Receives the zipped readiness flag; on true it builds the OSS client from the endpoint and
     * the STS key id, secret and token.
     */
    private class TokenReadySubscriber extends PKSubscriber<Boolean> {
        TokenReadySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean isReady) {
            // False means the user or the token was missing, so a toast is shown and ossClient
            // stays null.
            if (!isReady) {
                UploadFragmentViewModel.this.context.showToast(R.string.http_post_error);
                return;
            }
            ossClient = new OSSClient(UploadFragmentViewModel.this.context,
                    ossInfo.getEndpoint(),
                    new OSSStsTokenCredentialProvider(ossInfo.getAccessKeyId(),
                            ossInfo.getAccessKeySecret(),
                            ossInfo.getSecurityToken()));
        }

        @Override
        public void onCompleted() {
            fragment.dismissProgressDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            fragment.dismissProgressDialog();
        }
    }

    /**
     * Handles the bus actions that come from the photo list: opening the picker, storing picked
     * photos, previewing one, and deleting one.
     */
    private class ActionEventListener implements Consumer<ActionBean> {
        @Override
        public void accept(ActionBean bean) {
            switch (bean.getAction()) {
                case "selectImg":
                    // When the limit is reached, a toast gives the maximum number of photos and
                    // the picker stays closed.
                    if (maxUploadCount == selectedPaths.size()) {
                        fragment.showToast("最多上传" + maxUploadCount + "张图片");
                        return;
                    }
                    Integer groupPositionSelect = (Integer) bean.getBean();
                    // Opens the picker with only the remaining allowance, e.g. limit 10 with 3
                    // picked allows 7 more, and passes the group position along.
                    IntentUtil.intentToImgSelector(context, maxUploadCount - selectedPaths.size(), groupPositionSelect);
                    break;
                case "photoPick":
                    Map<String, Object> maps = (Map<String, Object>) bean.getBean();
                    // The group position comes back under the requestCode key; the picked Uris and
                    // paths are read in parallel lists and matched by index i.
                    int groupPosition = (int) maps.get("requestCode");
                    Intent data = (Intent) maps.get("data");
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    matisseSelectedPaths = Matisse.obtainPathResult(data);
                    int i = 0;
                    boolean hasSelected = false;
                    for (String path : matisseSelectedPaths) {
                        int dotIndex = path.lastIndexOf(".");
                        // Keeps the extension with its dot, e.g. photo.jpg gives .jpg; a path with
                        // no dot gives an empty suffix.
                        fileSuffix = dotIndex >= 0 ? path.substring(dotIndex, path.length()) : "";
                        // A path already picked in any group is skipped and triggers the toast
                        // that says some photos were already selected.
                        if (!selectedPaths.contains(path)) {
                            UploadImgInfo.UrlBean uploadImgBean = new UploadImgInfo.UrlBean();
                            uploadImgBean.setUrl(mSelected.get(i));
                            uploadImgBean.setUploaded(false);
                            uploadImgBean.setUploadSuccess(false);
                            imageGroups.get(groupPosition).getUrls().add(uploadImgBean);
                            // The new photo is already added to its group, so that group's running
                            // total minus one is exactly its flat index. Example: sizes [2,1] and
                            // paths [a,b,c]; adding to group 0 gives totals [3,4], so the path is
                            // inserted at 2, giving [a,b,new,c].
                            selectedPaths.add(computeGroupOffsets().get(groupPosition) - 1, path);
                        } else {
                            hasSelected = true;
                        }
                        i++;
                    }
                    if (hasSelected) {
                        ToastUtil.show(context, "部分照片已选择", Toast.LENGTH_SHORT);
                    }
                    // After the change, every child adapter gets the new remaining allowance as
                    // its selection limit.
                    clearSelectedAdapters();
                    childAdapters.get(groupPosition).setImgInfo(imageGroups.get(groupPosition));
                    for (UploadChildAdapter uploadChildAdapter : childAdapters) {
                        uploadChildAdapter.setSelectLimit(maxUploadCount - selectedPaths.size());
                        uploadChildAdapter.notifyDataSetChanged();
                    }
                    break;
                case "showUploadImg":
                    Map<String, Object> previewMaps = (Map<String, Object>) bean.getBean();
                    int previewGroupPosition = (int) previewMaps.get("groupPosition");
                    int previewChildPosition = (int) previewMaps.get("childPosition");
                    // Shows the picked Uri in the full-screen photo view; a tap on it hides the
                    // preview again.
                    binding.photoView.setImageURI(imageGroups.get(previewGroupPosition)
                            .getUrls()
                            .get(previewChildPosition)
                            .getUrl());
                    previewVisible.set(true);
                    break;
                case "deleteUploadImg":
                    Map<String, Object> deleteMaps = (Map<String, Object>) bean.getBean();
                    // The positions are boxed Integers, which is why the group removal below casts
                    // to int: it makes List call remove by index rather than remove by object.
                    Integer deleteGroupPosition = (Integer) deleteMaps.get("groupPosition");
                    Integer deleteChildPosition = (Integer) deleteMaps.get("childPosition");
                    // 计算被删除图片在selectedPaths中的位置
                    int selectedPathPosition = 0;
                    int uploadDocPosition = 0;
                    // Adds the sizes of all earlier groups, then the child position. Example:
                    // sizes [2,3] with group 1, child 1 gives 2+1=3.
                    for (UploadImgInfo uploadImgInfo : imageGroups) {
                        if (uploadDocPosition < deleteGroupPosition) {
                            selectedPathPosition += uploadImgInfo.getUrls().size();
                        }
                        if (uploadDocPosition == deleteGroupPosition) {
                            selectedPathPosition += deleteChildPosition;
                        }
                        uploadDocPosition++;
                    }
                    // Removing from both lists together keeps each path at the same flat position
                    // as its photo.
                    selectedPaths.remove(selectedPathPosition);

                    imageGroups.get(deleteGroupPosition)
                            .getUrls()
                            .remove((int) deleteChildPosition);

                    clearSelectedAdapters();

                    childAdapters.get(deleteGroupPosition)
                            .setImgInfo(imageGroups.get(deleteGroupPosition));
                    for (UploadChildAdapter uploadChildAdapter : childAdapters) {
                        uploadChildAdapter.setSelectLimit(maxUploadCount - selectedPaths.size());
                        uploadChildAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
