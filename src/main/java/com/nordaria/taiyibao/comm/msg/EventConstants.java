/*
 * Holds the string keys for app-wide LiveEventBus events, plus a paired post and observe helper
 * for the back-to-home event, so sender and receivers share one key and one Boolean payload.
 */
package com.nordaria.taiyibao.comm.msg;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * <pre>
 * 方便管理所有的 事件event
 * </pre>
 */
public class EventConstants {

    /**
     * 切换当前联系人
     */
    public static final String EVENT_CHANGE_CARD = "event_change_card";

    /**
     * 将App切换到首页
     */
    public static final String EVENT_BACK_HOME = "event_back_home";

    /**
     * Posts true on the back-to-home key, which reaches every observer added through addHotToHome.
     */
    public static void sendHotToHome() {
        LiveEventBus.get(EVENT_BACK_HOME).post(true);
    }

    public static void addHotToHome(LifecycleOwner owner, Observer<Boolean> observer) {
        LiveEventBus.get(EVENT_BACK_HOME, Boolean.class).observe(owner, observer);
    }

    /**
     * 接收到推送消息提醒
     */
    public static final String EVENT_PUSH_MSG_NOTIFY = "event_message_notify";

}
