/*
 * Loads the signed-in user's UserExtension into mData and reports the outcome through a
 * ResultListener. getUserInfo needs a cached uuid or token first. It then either reads a cached
 * static user or asks the server. refreshUserInfo always asks the server and caches mData again
 * after a successful result. Every server call goes through request, which queues a GsonRequest on
 * the application queue. The success path stores and caches the data before reporting. The error
 * path turns the VolleyError into a message text.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.UserSession;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.net.AppRequestQueue;
import com.galmenix.android.sdk.base.net.GsonRequest;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.orhanobut.logger.Logger;

import request.BaseRequest;

public final class InitUserDC extends HHDataController<UserExtension> {

    public InitUserDC(Context context) {
        super(context);
    }

    public void getUserInfo(ResultListener listener) {
        // 检查本地缓存的 uuid 和 token
        String uuid = UserSession.getUUID(mContext);
        String userToken = UserSession.getUserToken(mContext);
        // The call fails early only when both values are empty; either one is enough to go on.
        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(userToken)) {
            if (listener != null) {
                listener.onResult(false, "token or uuid is null");
            }
            return;
        }
        // With a static user, mData is read from the session cache and the listener hears success
        // right away, with no network call.
        if (UserSession.staticUser()) {
            Logger.d("have static_user");
            mData = UserSession.getUserInfo(mContext);
            if (listener != null) {
                listener.onResult(true, null);
            }
        } else {
            request(new UserInfoRequest(null), listener);
        }
    }


    /**
     * 刷新用户的的信息
     *
     * @param listener result listener
     */
    public void refreshUserInfo(ResultListener listener) {
        request(
                new UserInfoRequest(null),
                (result, message)->notifyResult(listener, result, message));
    }

    private void notifyResult(ResultListener listener, boolean result, String message) {
        if (result) {
            UserSession.cacheInfo(mData, mContext);
        }

        if (listener != null) {
            listener.onResult(result, message);
        }
    }

    @Override
    protected void request(BaseRequest request, ResultListener listener) {
        // Each request keeps its own listener and sets it again when its response arrives, so
        // every response reports to the caller that made that request.
        mNetListener = listener;
        GsonRequest<UserExtension> req =
                new GsonRequest<>(request,
                        data -> {
                            mNetListener = listener;
                            onUserExtensionLoaded(data);
                        },
                        error -> {
                            mNetListener = listener;
                            notifyError(error);
                        });
        AppRequestQueue.getApplicationQueue(mContext).add(req);
    }

    private void onUserExtensionLoaded(UserExtension data) {
        cacheUserData(data);
        notifySuccess();
    }

    private void cacheUserData(UserExtension data) {
        // A null response leaves mData as it was, but onUserExtensionLoaded still reports success
        // through notifySuccess.
        if (data != null) {
            mData = data;
            UserSession.cacheInfo(data, mContext);
        }
    }

    private void notifySuccess() {
        if (mNetListener != null) {
            mNetListener.onResult(true, null);
        }
    }


    private void notifyError(VolleyError error) {
        if (mNetListener != null) {
            // If no listener is set, the error is dropped without building a message.
            String text = NetErrorMessages.getMessage(mContext, error);
            mNetListener.onResult(false, text);
        }
    }
}
