/*
 * Posts a raw message string as the request body to a fixed server path and ignores the result:
 * the success listener is empty and no error listener is given, so callers get no feedback.
 */
package com.galmenix.android.sdk.module.video.data;

import sdk.util.logging.Log2;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ServerMessage {

    public static void sendMessage(Context context, HashMap<String, Object> params, String message) {
        HttpRequester.request(context, new SendMessageHttp(params, message),
                new Response.Listener<HHEmptyModel>() {
                    @Override
                    public void onResponse(HHEmptyModel response) {

                    }
                },
                null);
    }

    static class SendMessageHttp extends RequestConfig {

        SendMessageHttp(HashMap<String, Object> params, String message) {
            super(params, null);
            byte[] data;
            // The body is the UTF-8 bytes of message; if this throws, for example on a null
            // message, the exception is only logged and body keeps whatever the super constructor
            // left.
            try {
                data = message.getBytes("UTF-8");
                body = data;
                Log2.d("send json:" + message);
            } catch (Exception ex) {
                Log2.d(ex.getMessage());
            }
        }

        @Override
        public Type getResponseType() {
            // Parses the reply as an HHModel envelope with an empty payload, matching the
            // HHEmptyModel listener in sendMessage.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/miniprogram/sendNetMsgByWx";
        }
    }

}
