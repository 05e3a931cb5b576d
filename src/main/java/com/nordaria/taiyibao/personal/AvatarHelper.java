/*
 * Lets the user take or pick a photo, crop it, upload it as the avatar, and then hand a Uri for
 * the local cropped file to a callback. showChooseDialog sends a camera tap to takePhotoAndCrop
 * and a gallery tap to chooseHead. Both paths end in uploadAvatarFile, which checks the file,
 * uploads it on an IO thread and calls back on the main thread. Only the gallery path asks for
 * storage-read permission first, and only it crops to a circle.
 */
package com.nordaria.taiyibao.personal;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.permission.PKPermission;
import com.nordaria.taiyibao.comm.PKPermissionCallback;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.FileProviderUtil;
import com.nordaria.taiyibao.widget.ChoosePhotoDialog;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AvatarHelper {
  /**
   * The picker opens only inside onGranted, so nothing happens until the storage-read permission
   * has been granted.
   */
  public static void chooseHead(final Activity activity, final IOperateClickListener<Uri> logoCallback) {
    PKPermission.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        .callback(new PKPermissionCallback(activity) {
          @Override public void onGranted(List<String> permissions) {
            ImagePicker.with().cropAsCircle().crop(activity, strings -> {
              // A cancelled or empty pick returns silently. Only the first result's crop path is
              // used.
              if (ListUtil.isEmpty(strings)) {
                return;
              }
              String path = strings.get(0).getCropUrl();
              if (!StringUtil.isNull(path)) {
                uploadCroppedImage(activity, path, logoCallback);
              }
            });
          }
        }).request();
  }

  /**
   * Package-private entry that passes straight through to uploadAvatarFile.
   */
  static void uploadCroppedImage(final Activity activity, final String path, final IOperateClickListener<Uri> logoCallback) {
    uploadAvatarFile(activity, path, logoCallback);
  }

  private static void uploadAvatarFile(final Activity activity, final String path, final IOperateClickListener<Uri> logoCallback) {
    final File file = new File(path);
    // A missing path or a directory shows the "crop failed" toast instead of uploading.
    if (file.exists() && file.isFile()) {
      // The limit is decimal bytes. A 10,000,000-byte file is uploaded, while a 10,000,001-byte
      // file is rejected with a toast.
      if (file.length() > 10 * 1000 * 1000) {
        ToastUtil.show("图片过大,请重新截取头像");
        return;
      }
      // The part is always labelled image/jpg, whatever the cropper actually wrote, and is sent
      // under the form field name "file".
      RequestBody requestFile =
          RequestBody.create(MediaType.parse("image/jpg"), file);
      MultipartBody.Part imageBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
      // The request runs on the IO scheduler and results are observed on the main thread, so the
      // callback can touch views directly.
      RequestHelper.getRxRequest().uploadAvatar(imageBody).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new PKSubscriber<ErrorResponse>(activity) {
        @Override public void onNext(ErrorResponse errorResponse) {
          super.onNext(errorResponse);
          // The callback is optional. It receives a Uri for the local file, not anything returned
          // by the server.
          if (logoCallback != null) {
            logoCallback.action(FileProviderUtil.getFileUri(activity, file));
          }
        }
      });
    } else {
      ToastUtil.show("图片截取失败");
    }
  }

  public static void showChooseDialog(final Activity activity, final IOperateClickListener<Uri> logoCallback) {
    new ChoosePhotoDialog(activity).setTakePhotoListener(
        view -> takePhotoAndCrop(activity, logoCallback)).setChoosePhotoListener(
        view -> chooseHead(activity, logoCallback)).show();
  }

  public static void takePhotoAndCrop(final Activity activity, final IOperateClickListener<Uri> logoCallback) {
    // Unlike chooseHead, this path requests no permission and does not ask for a circular crop.
    // Only the first non-empty crop path is uploaded.
    ImagePicker.takePhotoAndCrop(activity, null, list -> {
      if (ListUtil.isNotEmpty(list)) {
        String cropUrl = list.get(0).getCropUrl();
        if (!StringUtil.isNull(cropUrl)) {
          uploadAvatarFile(activity, cropUrl, logoCallback);
        }
      }
    });
  }
}
