/*
 * Builds addresses of web pages under UrlConfig's extension base and its /h5/ path. Most of them
 * carry the SDK product id. Some add the user token read from UserSession, and others take the
 * token or ids from the caller.
 */
package app.hosts;

import android.content.Context;

import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.config.UrlConfig;

/**
 * The SDK's web pages, on the SDK's host (UrlConfig), each with the user's token where the page
 * needs it.
 */
public final class WebUrls {

    private static String page(String name) {
        // With base B and product id P, page("home") gives B/h5/home?sdkProductId=P, which is why
        // every caller appends its next parameter with "&".
        return UrlConfig.getExtensionBase() + "/h5/" + name + "?sdkProductId=" + SdkConfig.getPid();
    }

    public static String getSdkHome(Context context) {
        // The token is read from the session when the address is built, so an address made before
        // login carries whatever UserSession held then.
        return page("home") + "&userToken=" + UserSession.getUserToken(context);
    }

    public static String getAddressList(String userToken) {
        return page("address") + "&userToken=" + userToken;
    }

    public static String getOrderList(String userToken) {
        return page("orders") + "&userToken=" + userToken;
    }

    public static String medicUrl(Context context) {
        return page("medic") + "&userToken=" + UserSession.getUserToken(context);
    }

    /**
     * This page takes patient and record ids instead of a token, and each is appended in its
     * string form.
     */
    public static String getMedicDetailUrl(Object patientUuid, Object medicRecordId) {
        return page("medicDetail") + "&patientUuid=" + patientUuid + "&medicRecordId=" + medicRecordId;
    }

    public static String getBuyVipUrl(Context context) {
        return page("buyVip") + "&userToken=" + UserSession.getUserToken(context);
    }

    /**
     * This address carries no product id or token, so it has no query string at all.
     */
    public static String getVipPermissionUrl() {
        return UrlConfig.getExtensionBase() + "/h5/vipPermission";
    }

    /**
     * Here the product id comes from the caller rather than from SdkConfig, both here and in
     * privacy().
     */
    public static String user(String pid) {
        return UrlConfig.getExtensionBase() + "/h5/userAgreement?sdkProductId=" + pid;
    }

    public static String privacy(String pid) {
        return UrlConfig.getExtensionBase() + "/h5/privacy?sdkProductId=" + pid;
    }
}
