/* Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMSDKListener (part of the IM stand-in, see V2TIMManager): the
 * connection and login-state events; each does nothing unless overridden. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
