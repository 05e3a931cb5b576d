package com.nordaria.taiyibao.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.utils.ToastUtil;

/**
 * Handles the login-timeout local broadcast (HTTP 401) on the page that is in front: it tells the
 * user and sends them to login the way a logout does, through HomeActivity's "gotoLogin" extra.
 * The receiver is registered only between onStart and onStop, so only the started page reacts,
 * and each page reacts once.
 */
public class LoginTimeoutHandler extends BaseLifecycleComponent {
    private final AppCompatActivity activity;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gotoLogin();
        }
    };
    private boolean handled;

    public LoginTimeoutHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(receiver, new IntentFilter(Constants.LOGIN_TIMEOUT_BROADCAST));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    private void gotoLogin() {
        // Several requests can fail with 401 at once; the first one leads to login.
        if (handled || !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        handled = true;
        ToastUtil.show("登录超时，请重新登录");
        // Named, not referenced: the base classes do not depend on the screens.
        Intent intent = new Intent().setClassName(activity, "com.nordaria.taiyibao.home.HomeActivity")
                .putExtra("gotoLogin", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
