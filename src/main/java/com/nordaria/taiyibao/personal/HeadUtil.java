/*
 * Lets the user set an avatar from a choice dialog, the camera or the gallery, then uploads the
 * chosen image. Each picking route first asks for its runtime permission, and only inside
 * onGranted does it open the picker. The picker's callback passes the first result's crop path to
 * uploadAvatarFile. That method checks the file, sends it as a multipart upload, and after a
 * successful response gives the caller's listener a content Uri for the local file.
 */
package com.nordaria.taiyibao.personal;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.builder.CropPickerBuilder;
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

public class HeadUtil {

  /**
   * 从相册中取图片
   */
  public static void pickImageFromGallery(final Activity activity, IOperateClickListener<Uri> listener) {
    PKPermission.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PKPermissionCallback(activity) {
      @Override
      public void onGranted(List<String> permissions) {
        CropPickerBuilder builder = ImagePicker.withCrop();
        builder.prepare();
        // Picking only starts once prepare() has been called on the same builder.
        builder.pick(activity, data -> {
          // An empty or missing result returns silently, so neither an upload nor a listener call
          // happens.
          if (ListUtil.isEmpty(data)) {
            return;
          }
          // Only the first item is used, and it must have a crop path; an empty path also ends the
          // flow without feedback.
          String path = data.get(0).getCropUrl();
          if (!StringUtil.isNull(path)) {
            uploadAvatarFile(activity, path, listener);
          }
        });
      }
    }).request();
  }

  /**
   * 选择照片的对话框
   */
  public static void showChoosePhotoDialog(final Activity activity, IOperateClickListener<Uri> listener) {
    ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(activity);
    choosePhotoDialog.setTakePhotoListener(v -> takePhoto(activity, listener));
    // Both dialog actions reuse the same listener, so the caller gets one callback whichever
    // source is chosen.
    choosePhotoDialog.setChoosePhotoListener(v -> pickImageFromGallery(activity, listener));
    choosePhotoDialog.show();
  }

  /**
   * 拍照
   */
  public static void takePhoto(final Activity activity, IOperateClickListener<Uri> listener) {
    PKPermission.with(activity).permission(Manifest.permission.CAMERA).callback(new PKPermissionCallback(activity) {
      @Override
      public void onGranted(List<String> permissions) {
        ImagePicker.takePhoto(activity, null, data -> {
          if (ListUtil.isNotEmpty(data)) {
            String path = data.get(0).getCropUrl();
            if (!StringUtil.isNull(path)) {
              uploadAvatarFile(activity, path, listener);
            }
          }
        });
      }
    }).request();
  }

  /**
   * Validates and uploads the image, with the network call on the io scheduler and the result
   * observed on the main thread. The listener receives the local file's Uri rather than anything
   * from the response, and it is called only from onNext, so a failed upload never reaches it.
   */
  private static void uploadAvatarFile(final Activity activity, String path, IOperateClickListener<Uri> listener) {
    final File file = new File(path);
    // A missing path or a directory shows a toast and stops before any request is built.
    if (!file.exists() || !file.isFile()) {
      ToastUtil.show("图片截取失败");
      return;
    }
    // The limit is 10 * 1000000 = 10,000,000 bytes, so a file of 10,000,001 bytes is rejected with
    // a toast.
    if (file.length() > 10 * 1000000) {
      ToastUtil.show("图片过大,请重新截取头像");
      return;
    }

    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    RequestHelper.getRxRequest().uploadAvatar(part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PKSubscriber<ErrorResponse>(activity) {
      @Override
      public void onNext(ErrorResponse errorResponse) {
        // The base subscriber's onNext runs before the listener is notified.
        super.onNext(errorResponse);
        if (listener != null) {
          listener.action(FileProviderUtil.getFileUri(activity, file));
        }
      }
    });
  }

}
