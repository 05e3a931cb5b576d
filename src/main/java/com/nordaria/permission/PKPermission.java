/*
 * Static entry point of the permission module. It stores the global rationale and setting
 * callbacks in PermissionManager's package-private fields, where PermissionManager's getters later
 * read them. It opens the notification and application settings screens for a result. It also
 * turns a caller object into a Source: with() wraps the Source in a new NormalPermission, while
 * withOp() wraps it in Options. The private constructor blocks instances.
 */
package com.nordaria.permission;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nordaria.permission.core.NormalPermission;
import com.nordaria.permission.listener.Rationale;
import com.nordaria.permission.listener.Setting;
import com.nordaria.permission.source.ActivitySource;
import com.nordaria.permission.source.ContextSource;
import com.nordaria.permission.source.Source;
import com.nordaria.permission.source.SupportFragmentSource;
import com.nordaria.permission.support.PermissionsPageManager;

import java.util.List;

/**
 * Permission 业务设计
 */
public final class PKPermission {
    /**
     * 设置全局权限拒绝提示回调
     */
    public static void setGlobalRationale(Rationale.InnerRationale rationale) {
        PermissionManager.globalRationale = rationale;
    }

    /**
     * 设置全局权限跳去设置界面回调
     */
    public static void setGlobalSetting(Setting<List<String>> setting) {
        PermissionManager.globalSetting = setting;
    }

    /**
     * 跳转到消息通知设置页
     * @param activity Activity
     */
    public static void startNotificationPage(Activity activity, int requestCode) {
        // A null activity returns without doing anything. Failures while starting the page, such
        // as no screen able to handle the intent, are only printed and never reach the caller.
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(PermissionsPageManager.getNotificationIntent(activity), requestCode);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用设置页
     */
    public static void startSettingPage(@NonNull Activity activity, int code) {
        try {
            // Unlike startNotificationPage there is no null guard here. The @NonNull contract is
            // the only protection, and a null activity would throw inside the try and be printed.
            activity.startActivityForResult(PermissionsPageManager.getSettingIntent(activity), code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static NormalPermission getInnerPermission(Source source) {
        return new NormalPermission(source);
    }

    /**
     * 来源选项
     */
    public static Options withOp(@NonNull Object target) {
        return new Options(getSource(target));
    }

    public static NormalPermission with(@NonNull FragmentActivity activity) {
        return getInnerPermission(new ActivitySource(activity));
    }

    public static NormalPermission with(@NonNull Fragment fragment) {
        return getInnerPermission(new SupportFragmentSource(fragment));
    }

    public static NormalPermission with(@NonNull Context context) {
        // Only a FragmentActivity gets an ActivitySource. A plain Activity or any other Context
        // falls through to ContextSource.
        if (context instanceof FragmentActivity) {
            return getInnerPermission(new ActivitySource((FragmentActivity) context));
        }else {
            return getInnerPermission(new ContextSource(context));
        }
    }

    private static Source getSource(Object object) {
        // The order of checks matters. FragmentActivity is itself a Context, so it must be tested
        // before the Context branch or it would get a ContextSource. The androidx Fragment is not
        // a Context, so it needs its own branch. Any other object, including a non-Context, is
        // rejected with IllegalArgumentException.
        if (object instanceof FragmentActivity) {
            return new ActivitySource((FragmentActivity) object);
        }else if (object instanceof Fragment){
            return new SupportFragmentSource((Fragment) object);
        }else if (object instanceof Context){
            return new ContextSource((Context) object);
        }else {
            throw new IllegalArgumentException("object is non any context");
        }
    }

    private PKPermission() {

    }
}
