/*
 * Receives an explicit broadcast that carries an APK file path and passes that file to
 * IntentUtil.installApk. getIntent builds the matching Intent. It sets the action, targets this
 * receiver class directly, and stores the path under the "apkFilePath" extra, which onReceive
 * reads back.
 */
package com.nordaria.taiyibao.comm.update;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.io.File;

public class InstallBroadcast extends BroadcastReceiver {

    public static Intent getIntent(Context context, String apkFilePath) {
        Intent intent = new Intent("com.nordaria.taiyibao.broadcast_version_install");
        ComponentName componentName = new ComponentName(context, InstallBroadcast.class);
        intent.setComponent(componentName);
        intent.putExtra("apkFilePath", apkFilePath);
        return intent;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        PKLogUtil.d("InstallBroadcast", "onReceive----");
        String apkFilePath = "";
        if (intent != null) {
            apkFilePath = intent.getStringExtra("apkFilePath");
        }
        // A null intent leaves the path at its initial value and reaches this same check. When
        // StringUtil.isNull reports no path, an error is logged and nothing is installed.
        if (StringUtil.isNull(apkFilePath)) {
            PKLogUtil.e("InstallBroadcast", "接收到的文件路径是空的");
        } else {
            File file = new File(apkFilePath);

            // Installation uses the application context from CoreUtil, not the context passed to
            // the receiver.
            IntentUtil.installApk(CoreUtil.getApp(), file);
        }
    }
}
