/*
 * Requests a QR code from the backend for the current product and user session. getQr puts the
 * product id and the user token into a map and passes a TVQrRequest to the inherited request
 * method along with the caller's listener. TVQrRequest supplies the API path and a host chosen by
 * the test flag. It also supplies the generic type used to parse the reply into
 * HHModel<TVQrResultData>, and it returns false for the decrypt, HttpDNS and print flags.
 */
package com.galmenix.android.sdk.module.video.widget.chat.qr;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.config.SdkConfig;

import request.BaseRequest;
import com.galmenix.android.sdk.base.net.UserSession;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TVQrRetDC extends HHDataController<TVQrResultData> {
    public TVQrRetDC(Context context) {
        super(context);
    }

    public void getQr(ResultListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        String pid = SdkConfig.getPid();
        params.put("sdkProductId", pid);
        String userToken = UserSession.getUserToken(mContext);
        // Both values are put as returned, with no check for null or empty.
        params.put("userToken", userToken);
        request(new TVQrRequest(params), listener);
    }

    private static class TVQrRequest extends BaseRequest {
        public TVQrRequest(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public String serverApiPath() {
            return "/wmp/healthroom/generateQrCode";
        }

        @Override
        public boolean decrypt() {
            return false;
        }

        @Override
        public boolean useHttpDNS() {
            return false;
        }

        @Override
        public boolean print() {
            return false;
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the full generic type
            // HHModel<TVQrResultData>, which erasure would otherwise reduce to a raw HHModel.
            Type type = new TypeToken<HHModel<TVQrResultData>>() {
            }.getType();
            return type;
        }

        @Override
        public String extensionUrl() {
            // Only the host depends on the test flag; serverApiPath is the same for both.
            if (SdkConfig.isTest()) {
                return "https://test.service.example";
            }
            return "https://www.service.example";
        }
    }
}
