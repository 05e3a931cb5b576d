/*
 * Carries the title, body text and tap intent of one in-app float message, and is Serializable so
 * it can be used as an event payload.
 */
package com.nordaria.taiyibao.comm.msg;

import android.content.Intent;

import java.io.Serializable;

public class FloatMsgBean implements Serializable {
    
    /**
     * 浮窗的标题
     */
    public String title;
    /**
     * 浮窗的内容
     */
    public String content;
    /**
     * 点击事件intent
     */
    public Intent intent;
    
    @Override public String toString() {
        return "FloatMsgBean{" + "title='" + title + '\''
            + ", content='" + content + '\'' + ", intent=" + intent + '}';
    }
}
