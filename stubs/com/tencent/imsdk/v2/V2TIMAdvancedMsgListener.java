/* Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMAdvancedMsgListener (part of the IM stand-in, see
 * V2TIMManager): told of each new message for the logged-in user. */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
