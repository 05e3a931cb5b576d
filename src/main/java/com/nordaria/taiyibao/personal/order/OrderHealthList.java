/*
 * Models the health-service order list response and turns each order's numeric codes into display
 * text. HealthOrderBean reads orderStatus, payType and its time and user fields differently per
 * orderType, and the ORDER_TYPE constants select the table used. A code outside the chosen table
 * yields an empty string. assembleOperateButton builds OperateButton entries whose action opens a
 * ServiceHelperDialog, and getOrderStatusWithPos converts a list position into a status code.
 */
package com.nordaria.taiyibao.personal.order;

import android.content.Context;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.widget.ServiceHelperDialog;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class OrderHealthList extends ErrorResponse {
    private static final long serialVersionUID = 2619019407692722236L;
    /**
     * Orders carried by the response; each one's display text comes from the HealthOrderBean
     * getters.
     */
    public List<HealthOrderBean> data;

    /**
     * 列表位置转成订单状态
     */
    public static int getOrderStatusWithPos(int status) {
        // Maps positions 0 to 3 onto statuses 1 to 4. Any other position, whether negative or
        // above 3, falls back to status 1, so position 5 gives the same result as position 0.
        if (status == 0) {
            return 1;
        } else if (status == 1) {
            return 2;
        } else if (status == 2) {
            return 3;
        } else if (status == 3) {
            return 4;
        }
        return 1;
    }

    /**
     * Describes one action button: its label, drawable and color resource ids, and the Runnable to
     * run. create sets every field except operateType, which stays 0.
     */
    public static class OperateButton {
        public int operateType;
        public String showText;
        public int bgRes;
        public int textColorRes;
        public Runnable action;

        public static OperateButton create(String showText, int bgRes, int textColorRes, Runnable action) {
            OperateButton button = new OperateButton();
            button.showText = showText;
            button.bgRes = bgRes;
            button.textColorRes = textColorRes;
            button.action = action;
            return button;
        }
    }

    public static class HealthOrderBean implements Serializable {
        private static final long serialVersionUID = 2379348151089107165L;
        /**
         * Types 8 and 9 have no case of their own: getOrderStatus sends them to its default table,
         * and the other text getters return an empty string for them.
         */
        public static final int ORDER_TYPE_JYLT = 1;
        public static final int ORDER_TYPE_MNTJ = 2;
        public static final int ORDER_TYPE_SRYS = 3;
        public static final int ORDER_TYPE_SPYS = 4;
        public static final int ORDER_TYPE_JZYX = 5;
        public static final int ORDER_TYPE_WDKQ = 6;
        public static final int ORDER_TYPE_JKLY = 7;
        public static final int ORDER_TYPE_JJJC = 8;
        public static final int ORDER_TYPE_GENERAL = 9;

        public String icon;
        public String orderName;
        /**
         * Selects which label table each getter below uses; compared against the ORDER_TYPE
         * constants.
         */
        public int orderType;
        public String userName;
        public int userId;
        public int payType;
        public String expirationTime;
        public String registeredCode;
        public int registeredMedicalServices;
        public double noPaid;
        public String departmentName;
        /**
         * The meaning depends on orderType; see getOrderStatus.
         */
        public int orderStatus;
        public long id;
        public boolean isCreateReport;
        public String hospitalName;
        public String registeredCreateTime;
        public double registeredPkPayAmt;
        public String registeredTime;
        public double registeredAmt;
        public double registeredThirdPayAmt;
        public String serviceNumber;

        @Override
        public String toString() {
            return "HealthOrderBean{" +
                    "userName='" + userName + '\'' +
                    ", orderType=" + orderType +
                    ", orderStatus=" + orderStatus +
                    ", hospitalName='" + hospitalName + '\'' +
                    ", departmentName='" + departmentName + '\'' +
                    ", registeredTime='" + registeredTime + '\'' +
                    ", expirationTime='" + expirationTime + '\'' +
                    '}';
        }

        /**
         * Picks a status table by orderType, then the label by orderStatus; a code missing from
         * the chosen table returns "". The same code can mean different things: status 1 is 已完成
         * for type 1 but 预约中 for type 5. Status 0 has no label for types 1 to 4, while it is 待支付
         * for every other type.
         */
        public String getOrderStatus() {
            String msg = "";
            switch (orderType) {
                case ORDER_TYPE_JYLT:
                case ORDER_TYPE_MNTJ:
                case ORDER_TYPE_SRYS:
                case ORDER_TYPE_SPYS:
                    // Every status from 1 to 10 is covered here, with 5 and 6 sharing the 已取消
                    // label.
                    switch (orderStatus) {
                        case 1:
                            msg = "已完成";
                            break;
                        case 2:
                            msg = "待支付";
                            break;
                        case 3:
                            msg = "预约中";
                            break;
                        case 4:
                            msg = "待就诊";
                            break;
                        case 7:
                            msg = "已退货";
                            break;
                        case 8:
                            msg = "待咨询";
                            break;
                        case 9:
                            msg = "待体检";
                            break;
                        case 10:
                            msg = "退款中";
                            break;
                        case 5:
                        case 6:
                            msg = "已取消";
                            break;
                    }
                    break;
                case ORDER_TYPE_JZYX:
                    switch (orderStatus) {
                        case 0:
                            msg = "待支付";
                            break;
                        case 1:
                            msg = "预约中";
                            break;
                        case 2:
                            msg = "待就诊";
                            break;
                        case 3:
                            msg = "已完成";
                            break;
                        case 4:
                            msg = "已取消";
                            break;
                    }
                    break;
                // For this type, statuses 1, 2 and 3 all collapse to 已完成.
                case ORDER_TYPE_WDKQ:
                    switch (orderStatus) {
                        case 0:
                            msg = "待支付";
                            break;
                        case 1:
                        case 2:
                        case 3:
                            msg = "已完成";
                            break;
                        case 4:
                            msg = "已取消";
                            break;
                    }
                    break;
                case ORDER_TYPE_JKLY:
                    switch (orderStatus) {
                        case 0:
                            msg = "待支付";
                            break;
                        case 1:
                            msg = "待成团";
                            break;
                        case 2:
                            msg = "待出行";
                            break;
                        case 3:
                            msg = "已完成";
                            break;
                        case 4:
                            msg = "已取消";
                            break;
                    }
                    break;
                default:
                    // Used for ORDER_TYPE_JJJC, ORDER_TYPE_GENERAL and any unknown type. Statuses
                    // 7 and 8 share one label, and codes above 10 give "".
                    switch (orderStatus) {
                        case 0:
                            msg = "待支付";
                            break;
                        case 1:
                            msg = "待发货";
                            break;
                        case 2:
                            msg = "已发货";
                            break;
                        case 3:
                            msg = "待检测";
                            break;
                        case 4:
                            msg = "已完成";
                            break;
                        case 5:
                            msg = "待审核";
                            break;
                        case 6:
                            msg = "已关闭";
                            break;
                        case 7:
                        case 8:
                            msg = "待使用";
                            break;
                        case 9:
                            msg = "待确认";
                            break;
                        case 10:
                            msg = "预约中";
                            break;
                    }
                    break;
            }
            return msg;
        }

        /**
         * Only types 1, 2 and 3 produce text, and payType 2 maps to different labels by type. For
         * example, type 1 with payType 2 gives 微信, while type 3 with payType 2 gives the combined
         * label; type 3 has no payType 3.
         */
        public String getPayTypeDesc() {
            String desc = "";
            switch (orderType) {
                case ORDER_TYPE_JYLT:
                case ORDER_TYPE_MNTJ:
                    switch (payType) {
                        case 1:
                            desc = "示例钱包";
                            break;
                        case 2:
                            desc = "微信";
                            break;
                        case 3:
                            desc = "示例钱包+微信";
                            break;
                    }
                    break;
                case ORDER_TYPE_SRYS:
                    switch (payType) {
                        case 1:
                            desc = "示例钱包";
                            break;
                        case 2:
                            desc = "示例钱包+微信";
                            break;
                    }
                    break;
            }
            return desc;
        }

        /**
         * Builds a prefixed time line from registeredTime or expirationTime depending on
         * orderType; types 3, 4, 8, 9 and unknown types return "".
         */
        public String getShowTime() {
            String time = "";
            switch (orderType) {
                case ORDER_TYPE_JYLT:
                    time = "期望就诊时间: " + registeredTime;
                    break;
                case ORDER_TYPE_MNTJ:
                    time = "预约时间: " + expirationTime;
                    break;
                case ORDER_TYPE_SPYS:
                    break;
                case ORDER_TYPE_JZYX:
                    time = "检查时间：" + registeredTime;
                    break;
                case ORDER_TYPE_WDKQ:
                    // Applies only when status is 1 to 3 and expirationTime is non-empty. The
                    // value is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as "yyyy-MM-dd",
                    // dropping the time of day.
                    if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
                        if (!StringUtil.isNull(expirationTime)) {
                            time = "有效期至：" + DateUtils.dateStrFormatChange(expirationTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        }
                    }
                    break;
                case ORDER_TYPE_JKLY:
                    time = "出行日：" + registeredTime;
                    break;
            }
            return time;
        }

        /**
         * Only types 1, 2 and 5 put a label before userName; every other type returns "".
         */
        public String getUserNameInfo() {
            String name = "";
            switch (orderType) {
                case ORDER_TYPE_JYLT:
                    name = "就诊人: " + userName;
                    break;
                case ORDER_TYPE_MNTJ:
                    name = "体诊人: " + userName;
                    break;
                case ORDER_TYPE_SRYS:
                case ORDER_TYPE_SPYS:
                    break;
                case ORDER_TYPE_JZYX:
                    name = "检查人：" + userName;
                    break;
            }
            return name;
        }

        /**
         * Falls back to the fixed name 健康服务 when StringUtil.isNull reports orderName empty.
         */
        public String getOrderName(){
            return StringUtil.isNull(orderName) ? "健康服务" : orderName;
        }

        /**
         * Both helpers open a new ServiceHelperDialog on the given context, which each button's
         * lambda captures until the button runs.
         */
        private static void showServiceHelper(Context context){
            new ServiceHelperDialog(context).show();
        }

        private static void showServiceHelperDialog(Context context){
            new ServiceHelperDialog(context).show();
        }

        /**
         * Returns a single-element immutable list for type 4 at status 1 or 10 and for type 5 at
         * status 1 or 2. Every other combination returns null, so callers must check before
         * iterating.
         */
        @Nullable
        public List<OperateButton> assembleOperateButton(Context context){
            if(orderType == ORDER_TYPE_SPYS){
                if(orderStatus == 1 || orderStatus == 10){
                    return Collections.singletonList(OperateButton.create("联系客服", R.drawable.round_rect_thin_line_4dp, R.color.investigate_date, () -> showServiceHelper(context)));
                }
            }else if(orderType == ORDER_TYPE_JZYX){
                if(orderStatus == 1 || orderStatus == 2){
                    return Collections.singletonList(OperateButton.create("联系客服", R.drawable.round_rect_thin_line_4dp, R.color.investigate_date, () -> showServiceHelperDialog(context)));
                }
            }
            return null;
        }
    }
}
