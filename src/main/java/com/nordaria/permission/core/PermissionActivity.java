/*
 * Hosts a short-lived screen that performs one permission step for a request registered in
 * PermissionManager. The static starters put the request key and an operation code into an Intent.
 * onCreate reads them back, preferring saved state after recreation, and posts dispatchOperation,
 * which launches either the multiple-permission request or a settings-type Intent from
 * PermissionsPageManager. Each launcher result, and each failure to build or launch a settings
 * Intent, goes through safeCallbackAndFinish, which looks the request up by key, calls its
 * onRequestPermissionsResult and closes the screen. Operation codes without a branch just finish.
 */
package com.nordaria.permission.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nordaria.permission.PermissionManager;
import com.nordaria.permission.support.PermissionsPageManager;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;

import java.lang.ref.WeakReference;

public class PermissionActivity extends AppCompatActivity {
    private static final String TAG = "PermissionActivity";
    /**
     * Operation codes carried in EXTRA_OPERATION. dispatchOperation handles 1, 2, 4 and 6; any
     * other value, including the default 0 when the extra is absent, only finishes.
     */
    private static final int VALUE_OPERATION_PERMISSION = 1;
    private static final int VALUE_OPERATION_SETTING = 2;
    private static final int VALUE_OPERATION_OVERLAY = 3;
    private static final int VALUE_OPERATION_INSTALL = 4;
    private static final int VALUE_OPERATION_WRITE_SETTINGS = 5;
    private static final int VALUE_OPERATION_NOTIFICATION = 6;
    public static final int DEFAULT_PERMISSIONS_CODE = 501;
    private static final int DEFAULT_INSTALL_REQUEST_CODE = 368;
    private static final int DEFAULT_SETTING_REQUEST_CODE = 502;
    private static final int DEFAULT_NOTIFICATION_REQUEST_CODE = 370;

    /**
     * Key of the waiting IPermission in PermissionManager, read from the Intent or saved state.
     */
    private String mKey;
    private String[] mPermissions;
    private int mOperate;

    private static final String EXTRA_OPERATION = "KEY_OPERATION";
    public static final String EXTRA_CODE = "permission_code";
    public static final String EXTRA_PERMISSION = "permission_permission";

    private final SafeHandler mHandler = new SafeHandler(this);

    /**
     * Both launchers are registered as field initializers, so they exist before the activity is
     * started, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String[]> requestNormalPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                PKLogUtil.d(TAG, "请求权限返回：" + result);
                safeCallbackAndFinish();
            }
    );

    private final ActivityResultLauncher<Intent> settingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                PKLogUtil.d(TAG, "跳转应用设置返回：" + result);
                safeCallbackAndFinish();
            }
    );

    /**
     * A missing entry, for example one already removed by a finished request, is skipped silently.
     */
    private void callback() {
        //回调
        IPermission iPermission = PermissionManager.getValue(mKey);
        if (iPermission != null) {
            iPermission.onRequestPermissionsResult();
        }
    }

    private void dispatchOperation() {
        //防止异步处理finish或destroy的Activity
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (this.mOperate == VALUE_OPERATION_PERMISSION) {
            //0个权限时直接结束
            String[] permissions = mPermissions;

            // An empty or absent permission array gives the launcher nothing to ask, so the screen
            // closes without calling back.
            if (permissions == null || permissions.length == 0) {
                finish();
            } else {
                requestNormalPermissionLauncher.launch(permissions);
            }
        } else if (this.mOperate == VALUE_OPERATION_SETTING) {
            // Any failure building or launching the intent calls back and finishes.
            try {
                Intent intent = PermissionsPageManager.getSettingIntent(this);
                settingLauncher.launch(intent);
            } catch (Exception e) {
                safeCallbackAndFinish();
            }
        } else if (this.mOperate == VALUE_OPERATION_NOTIFICATION) {
            // The notification and install branches follow the settings pattern and reuse
            // settingLauncher, so their return is handled the same way.
            try {
                Intent intent = PermissionsPageManager.getNotificationIntent(this);
                settingLauncher.launch(intent);
            } catch (Exception e) {
                safeCallbackAndFinish();
            }
        } else if (this.mOperate == VALUE_OPERATION_INSTALL) {
            try {
                Intent intent = PermissionsPageManager.getInstallIntent(this);
                settingLauncher.launch(intent);
            } catch (Exception e) {
                safeCallbackAndFinish();
            }
        } else {
            finish();
        }
    }

