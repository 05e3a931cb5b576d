/*
 * Bridges a web page's file-input request to native pickers and hands the chosen content URIs back
 * to the page. onShowFileChooser stores the page's callback and looks at the first accepted MIME
 * type. Images go to a photo dialog, videos to a record-or-gallery dialog, and anything else to
 * the system content chooser. The photo and video paths request a runtime permission before
 * launching the image picker library. The picking paths end in setValueBack, which gives the
 * stored callback at most one value (null on cancel, denial, failure or a lost activity) and then
 * clears it. System-chooser results arrive through onActivityResult, once the constructor has
 * registered with the ResultBackManager.
 */
package com.nordaria.taiyibao.web.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.bean.ImageItem;
import com.nordaria.imagepicker.bean.MimeType;
import com.nordaria.imagepicker.bean.PickerError;
import com.nordaria.imagepicker.data.OnImagePickCompleteListener2;
import com.nordaria.imagepicker.data.OnUriListCompleteListener;
import com.nordaria.permission.PKPermission;
import com.nordaria.pkweb.resultback.IResultBack;
import com.nordaria.pkweb.resultback.ResultBackManager;
import com.nordaria.taiyibao.comm.PKPermissionCallback;
import com.nordaria.taiyibao.widget.ChoosePhotoDialog;
import com.nordaria.taiyibao.widget.CommonBottomDialog;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class does not extend WebChromeClient. onShowFileChooser mirrors that callback's signature
 * so a WebChromeClient can forward to it.
 */
public class FileWebChromeClient implements IResultBack {

    private static final String TAG = "tybweb";

    /**
     * Holds the page's pending callback from onShowFileChooser until the first setValueBack.
     * Clearing it after delivery keeps one request from being answered twice.
     */
    private ValueCallback<Uri[]> valueCallbacks;
    /**
     * Held weakly so this client does not keep a finished activity alive. Once the activity is
     * collected, getContext returns null and each entry point answers the page with null.
     */
    private WeakReference<Activity> mActivityWeakReference = null;
    /**
     * Built on the first video request and reused after that, so its item listeners keep the
     * activity captured by that first call.
     */
    private CommonBottomDialog videoDialog;

    /**
     * Registering with the manager routes activity results to onActivityResult below. With a null
     * manager no registration happens.
     */
    public FileWebChromeClient(Activity activity, ResultBackManager backManager) {
        mActivityWeakReference = new WeakReference<>(activity);
        if (null != backManager) {
            backManager.registerCallBack(this);
        }
    }

    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        PKLogUtil.d(TAG, "-----onShowFileChooser-----");
        // Stored before dispatch because the dialogs, permission prompts and pickers finish later
        // and answer through setValueBack.
        valueCallbacks = filePathCallback;

        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // With a null or empty accept list nothing is launched and the callback stays stored.
        if (acceptTypes != null && acceptTypes.length > 0) {
            int mode = fileChooserParams.getMode();
            //选择类型只取第一个
            PKLogUtil.d(TAG, "选择的文件类型:" + acceptTypes[0] + ", 选择的mode=" + mode);
            if (acceptTypes[0].contains("image")) {
                request(mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
            } else if (acceptTypes[0].contains("video")) {
                chooseVideo();
            } else {
                chooseFile("*/*");
            }
        }
        return true;
    }

    /**
     * Only REQUESTCODE_CHOOSE_FILE is acted on. The method returns false for every code, including
     * that one.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, Bundle intentBundle) {
        PKLogUtil.d(TAG, "requestCode=" + requestCode + ", resultCode=" + resultCode + ", intent=" + data);
        if (requestCode == PKResultBackCode.REQUESTCODE_CHOOSE_FILE) {
            // A null intent, as when the user backs out of the chooser, answers the page with
            // null.
            if (data == null) {
                setValueBack(null);
            } else {
                // parseResult returns null unless resultCode is RESULT_OK; otherwise it takes the
                // URIs from the intent, so a cancelled pick also reaches the page as null.
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                PKLogUtil.d(TAG, "选择的文件:" + (results != null ? results[0] : null));
                setValueBack(results);
            }
        }
        return false;
    }


    private void chooseFile(final String mimeType) {
        Activity context = getContext();
        if (context == null) {
            setValueBack(null);
            return;
        }
        try {
            // GET_CONTENT with CATEGORY_OPENABLE limits the choice to content that can be opened
            // as a stream, and createChooser shows the system picker list.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType);
            context.startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    PKResultBackCode.REQUESTCODE_CHOOSE_FILE);
        } catch (Exception e) {
            // If launching throws, for example when no activity can handle the intent, the page
            // gets null instead of waiting.
            PKLogUtil.e(TAG, "h5调原生选择文件失败：" + mimeType, e);
            setValueBack(null);
        }
    }



    //<editor-fold desc="关于选择器/**/">
    private void chooseVideo() {
        Activity context = getContext();
        if (context == null) {
            setValueBack(null);
            return;
        }
        if (videoDialog == null) {
            videoDialog = new CommonBottomDialog(context, "拍视频", "打开相册")
                    .setBottomItemListener((int index, String text) -> {
                        if (index == 0) {
                            takeVideo(context);
                        } else {
                            openVideo(context);
                        }
                    }).setCancelListener(view -> setValueBack(null));
            videoDialog.setCancelable(false);
            videoDialog.setCanceledOnTouchOutside(false);
        }
        videoDialog.show();
    }

