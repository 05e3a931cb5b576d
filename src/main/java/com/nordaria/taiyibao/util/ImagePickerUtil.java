/*
 * Wraps photo selection and camera capture behind runtime permission checks. When the permission
 * is already granted, the action runs at once on the calling thread. Otherwise the permission is
 * requested, and on grant the action is posted to the main executor. The activity is checked for
 * destruction both before and after that hop. Camera results reach the caller through
 * IImageAction.takePhotoBack.
 */
package com.nordaria.taiyibao.util;

import android.app.Activity;

import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.data.OnStringCompleteListener;
import com.nordaria.permission.PKPermission;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.taiyibao.comm.PKPermissionCallback;

import executor.AppExecutors;

import java.util.List;

public class ImagePickerUtil {

    /**
     * 选择照片
     */
    public static void choosePhoto(Activity context, Runnable runnable) {
        // With storage read access already granted, the runnable runs right away on the caller's
        // thread; a null runnable does nothing.
        if (PermissionUtils.isGrantedPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            PKPermission.with(context)
                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                    .callback(new PKPermissionCallback(context){
                        @Override
                        public void onGranted(List<String> permissions) {
                            // Grant callbacks can arrive after the activity has gone, so nothing
                            // runs for a destroyed activity.
                            if(ComponentUtil.checkIfDestroyed(context)){
                                return;
                            }
                            AppExecutors.getMainExecutor().execute(() -> {
                                // Checked again because the activity can be destroyed between
                                // posting the task and the task running on the main thread.
                                if(ComponentUtil.checkIfDestroyed(context)){
                                    return;
                                }
                                if (runnable != null) {
                                    runnable.run();
                                }
                            });
                        }
                    })
                    .request();
        }
    }

    public static void takePhoto(Activity context, final IImageAction imageAction) {
        if (PermissionUtils.isGrantedPermissions("android.permission.CAMERA")) {
            // The picker delivers the captured image location as a string, which is passed on
            // unchanged; a null imageAction drops it.
            ImagePicker.takePhoto(context, "", new OnStringCompleteListener() {
                @Override
                public void onPickComplete(String url) {
                    if (imageAction != null) {
                        imageAction.takePhotoBack(url);
                    }
                }
            });
        } else {
            PKPermission.with(context)
                    .permission("android.permission.CAMERA")
                    .callback(new PKPermissionCallback(context){
                        @Override
                        public void onGranted(List<String> permissions) {
                            if(ComponentUtil.checkIfDestroyed(context)){
                                return;
                            }
                            AppExecutors.getMainExecutor().execute(() -> {
                                if(ComponentUtil.checkIfDestroyed(context)){
                                    return;
                                }
                                // Same capture call as the already-granted branch, made only after
                                // the permission grant and both destruction checks.
                                ImagePicker.takePhoto(context, "", new OnStringCompleteListener() {
                                    @Override
                                    public void onPickComplete(String url) {
                                        if (imageAction != null) {
                                            imageAction.takePhotoBack(url);
                                        }
                                    }
                                });
                            });
                        }
                    })
                    .request();

        }
    }

    /**
     * Receives the photo path that takePhoto gets back from the picker.
     */
    public interface IImageAction {
        void takePhotoBack(String path);
    }
}
