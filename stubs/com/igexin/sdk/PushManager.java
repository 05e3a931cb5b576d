/* Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not served by any registry). There is no push
 * server: initialize turns push on and gives this install a client id (made once, kept in the stand-in's own
 * SharedPreferences); registerPushIntentService names the app's GTIntentService subclass, which then gets the client
 * id and the online state; receiveStandInMessage hands it a pass-through message as the server would; stopService
 * turns push off (no more deliveries, getClientid answers null). */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private boolean on;
    private String clientId;
    private GTIntentService intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userPushService) {
        appContext = context.getApplicationContext();
        GTServiceManager.context = appContext;
        SharedPreferences sp = appContext.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        clientId = sp.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", clientId).apply();
        }
        if (!on) {
            on = true;
            announce();
        }
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            intentService = serviceClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + serviceClass.getName(), e);
        }
        intentService.bind(context.getApplicationContext());
        announce();
    }

    public String getClientid(Context context) {
        return on ? clientId : null;
    }

    public void stopService(Context context) {
        on = false;
        post(service -> service.onReceiveOnlineState(appContext, false));
    }

    /** Stand-in control: the push server sends this pass-through payload; false when push is off or no service is registered. */
    public boolean receiveStandInMessage(byte[] payload) {
        if (!on || intentService == null) {
            return false;
        }
        final GTTransmitMessage message = new GTTransmitMessage(payload);
        post(service -> service.onReceiveMessageData(appContext, message));
        return true;
    }

    private void announce() {
        if (!on || intentService == null) {
            return;
        }
        final String cid = clientId;
        post(service -> {
            service.onReceiveServicePid(appContext, Process.myPid());
            service.onReceiveClientId(appContext, cid);
            service.onReceiveOnlineState(appContext, true);
        });
    }

    private interface Delivery {
        void to(GTIntentService service);
    }

    private void post(final Delivery delivery) {
        final GTIntentService service = intentService;
        if (service != null) {
            handler.post(() -> delivery.to(service));
        }
    }
}
