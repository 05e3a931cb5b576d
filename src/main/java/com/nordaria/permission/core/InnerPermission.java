/*
 * Requests a set of runtime permissions and reports the outcome through a PermissionCallback.
 * request() first finds the still-denied permissions. It then grants at once, fails silently in
 * passive mode after a recent denial, routes to a settings prompt for permanently denied ones, or
 * shows a rationale before launching the system request. The rationale, settings and activity
 * paths come back through the executor methods and onRequestPermissionsResult. success and failed
 * unregister the instance from PermissionManager and store a denial timestamp.
 */
package com.nordaria.permission.core;

import android.content.Context;
import android.util.Log;

import com.nordaria.permission.PermissionManager;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.permission.listener.PermissionCallback;
import com.nordaria.permission.listener.Rationale;
import com.nordaria.permission.listener.Setting;
import com.nordaria.permission.source.Source;
import com.nordaria.permission.sp.PermissionPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 真正请求权限的实现类
 */

public class InnerPermission implements IPermission, Rationale.RequestExecutor, Setting.SettingExecutor {
    private static final String TAG = "InnerPermission";

    /**
     * Supplies the Context for preferences and dialogs and launches the system permission request.
     */
    private final Source mSource;

    /**
     * Permissions accumulate across calls to permission(); duplicates are kept as given.
     */
    private List<String> mPermissions = new ArrayList<>();

    private PermissionCallback mCallback;

    /**
     * Stays null unless set here or filled from the global rationale in reassignRationale.
     */
    private Rationale.InnerRationale mRationale = null;

    private Setting<List<String>> mSetting;//拒绝后前往授权

    private boolean disableRationale;

    private boolean disableSetting;

    private boolean passiveness = false;//近期被拒绝过则不再申请

    public InnerPermission(Source source) {
        mSource = source;
    }

    /**
     * Marks the request as passive, so isNeedReturn can suppress it after a recent denial.
     */
    public InnerPermission passivity() {
        this.passiveness = true;
        return this;

    }

    public InnerPermission permission(String... permissions) {
        Collections.addAll(mPermissions, permissions);
        return this;
    }

    public InnerPermission disableRationale() {
        disableRationale = true;
        return this;
    }

    public InnerPermission disableSetting() {
        disableSetting = true;
        return this;
    }

    public InnerPermission rationale(Rationale.InnerRationale rationale) {
        mRationale = rationale;
        return this;
    }

    public InnerPermission setting(Setting<List<String>> setting) {
        mSetting = setting;
        return this;
    }

    public InnerPermission callback(PermissionCallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        /**
         * 一.检测权限
         * 1.无权限:继续第二步
         * 2.有权限:回调授权成功
         * 二.检查三种情况
         * 1.从未申请过:发起系统权限弹窗
         * 2.申请过拒绝:发起申请弹窗
         * 3.点过不在提醒:发起跳转设置页请求
         */
        List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(this.mPermissions);
        Log.d(TAG,"request: 被拒的权限：" + deniedPermissions);
        // 1.检测权限
        if (deniedPermissions.isEmpty()) {
            // The whole requested list is reported, not the empty denied list.
            success(mPermissions);
        } else {
            // A passive request that falls in the recent-denial window reports failure without any
            // dialog. It stores no new time, so the window still runs from the last real denial.
            if( passiveness  && isNeedReturn(deniedPermissions) ) {
                //被动模式下，近期已被拒绝则直接回调失败
                if (mCallback != null) {
                    mCallback.onDenied(deniedPermissions, null);
                }
                return ;
            }
            // 2.有拒绝的授权
            // 检查三种情况 从未申请过/申请过拒绝/点过不在提醒
            if (PermissionUtils.hasAlwaysDeniedPermission(mSource.getContext(), deniedPermissions)
                    && PermissionManager.firstRequest(deniedPermissions)) {
                //有被永久拒绝的权限，引导跳转到设置页
                reassignSetting();
                // May still be null when disableSetting was called and no setting was supplied,
                // which leads straight to failed.
                if (mSetting != null) {
                    mSetting.showSetting(mSource.getContext(), deniedPermissions, this);
                } else {
                    failed(deniedPermissions);
                }
            } else {
                //申请过拒绝或者从来没有申请过
                PermissionManager.setRequest(deniedPermissions);
                // Runs only on this branch, so the global rationale is never picked up when the
                // settings path is taken.
                reassignRationale();
                if (mRationale != null) {
                    mRationale.rationale(mSource.getContext(), deniedPermissions, this);
                } else {
                    // Without a rationale the system request starts at once, for every requested
                    // permission.
                    startPermissionActivity();
                }
            }
        }
    }

