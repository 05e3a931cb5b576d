/*
 * Sends call-signalling messages to another user over two transports. Invite, cancel, reject, busy
 * and custom actions go as Tencent IM one-to-one custom messages whose payload is a JSON-encoded
 * Body carrying the sender's uuid. The actions ending in _wmp, and the camera command, are posted
 * over HTTP to a server endpoint through SendMessageHttp. sendBusy and every HTTP send read
 * channelId and targetUuid, so setChannelId and setTargetUuid must be called first; these fluent
 * setters return this for chaining. Failures are logged, and only sendCall reports them back to
 * its caller.
 */
package com.galmenix.android.sdk.tim;

import sdk.util.logging.Log2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.user.HHUser;
import util.ParamMap;
import com.galmenix.android.sdk.config.SdkConfig;
import app.im.CharsetConstants;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.lang.reflect.Type;
import java.util.HashMap;

public class Signalling {
    private Context context;

    public Signalling(Context context) {
        this.context = context;
    }

    /**
     * The user is dereferenced without a null check, so with no stored user this throws, and each
     * calling method's catch logs the error instead of sending.
     */
    private byte[] encodeBody(String action, String room) throws Exception {
        Body body = new Body(action, room);
        HHUser user = UserSession.getUserInfo(context);
        body.uuid = user.uuid;
        return new com.google.gson.Gson().toJson(body).getBytes(CharsetConstants.UTF_8);
    }
    /**
     * Builds the query map: toUuid is the target set earlier (0 if never set), and fromUuid is the
     * current user's uuid, or 0 when no user is stored.
     */
    private HashMap<String, Object> buildParams() {
        HHUser user = UserSession.getUserInfo(context);
        long uuid = user != null ? user.uuid : 0;
        return ParamMap.of("toUuid", targetUuid,
                "fromUuid", uuid, "sdkProductId", SdkConfig.getPid());
    }

    /**
     * The request body is the Body serialized to JSON as UTF-8 bytes; the parameter map goes to
     * the superclass.
     */
    static class SendMessageHttp extends RequestConfig {
        SendMessageHttp(HashMap<String, Object> params, Body body) {
            super(params, null);
            try {
                String json = new Gson().toJson(body);
                mBodyByte = json.getBytes(CharsetConstants.UTF_8);

                Log2.d("send json:" + json);
            } catch (Exception e) {
                Log2.d(e.getMessage());
            }
        }

        @Override
        public String serverApiPath() {
            return "/miniprogram/sendNetMsgByWx";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the full generic type HHModel<HHEmptyModel>
            // at runtime for the response parser.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }

    /**
     * Unlike encodeBody, this leaves the Body's uuid unset instead of throwing when no user is
     * stored.
     */
    private Body createBody(String action, String room) {
        Body body = new Body(action, room);
        HHUser user = UserSession.getUserInfo(context);
        if (user != null) {
            body.uuid = user.uuid;
        }
        return body;
    }

    /**
     * Same as createBody, but also passes the extra string to the Body.
     */
    private Body createBodyWithExtra(String action, String room, String extra) {
        Body body = new Body(action, room, extra);
        HHUser user = UserSession.getUserInfo(context);
        if (user != null) {
            body.uuid = user.uuid;
        }
        return body;
    }

    /**
     * The target uuid is sent as its decimal string, because the IM SDK addresses users by string
     * ID.
     */
    public void cancelUser(long uuid, String room, V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            String tUuid = String.valueOf(uuid);
            V2TIMManager.getInstance().sendC2CCustomMessage(encodeBody("cancel_invite", room), tUuid, callback);
        } catch (Exception e) {
            Log2.d("cancelUser error:" + e.getMessage());
        }
    }

    public void inviteUser(long uuid, String room, V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            String tUuid = String.valueOf(uuid);
            V2TIMManager.getInstance().sendC2CCustomMessage(encodeBody("call_invite", room), tUuid, callback);
        } catch (Exception e) {
            Log2.d("inviteUser error:" + e.getMessage());
        }
    }

