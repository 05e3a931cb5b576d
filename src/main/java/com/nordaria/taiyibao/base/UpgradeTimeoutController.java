/*
 * Shows a forced-upgrade prompt whenever a local VERSION_UPDATE_BROADCAST arrives while the host
 * is started. onStart registers the inner receiver with LocalBroadcastManager and onStop
 * unregisters it, so the two calls must stay paired. The receiver calls showUpgradeDialog, which
 * builds one CommonDialog on first use and reuses it afterwards. The dialog's single button hands
 * off to DownloadProgressDialog to fetch the new version.
 */
package com.nordaria.taiyibao.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.update.DownloadProgressDialog;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.widget.CommonDialog;

public class UpgradeTimeoutController extends BaseLifecycleComponent {
    private final Activity context;
    private final UpgradeTimeoutReceiver receiver;
    private CommonDialog dialog;
    private final LifecycleOwner owner;

    /**
     * The owner's lifecycle, not the activity itself, decides whether the dialog may be shown, so
     * both are kept.
     */
    public UpgradeTimeoutController(Activity context, LifecycleOwner owner) {
        this.context = context;
        receiver = new UpgradeTimeoutReceiver();
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerTimeoutReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterTimeoutReceiver();
    }

    /*----------------- receiver of upgrade -----------------*/

    private class UpgradeTimeoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            showUpgradeDialog();
        }
    }

    /**
     * Only the action sent by Constants.sendBroadcast(VERSION_UPDATE_BROADCAST) matches, and
     * because the manager is local, broadcasts from other apps never reach this receiver.
     */
    private BroadcastReceiver registerTimeoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.VERSION_UPDATE_BROADCAST);
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, filter);
        return receiver;
    }

    private void showUpgradeDialog() {
        // Ignores a broadcast delivered after the owner dropped below STARTED, so the prompt only
        // appears while the screen is visible.
        if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        // Created lazily once; later broadcasts reuse the same instance instead of stacking
        // dialogs.
        if (null == dialog) {
            dialog = DialogUtil.showSingleCustomDialog(this.context, "提示", "您的太医保需升级方可正常使用", "立即升级", this::startDownload);
            // Outside taps cannot dismiss it, so the user has to take the upgrade button.
            dialog.setCanceledOnTouchOutside(false);
        }
        // Repeated broadcasts while the dialog is already visible do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void startDownload(View view) {
        // Runs on the dialog button click, ignoring the View argument, and starts the download UI
        // on the held activity.
        DownloadProgressDialog.start(context, "");
    }

    private void unregisterTimeoutReceiver() {
        if (null != context && null != receiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
