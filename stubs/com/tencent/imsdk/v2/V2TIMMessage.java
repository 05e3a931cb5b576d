/* Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMMessage (part of the IM stand-in, see V2TIMManager): one
 * one-to-one custom message; getUserID is the other party, the timestamp is in server seconds. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    final String msgID;
    private final String userID;
    private final long timestamp;
    private final V2TIMCustomElem customElem;
    boolean read;

    V2TIMMessage(String msgID, String userID, long timestamp, byte[] data, boolean sentBySelf) {
        this.msgID = msgID;
        this.userID = userID;
        this.timestamp = timestamp;
        this.customElem = new V2TIMCustomElem(data);
        this.read = sentBySelf;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getCloudCustomData() {
        return null;
    }

    public boolean isRead() {
        return read;
    }
}
