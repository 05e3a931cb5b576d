/*
 * Shows a two-button dialog about denied permissions, with a title made of the permission names
 * and a body from getSettingText. getSettingText maps location, storage, camera and microphone
 * permissions to one short sentence per group. The dialog buttons hand the user's choice to the
 * executor. When the context is null or the list is empty, nothing is shown and the executor is
 * never called.
 */
package com.nordaria.taiyibao.comm;

import android.Manifest;
import android.content.Context;

import com.nordaria.permission.PermissionConstants;
import com.nordaria.permission.listener.Setting;
import com.nordaria.permission.R;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PKPermissionSetting implements Setting<List<String>> {

  /**
   * Works like the rationale text but with shorter sentences. Null or unhandled entries are
   * skipped, each group adds its sentence once, and several sentences are joined by single
   * newlines in the order met. For example, [CAMERA, READ_EXTERNAL_STORAGE] gives the camera
   * sentence, a newline, then the storage sentence.
   */
  private static String getSettingText(List<String> permissions) {
    if (ListUtil.isEmpty(permissions)) return "";
    List<String> messages = new ArrayList<>();
    for (String permission : permissions) {
      if (StringUtil.isNull(permission)) {
        continue;
      }
      switch (permission) {
        case Manifest.permission.ACCESS_FINE_LOCATION:
        case Manifest.permission.ACCESS_COARSE_LOCATION: {
          String msg = "找到离您最近的健康网点";
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
        break;
        case Manifest.permission.READ_EXTERNAL_STORAGE:
        case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
          String msg = "开启后可通过系统相册直接选择您所需要的照片";
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
        break;
        case Manifest.permission.CAMERA: {
          String msg = "开启后可通过相机直接拍摄您所需要照片";
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
        break;
        case Manifest.permission.RECORD_AUDIO:{
          String msg = "开启后可通过与医生进行语音沟通";
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
      }
    }
    if (ListUtil.isEmpty(messages)) {
      return "";
    }
    if (messages.size() == 1) {
      return messages.get(0);
    }
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < messages.size(); i++) {
      builder.append(messages.get(i));
      if (i != messages.size() - 1) {
        builder.append("\n");
      }
    }
    return builder.toString();
  }

  @Override public void showSetting(Context context, List<String> allPermissions, SettingExecutor executor) {
    if (context != null && !ListUtil.isEmpty(allPermissions)) {
      // The negative button calls cancelSetting and the positive one calls execSetting. The
      // executor is therefore only driven by the user's tap, and closing the dialog any other way
      // calls neither.
      DialogUtil.showDoubleCustomDialog(context, context.getString(R.string.permission_setting_title, PermissionConstants.transformText(context, allPermissions)), getSettingText(allPermissions), "以后再说", "去设置", new CommonDialog.DialogClickListener() {
        @Override public void onNegtiveClick() {
          executor.cancelSetting();
        }

        @Override public void onPositiveClick() {
          executor.execSetting();
        }
      });
    }
  }

}
