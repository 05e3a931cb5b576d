package cart;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.SDKRoute;

/**
 * Opens the drug order's cart page; after a purchase step the message home comes back first.
 */
public final class CartNavigator {
    public static void buy(Context context, String drugOrderId, String cartUrl, boolean backToMessage) {
        if (TextUtils.isEmpty(cartUrl)) return;
        if (backToMessage) SDKRoute.backMessage(context);
        SDKRoute.browser(context, "", cartUrl + (cartUrl.contains("?") ? "&" : "?") + "drugOrderId=" + drugOrderId, true);
    }
}
