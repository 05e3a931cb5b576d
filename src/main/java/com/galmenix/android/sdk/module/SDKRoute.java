package com.galmenix.android.sdk.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.home.HomeAct;
import com.galmenix.android.sdk.module.member.MemberInfoAct;
import com.galmenix.android.sdk.module.setting.SettingAct;

import app.hosts.WebUrls;

/**
 * Opens the SDK's screens: the message home, settings, the member form and the SDK's browser.
 */
public final class SDKRoute {
    public static void message(Context context) {
        start(context, new Intent(context, HomeAct.class));
    }

    /** Back to the message home, closing the screens above it. */
    public static void backMessage(Context context) {
        start(context, new Intent(context, HomeAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void setting(Context context) {
        start(context, new Intent(context, SettingAct.class));
    }

    public static void addMember(Context context) {
        start(context, new Intent(context, MemberInfoAct.class));
    }

    public static void editMember(Context context, HHUserPro user) {
        start(context, new Intent(context, MemberInfoAct.class).putExtra("HH.USER", user));
    }

    /** The member form for editing only: saving does not go on to a call. */
    public static void editMemberAndNotCall(Context context, HHUserPro user) {
        start(context, new Intent(context, MemberInfoAct.class).putExtra("HH.USER", user)
                .putExtra("hh.edit.no.call", true));
    }

    /** The page where the user activates a service card. */
    public static void activate(Context context) {
        browser(context, WebUrls.getSdkHome(context).replace("/h5/home", "/h5/activate"));
    }

    public static void browser(Context context, String url) {
        browser(context, "", url, false);
    }

    public static void browser(Context context, String url, boolean ignoreTitle) {
        browser(context, "", url, ignoreTitle);
    }

    /** A title and a page, or a page and the one to show when the first is empty. */
    public static void browser(Context context, String titleOrUrl, String url) {
        if (TextUtils.isEmpty(titleOrUrl) || titleOrUrl.contains("://")) {
            browser(context, "", TextUtils.isEmpty(titleOrUrl) ? url : titleOrUrl, false);
        } else {
            browser(context, titleOrUrl, url, false);
        }
    }

    public static void browser(Context context, String title, String url, boolean ignoreTitle) {
        if (TextUtils.isEmpty(url)) return;
        start(context, new Intent(context, HHBrowserAct.class).putExtra("HH.TITLE", title)
                .putExtra("HH.URL", url).putExtra("HH.IGNORE.TITLE", ignoreTitle));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
