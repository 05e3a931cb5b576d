/*
 * Holds version-check data from the server plus a launch count kept only locally, and decides
 * whether an update prompt should appear. needShowDialog first requires the server version to be
 * newer according to VersionUtil.needNotify. It then always prompts for update type 1. For type 2
 * it applies the popup-frequency rule, which reads the cached copy that VersionHelper stores.
 */
package com.nordaria.taiyibao.comm.update;

import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.VersionUtil;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private static final String TAG = "pkversion";

    /**
     * Codes used by this class: 0 never prompts, 1 prompts every launch, and 2, 3 and 4 map to
     * cycles of 7, 15 and 30 launches.
     */
    public int popupFrequency;//弹窗频率(api字段)

    public String popupFrequencyName;//弹窗频率名称(api字段)
    public int updateType;//更新类型：1强制，2非强制
    public String updateTitle;
    public String updateExplain;//更新说明或者提示

    public String updateTime;//更新时间
    public String versions;//更新版本号
    public String url;

    public String appVersions;
    //本地代码日志的参数(API接口不提供)
    public int launchCount;//最新版本启动记录

    /**
     * Length of one prompt cycle in launches. Codes 0, 1 and any unknown code give 0; for example,
     * code 3 returns 15.
     */
    public int getPopupFrequencyCount() {
        switch (popupFrequency) {
            case 2:
                return 7;
            case 3:
                return 15;
            case 4:
                return 30;
            default:
                return 0;
        }
    }

    public boolean isForceUpdate() {
        return updateType == 1;
    }

    /**
     * Compares the app's VERSION_NAME with the server's versions string; true means a prompt is
     * worth showing.
     */
    public boolean compareVersion() {
        return VersionUtil.needNotify(null, AppConfig.VERSION_NAME, versions);
    }

    /**
     * 服务器 version.updateTime 返回的数据是否有修改
     * （{@link VersionBean#updateTime} isUpdateTimeChange:判断规则 更新时间不一致）
     * 1.从pre获取本地缓存的Version信息
     * 2.对比gson.updateTime时间是否一致
     * true 覆盖本地缓存
     * false 不覆盖
     *
     * @param time2Compare 待比较的时间
     * @return true：如果本地更新时间为空或两个时间字符串不一样；false：如果两个时间字符串一样
     */
    public boolean isUpdateTimeChange(String time2Compare) {
        // This bean's own updateTime counts as changed when absent, even if time2Compare is absent
        // too.
        return StringUtil.isNull(updateTime) || !updateTime.equals(time2Compare);
    }

    /**
     * 根据弹窗频率及缓存的启动次数判断是否需要弹窗
     *
     * @return true：需要弹窗， false：不需要弹窗
     */
    private boolean checkPopupFrequency() {
        // Codes 0 and 1 are decided here without reading the cache.
        if (popupFrequency == 0) return false;
        if (popupFrequency == 1) return true;
        VersionBean cacheBean = VersionHelper.getVersionInfo();
        // With no cache, a prompt is shown. Otherwise a prompt is shown only when the cached count
        // is 0. For code 2, the count goes 1 to 6 and then resets to 0 on the seventh cold boot,
        // so it is 0 once in every seven launches.
        if (cacheBean == null || cacheBean.launchCount == 0) {
            PKLogUtil.d(TAG, "needShowDialog:获取版本缓存信息为空 or 启动次数为0!");
            return true;
        } else {

            return false;
        }
    }

    /**
     * 检查有没有新版本，是否需要弹窗提示
     *
     * @return true 需要弹窗 false 不需要弹窗
     */
    public boolean needShowDialog() {
        //和当前版本比较，如果比当前版本还低就没有必要更新了
        if (!compareVersion()) return false;

        if (updateType == 1) {//强制更新：
            // 每次启动都提示
            return true;
        } else if (updateType == 2) {//非强制更新：
            // 按弹窗频率提示
            return checkPopupFrequency();
        } else {
            // Any update type other than 1 or 2 suppresses the prompt.
            return false;
        }
    }

    @Override
    public String toString() {
        // appVersions is not included in this text.
        return "VersionBean{" +
                "popupFrequency=" + popupFrequency +
                ", popupFrequencyName='" + popupFrequencyName + '\'' +
                ", updateType=" + updateType +
                ", updateTitle='" + updateTitle + '\'' +
                ", updateExplain='" + updateExplain + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", versions='" + versions + '\'' +
                ", url='" + url + '\'' +
                ", launchCount=" + launchCount +
                '}';
    }

}
