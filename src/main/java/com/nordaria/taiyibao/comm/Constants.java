/*
 * Holds shared broadcast actions and fixed values, plus helpers that normalise ID-card end dates
 * and reword slip text. sendBroadcast fires local broadcasts such as VERSION_UPDATE_BROADCAST,
 * which UpgradeTimeoutController listens for. The slip filters consult UserDataManager on each
 * call.
 */
package com.nordaria.taiyibao.comm;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.StringUtil;

public class Constants {
    public static final String LOGIN_TIMEOUT_BROADCAST = "com.nordaria.taiyibao.broadcast_login_timeout";
    public static final String VERSION_UPDATE_BROADCAST = "com.nordaria.taiyibao.broadcast_update_timeout";
    public static final String INSTALL_BROADCAST = "com.nordaria.taiyibao.broadcast_version_install";

    public static final String DOWNLOAD_DIR = "/downlaod/";
    public static final String SERVICE_PHONE = "400-000-0000";

    //  默认超时时长
    public final static int DEFAULT_TIMEOUT = 2500;
    //  重试最大次数
    public final static int DEFAULT_MAXRETRY = 0;

    public static final String CERT_END_DATE_LONG = "2999-12-31";
    public static final String CERT_END_DATE_LONG_2 = "9999-12-31";
    public static final String CERT_END_LONG_DESC = "长期有效";

    /**
     * True for the exact "2999-12-31" value or any text containing "长期"; "9999-12-31" returns
     * false here, unlike in convertIdCardLongDate.
     */
    public static boolean isIdCardEndDateLong(String endDate) {
        return StringUtil.isNotNull(endDate) && (Constants.CERT_END_DATE_LONG.equals(endDate) || endDate.contains("长期"));
    }
    /**
     * Maps any text containing "长期", e.g. "长期有效", to "2999-12-31" so it can be stored as a date;
     * other values pass through unchanged.
     */
    public static String replaceIdCardEndDate(String endDate) {
        return StringUtil.isNotNull(endDate) && endDate.contains("长期") ? CERT_END_DATE_LONG : endDate;
    }
    /**
     * Reverse of replaceIdCardEndDate for display: "2999-12-31" or any value starting with "9999"
     * becomes "长期有效", while "2030-06-01" stays as is.
     */
    public static String convertIdCardLongDate(String endDate) {
        return (StringUtil.isNotNull(endDate) && (Constants.CERT_END_DATE_LONG.equals(endDate) || endDate.startsWith("9999")))
                ? CERT_END_LONG_DESC : endDate;
    }

    /**
     * Same test as the one-argument form, but returns the caller's defaultDate instead of the
     * fixed description.
     */
    public static String convertIdCardLongDate(String endDate, String defaultDate) {
        return (StringUtil.isNotNull(endDate) && (Constants.CERT_END_DATE_LONG.equals(endDate) || endDate.startsWith("9999")))
                ? defaultDate : endDate;
    }

    public static void sendBroadcast(String action) {
        Intent intent = new Intent(action);
        // Sent through LocalBroadcastManager, so only receivers registered in this process see it.
        LocalBroadcastManager.getInstance(CoreUtil.getApp()).sendBroadcast(intent);
    }

    public static String slipTypeFilterString(@Nullable String string) {
        if (StringUtil.isNull(string)) {
            return string;
        } else {
            // The new-text flag wins over the SD flag: with it, "快速理赔" becomes "快速服务" and "赔付" is
            // left alone; without it but with an SD slip, both words become "报销", giving "快速报销".
            if (UserDataManager.get().isSdNewText()) {
                if (string.contains("理赔")) {
                    string = string.replace("理赔", "服务");
                }
            } else if (UserDataManager.get().isSDSlip()) {
                if (string.contains("理赔") || string.contains("赔付")) {
                    string = string.replaceAll("(?:理赔|赔付)", "报销");
                }
            }
        }
        return string;
    }

    /**
     * Applies the SD rewording on every call without checking UserDataManager; null or empty input
     * is returned as given.
     */
    public static String sdSlipFilterString(@Nullable String string) {
        if (StringUtil.isNull(string)) {
            return string;
        } else {
            if (string.contains("理赔") || string.contains("赔付")) {
                string = string.replaceAll("(?:理赔|赔付)", "报销");
            }
        }
        return string;
    }

    public interface SlipType {
        int NORMAL = 0;
        int SD = 1;
        int NH = 2;
        int NH_NEW = 3;
    }
    public static String SLIP_AMT_NAME ="账户余额（元）";
    public static String SLIP_KSLP_NAME ="拍照理赔";

    public static final int TYPE_ACTIVE_AGREE = 21;
}
