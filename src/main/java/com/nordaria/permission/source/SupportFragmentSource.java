/*
 * Lets a support-library Fragment act as a permission Source: getContext reads the fragment's
 * context, which is null while the fragment is detached, and startPermission forwards to a
 * permissions fragment obtained from the Source base.
 */
package com.nordaria.permission.source;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class SupportFragmentSource extends Source {

    private final Fragment fragment;

    public SupportFragmentSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }

    @Override
    public void startPermission(String requestCode, String... permissions) {
        // The shared PermissionFragment is hosted on this fragment's child FragmentManager.
        getPermissionsFragment(fragment.getChildFragmentManager()).requestPermissions(permissions, requestCode);
    }
}