    //安装未知方式应用
    public static void install(Context context, String key) {
        // A null context falls back to the application from CoreUtil; if that is also null,
        // nothing starts.
        Context tContext = context == null ? CoreUtil.getApp() : context;
        if (tContext == null) return;

        Intent intent = new Intent(tContext, PermissionActivity.class);
        intent.putExtra(EXTRA_CODE, key);
        intent.putExtra(EXTRA_OPERATION, VALUE_OPERATION_INSTALL);
        // Unlike the other starters, this sets NEW_TASK for every context and replaces any earlier
        // flags, so the addFlags below changes nothing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (tContext instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        tContext.startActivity(intent);
    }

    //通知
    public static void notification(Context context, String key) {
        Context tContext = context == null ? CoreUtil.getApp() : context;
        if (tContext == null) return;

        Intent intent = new Intent(tContext, PermissionActivity.class);
        intent.putExtra(EXTRA_CODE, key);
        intent.putExtra(EXTRA_OPERATION, VALUE_OPERATION_NOTIFICATION);

        // Starting an activity from a non-activity context needs NEW_TASK, so it is added only for
        // an Application context.
        if (tContext instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        tContext.startActivity(intent);
    }

    private void postForResult(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Every result path ends here. Once finish() has run, isFinishing is true, so a late second
     * result cannot call back again.
     */
    private void safeCallbackAndFinish() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        callback();
        finish();
    }

    //跳转应用信息
    public static void setting(Context context, String key) {
        Context tContext = context == null ? CoreUtil.getApp() : context;
        if (tContext == null) return;

        Intent intent = new Intent(tContext, PermissionActivity.class);
        intent.putExtra(EXTRA_CODE, key);
        intent.putExtra(EXTRA_OPERATION, VALUE_OPERATION_SETTING);

        if (tContext instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        tContext.startActivity(intent);
    }

    //申请权限
    public static void start(Context context, String[] permissions, String key) {
        Context tContext = context == null ? CoreUtil.getApp() : context;
        if (tContext == null) return;

        Intent intent = new Intent(tContext, PermissionActivity.class);
        intent.putExtra(EXTRA_CODE, key);
        // Only this starter passes permissions; the others leave EXTRA_PERMISSION absent, so
        // mPermissions is null for those operations.
        intent.putExtra(EXTRA_PERMISSION, permissions);
        intent.putExtra(EXTRA_OPERATION, VALUE_OPERATION_PERMISSION);

        if (tContext instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        tContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取参数
        if (savedInstanceState != null) {
            mOperate = savedInstanceState.getInt(EXTRA_OPERATION);
            mKey = savedInstanceState.getString(EXTRA_CODE);
            mPermissions = savedInstanceState.getStringArray(EXTRA_PERMISSION);
        } else {
            mOperate = getIntent().getIntExtra(EXTRA_OPERATION, 0);
            mKey = getIntent().getStringExtra(EXTRA_CODE);
            mPermissions = getIntent().getStringArrayExtra(EXTRA_PERMISSION);
        }
        // 分发不同的操作
        if (savedInstanceState == null) {
            // Posted rather than called directly, so dispatch runs after onCreate has completed.
            mHandler.post(() -> dispatchOperation());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a still-pending dispatch so it cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_OPERATION, mOperate);
        outState.putString(EXTRA_CODE, mKey);
        outState.putStringArray(EXTRA_PERMISSION, mPermissions);
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread. It holds the activity
     * only weakly and returns early for a missing or closing activity.
     */
    private static class SafeHandler extends Handler {
        private final WeakReference<PermissionActivity> mReference;

        public SafeHandler(PermissionActivity activity) {
            super(Looper.getMainLooper());
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Activity activity = mReference.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
    }
}
