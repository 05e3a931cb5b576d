/*
 * Describes a request to update the user's personal information and decides whether its reminder
 * is shown on this visit. Simple predicates turn the int flags and the newContent set into yes or
 * no answers. checkShowFrequency keeps a visit counter and the last seen id string in app
 * preferences through SpUtil, and compares them with this response to throttle non-forced
 * reminders. The three private helpers write or clear those two preference keys.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class UserUpdateBean implements Serializable{
    /**
     * noticeCopy   String:文案
     * ageFlag      Integer:用户年龄是否小于1岁 1：是 其他否   为1时输入认证手机号
     * isVerifySelf Boolean:是否需要去验证本人
     * faceImg      Integer:用户人脸是否录入 1：是 其他否      为0时需录入人脸识别
     * newJump      Integer:是否跳转到确认本人信息页面  1：是 其他否
     * isUpdate     Boolean:是否需要升级个人信息   不为true不升级
     * newContent   Set:需要升级哪些信息  1:户籍证件 2:人脸拍照 3:重置密码 4:人脸识别详情页
     * reminderIntensity  Integer：提醒强度：1：强制 其余非强制（如果为暂不提醒则不做任何处理）
     */
    public int ageFlag;
    public int newJump;
    public int faceImg;
    public String noticeCopy;
    public boolean isVerifySelf;
    public boolean isUpdate;
    public Set<String> newContent;
    //提醒强度
    public int reminderIntensity;
    //提醒频率：0：第一次到app，1：次次到app，2：天->自然天，3：周：-》自然周，4：月：->自然月，5：季度 6：半年 7：一年（后台计算好的）
    public int reminderFrequency;
    //提醒的userId
    public List<Long> ids;

    /**
     * Page codes matched as strings against newContent by showPage and containCert.
     */
    public static final String PAGE_CERT = "1";
    public static final String PAGE_FACE = "2";
    public static final String PAGE_PASSWORD = "3";

    public static final String PAGE_SIGN = "4";

    /**
     * No method in this class reads this field.
     */
    public CertCheckRespDTO certCheckRespDTO;


    /**
     * Equivalent to showPage(PAGE_CERT); false when newContent is null.
     */
    public boolean containCert() {
        return newContent != null && newContent.contains(PAGE_CERT);
    }

    public boolean isForce() {
        return reminderIntensity == 1;
    }

    public boolean isVerifyPhone() {
        return ageFlag == 1;
    }

    public boolean passConfirmSelf() {
        return newJump == 1;
    }

    public boolean showFaceRecognize() {
        return faceImg == 0;
    }

    public boolean showPage(String page) {
        return newContent != null && newContent.contains(page);
    }

    /**
     * Requires isUpdate and at least one entry in newContent; a null or empty set gives false even
     * when isUpdate is true.
     */
    public boolean showUpdateMsg() {
        return isUpdate && newContent != null && !newContent.isEmpty();
    }

    /**
     * Returns whether to show the reminder now. Forced reminders, and frequencies 0 and 1, clear
     * the stored state and always show. With frequency 3 the stored count goes 1 (shown), 2
     * (hidden), 3 (hidden), then 4 > 3 resets it to 1 and shows again, so the reminder appears on
     * every third call. A different id string restarts the count at 1 and shows.
     */
    public boolean checkShowFrequency() {
        //1, 强制提醒不做处理
        if (isForce() || reminderFrequency == 0 || reminderFrequency == 1) {
            removeUserUpdateInfo();
            return true;
        }
        // No ids means there is nothing to track, so the reminder shows and preferences are left
        // untouched.
        if (ListUtil.isEmpty(ids)) return true;
        // Joins the ids with no separator; for example, ids 12 and 3 become "123".
        StringBuilder idArray = new StringBuilder();
        for (Long id : ids) {
            idArray.append(id);
        }
        PKLogUtil.d("UserUpdate", "接口返回ids=" + idArray.toString());
        // This local shadows the ids field, so from here on ids is the stored string, not the
        // list.
        String ids = ((String) SpUtil.getParam(CoreUtil.getApp(), "userUpdateIds", ""));
        if (StringUtil.isNull(ids)) {
            //2,缓存ids为空
            PKLogUtil.d("UserUpdate", "缓存ids为空，访问次数：" + 1);
            saveUserUpdateInfo(idArray.toString(), 1);
            return true;
        } else {
            if (ids.equals(idArray.toString())) {
                //3,ids为相等
                int visitsNum = ((int) SpUtil.getParam(CoreUtil.getApp(), "userUpdateCount", 0)) + 1;
                PKLogUtil.d("UserUpdate", "ids相等，访问次数：" + visitsNum);
                if (visitsNum > reminderFrequency) {
                    saveUserVisitsNum(1);
                    return true;
                } else {
                    saveUserVisitsNum(visitsNum);
                    return false;
                }
            } else {
                //4,ids不相等
                PKLogUtil.d("UserUpdate", "ids不相等，访问次数：" + 1);
                saveUserUpdateInfo(idArray.toString(), 1);
                return true;
            }


        }
    }

    /**
     * Writes both keys in one commit, so the stored ids and count change together.
     */
    private void saveUserUpdateInfo(String ids, int visitsNum) {
        SpUtil.openSpEditor(CoreUtil.getApp())
                .putString("userUpdateIds", ids)
                .putInt("userUpdateCount", visitsNum).commit();
    }

    /**
     * Changes only the count and leaves the stored ids as they are.
     */
    private void saveUserVisitsNum(int visitsNum) {
        SpUtil.openSpEditor(CoreUtil.getApp())
                .putInt("userUpdateCount", visitsNum).commit();
    }

    /**
     * Clears both keys, so the next non-forced check starts over with an empty cache.
     */
    private void removeUserUpdateInfo() {
        SpUtil.openSpEditor(CoreUtil.getApp())
                .remove("userUpdateIds")
                .remove("userUpdateCount").commit();
    }

    /**
     * Lists only the fields that checkShowFrequency and the update message use; the age, jump,
     * face and verify flags and certCheckRespDTO are left out.
     */
    @Override
    public String toString() {
        return "UserUpdateBean{" +
                "newContent=" + newContent +
                ", reminderIntensity=" + reminderIntensity +
                ", noticeCopy='" + noticeCopy + '\'' +
                ", ids=" + ids +
                ", isUpdate=" + isUpdate +
                ", reminderFrequency=" + reminderFrequency +
                '}';
    }
}
