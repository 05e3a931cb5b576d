package com.nordaria.permission.source;

import android.content.Context;

import com.nordaria.permission.core.PermissionActivity;

/**
 * A plain Context has no FragmentManager, so the request runs in the invisible PermissionActivity.
 */
public class ContextSource extends Source {

    private final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startPermission(String requestCode, String... permissions) {
        PermissionActivity.start(context, permissions, requestCode);
    }
}
