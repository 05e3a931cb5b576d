/*
 * Decides, on each call to showCertUpdateTip, whether to show a certificate-expiry tip, and spaces
 * out repeats with a launch counter. The counter and the last tip type are stored under keys made
 * of a fixed prefix plus UserDataManager's person code, so each user counts separately. type picks
 * the level: 2 is the top banner, 3 a dialog and 4 a forced dialog, while 0 and 1 show nothing and
 * clear the stored state. The other query methods read only type and jump.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;

import java.io.Serializable;

public class CertCheckRespDTO implements Serializable {

    public int type;
    /**
     * Replaced with the built text only when showCertUpdateTip returns true; otherwise it keeps
     * the received value.
     */
    public String message;
    public String startTime;
    public String endTime;
    public String userName;
    // launches needed before the top, dialog and forced tip is shown again
    public int x;
    public int y;
    /**
     * Only matters for type 4: it makes canJump return true and adds a hint about updating later
     * to the forced text.
     */
    public boolean jump;
    public int z;

    private static final String keyCertLaunchCount = "UpdateCertCount";
    private static final String keyCertTipType = "UpdateCertTipType";

    private static final int TYPE_NONE_DEFAULT = 0;
    private static final int TYPE_NONE = 1;
    private static final int TYPE_TOP = 2;
    private static final int TYPE_DIALOG = 3;
    private static final int TYPE_DIALOG_FORCE = 4;

    private int getLaunchCount() {
        return SpUtil.openSp(CoreUtil.getApp()).getInt(keyCertLaunchCount + UserDataManager.get().getPersonCode(), 0);
    }

    private int getLocalTipType() {
        return SpUtil.openSp(CoreUtil.getApp()).getInt(keyCertTipType + UserDataManager.get().getPersonCode(), 0);
    }

    private void resetTypeAndCount() {
        String code = UserDataManager.get().getPersonCode();
        SpUtil.openSpEditor(CoreUtil.getApp())
                .putInt(keyCertLaunchCount + code, 0)
                .putInt(keyCertTipType + code, TYPE_NONE_DEFAULT)
                .apply();
    }

    private void saveLaunchCount(int i) {
        SpUtil.openSpEditor(CoreUtil.getApp()).putInt(keyCertLaunchCount + UserDataManager.get().getPersonCode(), i).apply();
    }

    private void saveTipType(int type) {
        SpUtil.openSpEditor(CoreUtil.getApp()).putInt(keyCertTipType + UserDataManager.get().getPersonCode(), type).apply();
    }

    public boolean canJump() {
        return type == TYPE_DIALOG || (type == TYPE_DIALOG_FORCE && jump);
    }

    public boolean isExpired() {
        return type == TYPE_DIALOG_FORCE;
    }

    public boolean showTopNotify() {
        return type == TYPE_TOP;
    }

    public boolean showCertUpdateTip() {
        if (type == TYPE_NONE_DEFAULT || type == TYPE_NONE) {
            // Clears both stored values, so no stale count carries over to a later tip.
            resetTypeAndCount();
            return false;
        }

        int lastTimeTipType = getLocalTipType();
        int launchCount;
        String topTip;
        String dialogTip;

        // A changed type restarts counting at 1 and drops the count built up under the earlier
        // type.
        if (lastTimeTipType != type) {
            launchCount = 1;
        } else {
            launchCount = getLaunchCount() + 1;
        }

        // Saved before the switch, so even a type with no case below is recorded.
        saveTipType(type);
        PKLogUtil.d("CertCheckRespDTO", "上次提示类型=" + lastTimeTipType + ", 当前提示类型=" + type + ", 冷启动次数=" + launchCount);

        // Example with type 2 kept and x = 3: the first two calls store 1 and 2 and return false,
        // and the third shows the tip and stores 0, so the tip appears every third call. An x of 1
        // or less shows it on every call.
        switch (type) {
            case TYPE_TOP:
                if (launchCount < x) {
                    saveLaunchCount(launchCount);
                    return false;
                }
                topTip = "您的证件将于 " + endTime + " 过期。过期证件无法受理理赔，请尽快更新您的证件信息。\n关闭弹窗后也可至个人中心-设置-个人信息处更新。";
                this.message = topTip;
                saveLaunchCount(0);
                return true;
            case TYPE_DIALOG:
                if (launchCount < y) {
                    saveLaunchCount(launchCount);
                    return false;
                }
                dialogTip = "您的证件将于 " + endTime + " 过期。过期证件无法受理理赔，请尽快更新您的证件信息。\n关闭弹窗后也可至个人中心-设置-个人信息处更新。";
                this.message = dialogTip;
                saveLaunchCount(0);
                return true;
            case TYPE_DIALOG_FORCE:
                if (launchCount < z) {
                    saveLaunchCount(launchCount);
                    return false;
                }
                String forceTip;
                if (jump) {
                    forceTip = "您的证件已过期，过期证件无法受理理赔，请立即更新您的证件信息。关闭弹窗后也可至个人中心-设置-个人信息处更新。";
                } else {
                    forceTip = "您的证件已过期，过期证件无法受理理赔，请立即更新您的证件信息。";
                }
                this.message = forceTip;
                saveLaunchCount(0);
                return true;
        }
        // Reached only for types outside 0 to 4; the stored count is left unchanged.
        return false;
    }

}
