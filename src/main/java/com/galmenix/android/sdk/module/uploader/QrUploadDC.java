/*
 * Fetches the QR code for an order. get puts the order id into a one-entry parameter map, builds a
 * QrCodeRequest from it and passes that to the inherited request method along with the caller's
 * listener. The nested request class supplies the server path and tells the parser to read the
 * reply as HHModel<QrCode>.
 */
package com.galmenix.android.sdk.module.uploader;

import android.content.Context;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;

import util.ParamMap;

import java.lang.reflect.Type;
import java.util.HashMap;

public class QrUploadDC extends HHDataController<QrCode> {

    public QrUploadDC(Context context) {
        super(context);
    }

    public void get(String orderId, ResultListener listener) {
        QrCodeRequest request = new QrCodeRequest(ParamMap.of("orderId", orderId));
        request(request, listener);
    }

    public static class QrCodeRequest extends BaseRequest {

        QrCodeRequest(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic argument available at runtime,
            // which a plain class literal would lose.
            return new TypeToken<HHModel<QrCode>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/order/getQrCode";
        }
    }
}
