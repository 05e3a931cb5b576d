/*
 * Persists the latest VersionBean as JSON in shared preferences under a per-user key and keeps its
 * launch counter current. updateLocalVersionInfo stores the incoming bean when nothing is cached
 * or when its updateTime differs. That replaces the cached counter with the new bean's. Otherwise,
 * on a cold boot only, it advances the cached counter and wraps it at the popup-frequency cycle.
 * getVersionInfo reads the same key for VersionBean's frequency check.
 */
package com.nordaria.taiyibao.comm.update;

import android.content.Context;

import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.util.JsonUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

public class VersionHelper {

    private static final String TAG = "pkversion";

    public static VersionBean getVersionInfo() {
        String json = SpUtil.openSp(CoreUtil.getApp()).getString(getVersionKey(), "");
        // A missing or empty entry returns null, which callers treat as no cache.
        if (StringUtil.isNull(json)) return null;
        return JsonUtil.fromJson(json, VersionBean.class);
    }

    /**
     * 获取用户唯一标识
     * 当用户没有登录时，则使用默认key ，
     * 当用户登录或切换后台用户，则默认走卡号
     */
    private static String getVersionKey() {
        String cardCode = UserDataManager.get().getUserCardCode();
        // The key follows the logged-in card code, so each user, and the logged-out state, keeps a
        // separate cache and counter.
        return StringUtil.isNull(cardCode) ? "key_version_info" : cardCode;
    }


    private static void saveVersionInfo(Context context, VersionBean bean) {
        // A null bean is stored as an empty string, which getVersionInfo reads back as null.
        // commit writes synchronously.
        SpUtil.openSpEditor(context).putString(getVersionKey(), null == bean ? "" : JsonUtil.jsonToString(bean)).commit();
    }

    /***
     * 版本弹窗逻辑
     * 
     * @param context context
     * @param bean 版本信息
     */
    public static void updateLocalVersionInfo(Context context, VersionBean bean) {
        if (context == null || bean == null) return;
        VersionBean cacheBean = getVersionInfo();
        if (cacheBean == null) {
            PKLogUtil.d(TAG, "-----缓存版本信息为空，更新服务数据-----");
            saveVersionInfo(context, bean);
            return;
        } else {
            PKLogUtil.d(TAG, "缓存的bean:" + cacheBean);
        }

        if(bean.isUpdateTimeChange(cacheBean.updateTime)){
            PKLogUtil.d(TAG, "更新时间不一致，更新本地缓存信息：本地时间:" + cacheBean.updateTime + ", 服务时间:" + bean.updateTime);
            saveVersionInfo(context, bean);
            return;
        }
        // Clearing the flag keeps later calls from counting the same boot again until the flag is
        // set again.
        if (App.get().coldBoot) {
            App.get().coldBoot = false;
            cacheBean.launchCount += 1;
            // With a cycle of 7, the counts run 1 to 6 and the seventh boot resets to 0. With a
            // cycle of 0 (codes 0 and 1), 1 >= 0 holds, so the count is always reset to 0.
            if (cacheBean.launchCount >= cacheBean.getPopupFrequencyCount()) {
                cacheBean.launchCount = 0;
            }
            PKLogUtil.d(TAG, "更新启动次数:" + cacheBean.launchCount);
            saveVersionInfo(context, cacheBean);
        }

    }
}
