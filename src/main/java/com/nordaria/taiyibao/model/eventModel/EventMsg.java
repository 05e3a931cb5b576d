/*
 * Plain holder pairing a message type string with its content string; both stay null until their
 * setters are called.
 */
package com.nordaria.taiyibao.model.eventModel;

public class EventMsg {

    private String msgType;//消息类型
    private String msgData;//消息内容

    public String getMsgData() {
        return msgData;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgData(String msgData) {
        this.msgData = msgData;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
