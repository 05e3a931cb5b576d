/*
 * Returns true only when the user's product allows ordering experts and the phone number is null
 * or empty. A null user or product gives false.
 */
package expert;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.VipProduct;

public class ExpertPhoneCheck {
    /**
     * 检测专家问诊是否需要设置手机号
     *
     * @param userPro 用户信息
     * @return true, 需要设置手机号
     */
    public static boolean isExpertPhoneNull(HHUserPro userPro) {
        if (userPro == null) {
            return false;
        }
        VipProduct vipProduct = userPro.product;
        return vipProduct != null && vipProduct.canOrderExpert && TextUtils.isEmpty(userPro.phoneNum);
    }
}
