/* Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMMessageManager (part of the IM stand-in, see V2TIMManager):
 * the message listeners and the read marks of received messages. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();
    final List<V2TIMMessage> received = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Read marks change only the received messages this stub keeps in the process, with no server
     * call, unlike Tencent IM, which reports them to its server.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        for (V2TIMMessage message : received) {
            if (message.getUserID().equals(userID)) {
                message.read = true;
            }
        }
        manager.post(callback::onSuccess);
    }
}