    private Context getContext() {
        return mSource.getContext();
    }

    private boolean isNeedReturn(final List<String> deniedPermissions) {
        // Only the first denied permission's stored time decides the result, matching
        // setDeniedTime, which also writes only the first entry.
        String permission = deniedPermissions.get(0);
        long curruntTime = System.currentTimeMillis()/1000;
        long deniedTime = PermissionPreferenceManager.getDeniedPermission(getContext(), permission);
        curruntTime = PermissionUtils.getDateByLong(curruntTime,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).getTime();
        long time = PermissionUtils.getDateByLong(deniedTime,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).getTime();
        // A stored value of 0, written by success, means no recorded denial, so the request goes
        // ahead.
        if (!(deniedTime == 0) && curruntTime - time < 60 * 60 * 24) {
            Log.d(TAG,"权限：" + permission + "申请未超过48小时，不再申请！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * An explicitly set rationale wins, and disableRationale blocks only the global fallback.
     */
    private void reassignRationale() {
        if (mRationale == null && !disableRationale) {
            mRationale = PermissionManager.getGlobalRationale();
        }
    }

    private void reassignSetting() {
        if (mSetting == null && !disableSetting) {
            mSetting = PermissionManager.getGlobalSetting();
        }
    }

    private void startPermissionActivity() {
        // Registers this instance with PermissionManager and hands what put returns to the source.
        // This lets the result reach onRequestPermissionsResult.
        mSource.startPermission(PermissionManager.put(this), mPermissions.toArray(new String[0]));
    }

    private void success(List<String> permissions) {
        // Unregistering here matches the put made before the activity or settings screen was
        // launched.
        PermissionManager.remove(this);
        if (mCallback != null) {
            mCallback.onGranted(permissions);
        }
        if (mRationale != null) {
            mRationale.dismissRationale();
        }
        // Writing 0 clears the recorded denial, so a later passive request is not suppressed.
        setDeniedTime(permissions, 0);
    }

    private void failed(List<String> permissions) {
        PermissionManager.remove(this);
        if (mCallback != null) {
            mCallback.onDenied(permissions, null);
        }
        if (mRationale != null) {
            mRationale.dismissRationale();
        }
        // Stores the current time in seconds. For example, a denial at 1700000000000 ms stores
        // 1700000000.
        setDeniedTime(permissions, System.currentTimeMillis() / 1000);
    }

    @Override
    public void onRequestPermissionsResult() {
        // All requested permissions are checked again, so a partial grant is reported as failed
        // with only the ones still denied.
        List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(mPermissions);
        if (deniedPermissions.isEmpty()) {//保证当前全部授予了，排除只被拒绝一部分
            success(mPermissions);
        } else {
            failed(deniedPermissions);
        }
    }

    @Override
    public void executeRationale() {
        startPermissionActivity();
    }

    @Override
    public void cancelRationale() {
        // Dismissing the rationale re-checks the real state instead of assuming denial, so it
        // normally ends in failed and records the time.
        onRequestPermissionsResult();
    }

    @Override
    public void execSetting() {
        // Opens the settings screen through PermissionActivity. The user's return is handled via
        // the same PermissionManager registration.
        PermissionActivity.setting(mSource.getContext(), PermissionManager.put(this));
    }

    @Override
    public void cancelSetting() {
        onRequestPermissionsResult();
    }

    private void setDeniedTime(List<String> permissions, long time) {
        // Null or empty lists store nothing. Otherwise only the first permission's key is updated.
        if (permissions != null && permissions.size() > 0) {
            PermissionPreferenceManager.setDeniedPermission(getContext(), permissions.get(0), time);
        }
    }
}
