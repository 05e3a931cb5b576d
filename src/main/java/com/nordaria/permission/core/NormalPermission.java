/*
 * Drives one runtime permission request from setup to result. Builder-style setters collect the
 * permissions, a callback, and optional rationale and setting handlers. request() checks which
 * permissions are still denied, then does one of four things: reports at once, shows the settings
 * prompt, shows the rationale, or launches the permission screen through the Source. The screen
 * later calls onRequestPermissionsResult, which re-checks and ends in success or failed. Both of
 * those unregister this object from PermissionManager, dismiss any rationale, and update the
 * stored denial time of the first permission in their list, which a later passive request reads to
 * skip asking again.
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

public class NormalPermission implements IPermission, Rationale.RequestExecutor, Setting.SettingExecutor {
    private static final String TAG = "InnerPermission";

    private final Source mSource;

    private List<String> mPermissions = new ArrayList<>();
    private PermissionCallback mCallback;
    private Rationale.InnerRationale mRationale = null;
    private boolean disableRationale;
    private boolean disableSetting;
    /**
     * When set, request() reports a denial straight away without any UI if the first denied
     * permission has a recent stored denial; see isNeedReturn.
     */
    private boolean passiveness = false;
    private Setting<List<String>> mSetting;

    public NormalPermission(Source source) {
        this.mSource = source;
    }

    /**
     * Ends the request as denied. It unregisters first so the key no longer resolves, then
     * notifies, dismisses the rationale, and records the current time in seconds against only the
     * first denied permission.
     */
    private void failed(List<String> deniedList) {
        PermissionManager.remove(this);
        //回调失败数据
        if (this.mCallback != null) {
            this.mCallback.onDenied(deniedList, null);
        }

        if (this.mRationale != null) {
            this.mRationale.dismissRationale();
        }
        long currentTimeMillis = System.currentTimeMillis() / 1000;

        setDeniedTime(deniedList, currentTimeMillis);
    }

    private Context getContext() {
        return mSource.getContext();
    }

    /**
     * Only the first denied permission is checked. A stored time of 0 means no recorded denial, so
     * this returns false; otherwise both times go through the same format round trip, and the
     * request is skipped when their difference is under 24*60*60.
     */
    private boolean isNeedReturn(List<String> deniedList) {
        String deniedPermission = deniedList.get(0);
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        long lastDeniedPermission = PermissionPreferenceManager.getDeniedPermission(getContext(), deniedPermission);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentDataByLong = PermissionUtils.getDateByLong(currentTimeMillis, simpleDateFormat).getTime();
        long lastDataByLong = PermissionUtils.getDateByLong(lastDeniedPermission, simpleDateFormat).getTime();

        if (lastDeniedPermission != 0 && (currentDataByLong - lastDataByLong < 24 * 60 * 60)) {
            Log.d(TAG, "权限：" + deniedPermission + "申请未超过48小时，不再申请！");
            return true;
        }
        return false;
    }

    /**
     * Falls back to the global rationale only if none was set and it is not disabled, so a
     * rationale passed to rationale() is still used after disableRationale().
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

    /**
     * A null or empty list stores nothing; otherwise only the first entry is written.
     */
    private void setDeniedTime(List<String> deniedList, long currentTimeMillis) {
        if (deniedList != null && deniedList.size() > 0) {
            PermissionPreferenceManager.setDeniedPermission(getContext(), deniedList.get(0), currentTimeMillis);
        }
    }

    private void startPermissionActivity() {
        // Registers this object with PermissionManager to get the key that the screen later uses
        // to find it, then passes that key and the full permission list, not just the denied ones.
        mSource.startPermission(PermissionManager.put(this), mPermissions.toArray(new String[0]));
    }

    private void success(List<String> grantedList) {
        PermissionManager.remove(this);

        if (this.mCallback != null) {
            this.mCallback.onGranted(grantedList);
        }

        if (this.mRationale != null) {
            this.mRationale.dismissRationale();
        }

        // Storing 0 clears the recorded denial for that permission, so a later passive request is
        // not blocked by isNeedReturn.
        setDeniedTime(grantedList, 0);
    }

    public NormalPermission callback(PermissionCallback callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * Cancelling the rationale or the settings prompt does not ask again; it re-checks the current
     * grants and reports that outcome.
     */
    @Override
    public void cancelRationale() {
        onRequestPermissionsResult();
    }

    @Override
    public void cancelSetting() {
        onRequestPermissionsResult();
    }

    public NormalPermission disableRationale() {
        this.disableRationale = true;
        return this;
    }

    public NormalPermission disableSetting() {
        this.disableSetting = true;
        return this;
    }

    @Override
    public void execSetting() {
        // Opens the settings page through PermissionActivity, which calls
        // onRequestPermissionsResult via the key when the page returns.
        PermissionActivity.setting(mSource.getContext(), PermissionManager.put(this));
    }

    @Override
    public void executeRationale() {
        startPermissionActivity();
    }

    @Override
    public void onRequestPermissionsResult() {
        // Denials are recomputed from the full list, so a partial grant still fails, reporting
        // only the missing permissions.
        List<String> denyList = PermissionUtils.getDeniedPermissions(mPermissions);

        if (denyList.isEmpty()) {
            // onGranted receives every requested permission, not just the newly granted ones.
            success(mPermissions);
        } else {
            failed(denyList);
        }
    }

    public NormalPermission passivity() {
        this.passiveness = true;
        return this;
    }

    //添加权限
    public NormalPermission permission(String... permissions) {
        // Appends to any earlier permissions; duplicates are kept.
        Collections.addAll(this.mPermissions, permissions);
        return this;
    }

    public NormalPermission rationale(Rationale.InnerRationale rationale) {
        this.mRationale = rationale;
        return this;
    }

    //申请权限
    public void request() {
        List<String> denyList = PermissionUtils.getDeniedPermissions(mPermissions);
        Log.d(TAG, "request: 被拒的权限：" + denyList);

        //没有需要申请的权限
        if (denyList.isEmpty()) {
            // Everything is already granted, so the callback fires synchronously and nothing is
            // shown.
            success(mPermissions);
            return;
        }
        //被动申请且距上次被拒时间过短时直接失败
        // No new denial time is stored, so the window still runs from the last real denial.
        else if (this.passiveness && isNeedReturn(denyList)) {
            // Reports the denial without showing any UI.
            if (this.mCallback != null) {
                this.mCallback.onDenied(denyList, null);
            }
            return;
        }

        //有权限被拒了,且为永久
        if (PermissionUtils.hasAlwaysDeniedPermission(mSource.getContext(), denyList) &&
                PermissionManager.firstRequest(denyList)) {
            //申请权限重申
            reassignSetting();
            if (this.mSetting != null) {
                //常规-设置，未重新设置动作
                this.mSetting.showSetting(mSource.getContext(), denyList, this);
            } else {
                //返回失败，不做处理
                failed(denyList);
            }
        } else {
            //重置最近申请的权限
            PermissionManager.setRequest(denyList);
            //普通权限申请
            reassignRationale();
            // The rationale gets this object as its executor; its later call to executeRationale
            // or cancelRationale decides whether the permission screen opens.
            if (this.mRationale != null) {
                this.mRationale.rationale(mSource.getContext(), denyList, this);
            } else {
                startPermissionActivity();
            }
        }
    }

    public NormalPermission setting(Setting<List<String>> mSetting) {
        this.mSetting = mSetting;
        return this;
    }

}
