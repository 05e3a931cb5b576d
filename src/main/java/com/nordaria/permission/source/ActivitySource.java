/*
 * Source backed by a FragmentActivity that sends runtime permission requests through the
 * activity's shared, tag-keyed PermissionFragment.
 */
package com.nordaria.permission.source;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class ActivitySource extends Source {

    private final FragmentActivity context;

    public ActivitySource(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startPermission(String requestCode, String... permissions) {
        // The fragment is found or added on the activity's support FragmentManager and then
        // receives both the permissions and the request code.
        getPermissionsFragment(context.getSupportFragmentManager()).requestPermissions(permissions, requestCode);
    }
}
