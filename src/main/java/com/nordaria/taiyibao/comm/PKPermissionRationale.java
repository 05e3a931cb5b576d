/*
 * Builds and shows the explanation given before a runtime permission request. getRationaleText
 * turns the requested Android permissions into fixed sentences. rationale shows those sentences,
 * with a title made of permission names, in one DefaultRationaleView kept per instance, and
 * dismissRationale closes that view. notification instead gives a rationale with no view that
 * calls executeRationale straight away.
 */
package com.nordaria.taiyibao.comm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.nordaria.permission.PermissionConstants;
import com.nordaria.permission.R;
import com.nordaria.permission.apply.DefaultRationaleView;
import com.nordaria.permission.listener.Rationale;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PKPermissionRationale extends Rationale.InnerRationale {

  /**
   * Null or unhandled entries add nothing, and each permission group adds its sentence only once.
   * For example, [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA] gives the location
   * sentence, one newline, then the camera sentence. A list with no handled entry gives an empty
   * string.
   */
  public static String getRationaleText(List<String> permissions) {
    if (ListUtil.isEmpty(permissions)) return "";
    List<String> messages = new ArrayList<>();
    for (String permission : permissions) {
      if (StringUtil.isNull(permission)) {
        continue;
      }
      switch (permission) {
        case Manifest.permission.ACCESS_FINE_LOCATION:
        case Manifest.permission.ACCESS_COARSE_LOCATION: {
          String msg = "太医保需申请您的位置信息权限，以便您查询当地的服务网点和健康服务。拒绝或取消授权不影响使用其他服务";
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
        break;
        case Manifest.permission.READ_EXTERNAL_STORAGE:
        case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
          // The storage and camera sentences go through Constants.slipTypeFilterString, and the
          // duplicate check compares the filtered text.
          String msg = Constants.slipTypeFilterString("太医保需申请您的存储空间权限，以便您选择本地相册中的图片完成账号激活、申请理赔、更换头像、客服聊天发送图片等重要服务。拒绝或取消授权不影响使用其他服务");
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
        break;
        case Manifest.permission.CAMERA: {
          String msg = Constants.slipTypeFilterString("太医保需申请您的相机权限，以便您通过拍照来完成账号激活、申请理赔、更换头像、客服聊天发送图片等重要服务");
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
        break;
        case Manifest.permission.RECORD_AUDIO:{
          String msg = "太医保需申请您的麦克风权限，以便您通过与医生进行语音沟通";
          if (!messages.contains(msg)) {
            messages.add(msg);
          }
        }
        break;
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

  /**
   * Returns null for a missing or finishing activity. Otherwise the returned rationale shows
   * nothing and calls executeRationale at once when the executor is not null.
   */
  public static Rationale<Void> notification(Activity activity) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }
    return (context, all, executor) -> {
      if (executor != null) {
        executor.executeRationale();
      }
    };
  }

  /**
   * Created on the first shown rationale and reused for later ones on this instance.
   */
  private DefaultRationaleView rationaleView;

  @Override public void dismissRationale() {
    super.dismissRationale();
    if (rationaleView != null) {
      rationaleView.dismiss();
    }
  }

  @Override public void rationale(Context context, List<String> allPermissions, Rationale.RequestExecutor executor) {
    // The superclass handling runs first. The view appears only for a non-empty list and an
    // Activity context, because show takes an Activity.
    super.rationale(context, allPermissions, executor);
    if (ListUtil.isNotEmpty(allPermissions) && context instanceof Activity) {
      List<String> permissionNames = PermissionConstants.transformText(context, allPermissions);
      if (rationaleView == null) {
        rationaleView = new DefaultRationaleView();
      }
      rationaleView.show((Activity) context,
          context.getString(R.string.permission_rationale_title, permissionNames),
          getRationaleText(allPermissions));
    }
  }

}
