/*
 * Builds Intents for system settings pages about this app, each keyed by the app's package name.
 * The notification and unknown-sources pages are used from Android O on; on older versions both
 * methods fall back to the app details page from getSettingIntent.
 */
package com.nordaria.permission.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Intents of the system pages: app details, notification settings and "install unknown apps".
 */
public final class PermissionsPageManager {

    private PermissionsPageManager() {
    }

    public static Intent getSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details page identifies the app by this Uri, with PACK_TAG as scheme and the package
        // name as its specific part.
        intent.setData(Uri.fromParts(PermissionsPage.PACK_TAG, context.getPackageName(), null));
        return intent;
    }

    public static Intent getNotificationIntent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            return intent;
        }
        return getSettingIntent(context);
    }

    public static Intent getInstallIntent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.fromParts(PermissionsPage.PACK_TAG, context.getPackageName(), null));
        }
        return getSettingIntent(context);
    }
}
