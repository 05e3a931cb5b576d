/*
 * Sends a prepared message string to the server. sendMessage wraps the caller's parameter map and
 * the message in a SendMessageRequest and hands it to HttpRequester, and whatever the reply holds
 * is thrown away.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.android.volley.Response;
import com.orhanobut.logger.Logger;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import request.BaseRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public class NetMessageSender {

    static class SendMessageRequest extends BaseRequest {

        SendMessageRequest(HashMap<String, Object> param,String message) {
            super(param, null);
            try {
                // The message is stored as UTF-8 bytes in mBodyByte. If this throws, including the
                // NullPointerException a null message would cause, the error is only logged and
                // mBodyByte is left as it was.
                mBodyByte = message.getBytes("UTF-8");
                Logger.e("send json:" + message);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }

        @Override
        public String serverApiPath() {
            return "/miniprogram/sendNetMsgByWx";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }

    public static void sendMessage(Context context,HashMap<String,Object> param,String message){
        SendMessageRequest request = new SendMessageRequest(param,message);
        // The success listener does nothing and no error listener is passed, so the caller gets no
        // word of the outcome.
        HttpRequester.request(context, request, new Response.Listener<HHEmptyModel>() {
            @Override
            public void onResponse(HHEmptyModel data) {

            }
        },null);
    }
}