    public void rejectUser(long uuid, String room, V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            String tUuid = String.valueOf(uuid);
            V2TIMManager.getInstance().sendC2CCustomMessage(encodeBody("reject_invite", room), tUuid, callback);
        } catch (Exception e) {
            Log2.d("inviteUser error:" + e.getMessage());
        }
    }

    /**
     * Unlike the per-call IM methods, this one takes both room and recipient from the stored
     * channelId and targetUuid.
     */
    public void sendBusy() {
        try {
            String tUuid = String.valueOf(targetUuid);
            V2TIMManager.getInstance().sendC2CCustomMessage(encodeBody("busy", channelId), tUuid, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage data) {
                    Log2.d("Signalling busy send success");
                }

                @Override
                public void onError(int code, String desc) {
                    Log2.d("Signalling busy send error");
                }
            });
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }

    /**
     * Unlike the other HTTP sends, a failure while building or sending the request is wrapped in a
     * VolleyError and passed to the caller's error listener.
     */
    public void sendCall(Response.Listener<HHEmptyModel> listener, Response.ErrorListener errorListener, String wmpSuccess) {
        try {
            SendMessageHttp http = new SendMessageHttp(buildParams(),
                    createBodyWithExtra("call_wmp", channelId, wmpSuccess));
            HttpRequester.send(context, http, listener, errorListener);
        } catch (Exception e) {
            Log2.d(e.getMessage());
            if (errorListener != null)
                errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * Completion is only logged, and the caller is not told whether the request succeeded.
     */
    public void sendSwitchToCamera() {
        try {
            SendMessageHttp http = new SendMessageHttp(buildParams(),
                    createBody("SWITCH_TO_CAMERA_wmp", channelId));
            HttpRequester.send(context, http, new Response.Listener<HHEmptyModel>() {
                @Override
                public void onResponse(HHEmptyModel response) {
                    Log2.d("Signalling sendCameraPhoto send success");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log2.d("Signalling sendCameraPhoto send error:" + NetErrorMessages.getMessage(context, error));
                }
            });
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }

    public void sendCallCancel() {
        try {
            SendMessageHttp http = new SendMessageHttp(buildParams(),
                    createBody("call_cancel_wmp", channelId));
            HttpRequester.send(context, http, new Response.Listener<HHEmptyModel>() {
                @Override
                public void onResponse(HHEmptyModel response) {
                    Log2.d("Signalling cancel send success");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log2.d("Signalling cancel send error:" + NetErrorMessages.getMessage(context, error));
                }
            });
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }

    /**
     * The caller's command string becomes the Body action as it stands, without any check.
     */
    public void sendOpenCamera(String cmd) {
        try {
            SendMessageHttp http = new SendMessageHttp(buildParams(),
                    createBody(cmd, channelId));
            HttpRequester.send(context, http, new Response.Listener<HHEmptyModel>() {
                @Override
                public void onResponse(HHEmptyModel response) {
                    Log2.d("Signalling sendOpenCameraCommand send success");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log2.d("Signalling sendOpenCameraCommand send error:" + NetErrorMessages.getMessage(context, error));
                }
            });
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }

    public void sendRefuse() {
        try {
            SendMessageHttp http = new SendMessageHttp(buildParams(),
                    createBody("REJECT_wmp", channelId));
            HttpRequester.send(context, http, new Response.Listener<HHEmptyModel>() {
                @Override
                public void onResponse(HHEmptyModel response) {
                    Log2.d("Signalling sendRefuse send success");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log2.d("Signalling sendRefuse send error:" + NetErrorMessages.getMessage(context, error));
                }
            });
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }

    /**
     * The room that all HTTP sends and sendBusy use; it stays null until set.
     */
    private String channelId;

    public Signalling setChannelId(String id) {
        channelId = id;
        return this;
    }

    /**
     * Defaults to 0 until setTargetUuid is called.
     */
    private long targetUuid;

    public Signalling setTargetUuid(long id) {
        targetUuid = id;
        return this;
    }

    /**
     * Sends any caller-chosen action over IM, building the payload the same way as the fixed
     * invite, cancel and reject methods.
     */
    public void sendCustomMessage(long uuid, String room, String action, V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            String tUuid = String.valueOf(uuid);
            V2TIMManager.getInstance().sendC2CCustomMessage(encodeBody(action, room), tUuid, callback);
        } catch (Exception e) {
            Log2.d("cancelUser error:" + e.getMessage());
        }
    }
}
