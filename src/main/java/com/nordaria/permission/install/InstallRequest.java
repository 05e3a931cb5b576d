/*
 * Checks whether the app may install packages and reports the outcome to an Action listener.
 * request() tests the permission and calls onSuccess at once when it is granted; otherwise it
 * hands itself to the Rationale, whose executor callbacks either open PermissionActivity with the
 * value returned by PermissionManager.put or report a denial. After that activity step,
 * onRequestPermissionsResult checks again and reports the result. onSuccess and onFail both remove
 * this request from PermissionManager before calling the listener.
 */
package com.nordaria.permission.install;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.nordaria.permission.PermissionManager;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.permission.core.IPermission;
import com.nordaria.permission.core.PermissionActivity;
import com.nordaria.permission.listener.Action;
import com.nordaria.permission.listener.Rationale;
import com.nordaria.permission.source.Source;
import com.nordaria.utils.CoreUtil;

import java.lang.reflect.Method;

/**
 * 安装请求
 */
public class InstallRequest implements Rationale.RequestExecutor, IPermission {

    protected Source mSource;

    private Action<Void> mListener;
    /**
     * Raw app-op number passed to checkOpNoThrow by reflection, used only for apps that target
     * below API 26.
     */
    private static final int OP_REQUEST_INSTALL_PACKAGES = 66;
    /**
     * The default rationale shows nothing and goes straight to the settings step; setting it to
     * null has the same effect, because request() then calls executeRationale itself.
     */
    private Rationale<Void> mRationale = new Rationale<Void>() {
        @Override
        public void rationale(Context context, Void data, RequestExecutor executor) {
            executor.executeRationale();
        }
    };

    public InstallRequest(Source source) {
        mSource = source;
    }

    public Context getContext() {
        // Falls back to the application context from CoreUtil when the source has no context.
        return mSource.getContext() == null ? CoreUtil.getApp() : mSource.getContext();
    }

    public InstallRequest listener(Action<Void> listener) {
        mListener = listener;
        return this;
    }

    public InstallRequest rationale(Rationale<Void> rationale) {
        mRationale = rationale;
        return this;
    }

    /**
     * 检查获取安装包权限
     *
     * @return true 有权限 false 没权限
     */
    private boolean canRequestPackageInstalls() {
        // Below API 26 no check is made and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For targets below API 26 the app-op is read by reflection; any exception during the
            // lookup or the call is swallowed and the result is true.
            if (PermissionUtils.getTargetSdkVersion(getContext()) < Build.VERSION_CODES.O) {
                try {
                    AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
                    Method method = AppOpsManager.class.getDeclaredMethod(
                            "checkOpNoThrow",
                            new Class[]{
                                    int.class, int.class, String.class});
                    int result = (Integer) method.invoke(
                            appOps,
                            OP_REQUEST_INSTALL_PACKAGES,
                            Process.myUid(),
                            getContext().getPackageName());
                    // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED gives
                    // false.
                    return result == AppOpsManager.MODE_ALLOWED;

                } catch (Exception e) {
                }
                // 反射失败时视为允许
                return true;
            } else {
                return getContext().getPackageManager().canRequestPackageInstalls();
            }
        }
        return true;
    }

    public void request() {
        if (canRequestPackageInstalls()) {
            onSuccess();
        } else {
            if (mRationale != null) {
                mRationale.rationale(getContext(), null, this);
            } else {
                executeRationale();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult() {
        Log.d("InstallRequest", "onRequestPermissionsResult：安装包请求权限回调--------");
        if (canRequestPackageInstalls()) {
            onSuccess();
        } else {
            onFail();
        }
    }

    void onSuccess() {
        PermissionManager.remove(this);
        if (mListener != null) {
            mListener.onSuccess(null);
        }
    }

    void onFail() {
        PermissionManager.remove(this);
        if (mListener != null) {
            mListener.onDenied(null);
        }
    }

    @Override
    public void executeRationale() {
        // The entry added by put stays in PermissionManager until onSuccess or onFail removes it.
        PermissionActivity.install(getContext(), PermissionManager.put(this));
    }

    @Override
    public void cancelRationale() {
        // Cancelling the rationale is reported as a denial through onFail.
        onFail();
    }

}