    /**
     * A new dialog is built on each call (unlike the cached video dialog), so the listeners always
     * see this request's isMulti value.
     */
    private void request(boolean isMulti) {
        Activity context = getContext();
        if (context == null) {
            setValueBack(null);
            return;
        }
        Dialog choosePhotoDialog = new ChoosePhotoDialog(context)
                .setTakePhotoListener(view -> takePhoto(context))
                .setChoosePhotoListener(view -> openAlbum(context, isMulti))
                .setCancelListener(v -> setValueBack(null));
        choosePhotoDialog.setCancelable(false);
        choosePhotoDialog.setCanceledOnTouchOutside(false);
        choosePhotoDialog.show();
    }

    /**
     * Sending null tells the WebView the selection was cancelled, which lets the page start a new
     * request. A second call after clearing, for example a failure after a cancel, reaches no
     * callback.
     */
    private void setValueBack(Uri[] result) {
        if (valueCallbacks != null) {
            valueCallbacks.onReceiveValue(result);
        }
        valueCallbacks = null;
    }

    /**
     * Requests CAMERA permission before the capture. Only the first returned item's URI is passed
     * back.
     */
    private void takePhoto(Activity context) {
        PKPermission.with(context)
                .permission(Manifest.permission.CAMERA)
                .callback(new PKPermissionCallback(context) {
                    @Override
                    public void onGranted(List<String> permissions) {
                        ImagePicker.takePhoto(context, "", new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (ListUtil.isEmpty(items)) {
                                    setValueBack(null);
                                } else {
                                    setValueBack(new Uri[]{items.get(0).getUri()});
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                setValueBack(null);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, List<String> builtin) {
                        super.onDenied(permissions, builtin);
                        setValueBack(null);
                    }
                }).request();
    }

    /**
     * Requests READ_EXTERNAL_STORAGE permission before picking. The limit is 10 URIs for multiple
     * selection and 1 otherwise, and the returned list is copied into an array in the same order.
     */
    private void openAlbum(Activity context, boolean isMulti) {
        PKPermission.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new PKPermissionCallback(context) {
                    @Override
                    public void onGranted(List<String> permissions) {
                        ImagePicker.with()
                                .setMaxCount(isMulti ? 10 : 1)
                                .pick(context, new OnUriListCompleteListener() {
                                    @Override
                                    public void onPickComplete(List<Uri> uriList) {
                                        if (ListUtil.isEmpty(uriList)) {
                                            setValueBack(null);
                                        } else {
                                            setValueBack(uriList.toArray(new Uri[0]));
                                        }
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {
                                        // The listener's default failure handling runs first, then
                                        // the page is released with null.
                                        super.onPickFailed(error);
                                        setValueBack(null);
                                    }
                                });
                    }

                    @Override
                    public void onDenied(@NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        super.onDenied(grantedList, deniedList);
                        setValueBack(null);
                    }
                }).request();
    }

    /**
     * Requests CAMERA permission before recording. Every returned item's URI is collected and
     * passed back, not just the first.
     */
    private void takeVideo(Activity activity) {
        PKPermission.with(activity)
                .permission(Manifest.permission.CAMERA)
                .callback(new PKPermissionCallback(activity) {
                    @Override
                    public void onGranted(List<String> permissions) {
                        ImagePicker.takeVideo(activity, "", new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (ListUtil.isEmpty(items)) {
                                    setValueBack(null);
                                    return;
                                }
                                ArrayList<Uri> videos = new ArrayList<>();
                                for (ImageItem imageItem : items) {
                                    videos.add(imageItem.getUri());
                                }
                                setValueBack(videos.toArray(new Uri[0]));
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                setValueBack(null);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, List<String> builtin) {
                        super.onDenied(permissions, builtin);
                        setValueBack(null);
                    }
                }).request();
    }

    /**
     * Requests READ_EXTERNAL_STORAGE permission before picking. The picker is limited to video
     * MIME types and single selection, but the loop still converts whatever list arrives.
     */
    private void openVideo(Activity activity) {
        PKPermission.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new PKPermissionCallback(activity) {
                    @Override
                    public void onGranted(List<String> permissions) {
                        ImagePicker.with()
                                .mimeTypes(MimeType.ofVideo())
                                .setVideoSinglePick(true)
                                .pick(activity, new OnImagePickCompleteListener2() {

                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        if (ListUtil.isEmpty(items)) {
                                            setValueBack(null);
                                            return;
                                        }
                                        ArrayList<Uri> videos = new ArrayList<>();
                                        for (ImageItem imageItem : items) {
                                            videos.add(imageItem.getUri());
                                        }
                                        setValueBack(videos.toArray(new Uri[0]));
                                    }

                                    @Override
                                    public void onPickFailed(PickerError pickerError) {
                                        setValueBack(null);
                                    }
                                });
                    }

                    @Override
                    public void onDenied(@NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        super.onDenied(grantedList, deniedList);
                        setValueBack(null);
                    }
                }).request();
    }

    /**
     * Returns null when no reference was set or its activity has been collected, and every caller
     * treats that as a failed request.
     */
    private Activity getContext() {
        if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
            return mActivityWeakReference.get();
        }
        return null;
    }

    //</editor-fold>
}
