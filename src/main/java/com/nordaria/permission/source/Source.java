/*
 * Base for the place where a request starts. It supplies a context, which may be null, and a way
 * to start runtime permission requests. The getPermissionsFragment helper finds the
 * PermissionFragment stored under TAG, or adds one, and makes sure it is attached before it is
 * returned.
 */
package com.nordaria.permission.source;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nordaria.permission.core.PermissionFragment;

public abstract class Source {

    protected static final String TAG = "PKPermissionFragment";

    @Nullable
    public abstract Context getContext();

    public abstract void startPermission(String requestCode, String... permissions);

    public PermissionFragment getPermissionsFragment(FragmentManager manager) {
        // Looking the fragment up by TAG means repeated calls on the same manager reuse one
        // instance.
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(TAG);
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (fragment == null) {
            fragment = PermissionFragment.newInstance();
            fragmentTransaction.add(fragment, TAG);
        }
        // commitAllowingStateLoss lets the commit go through even after state is saved, and
        // executePendingTransactions runs it at once so the fragment is attached when it is
        // returned.
        fragmentTransaction.show(fragment).commitAllowingStateLoss();
        manager.executePendingTransactions();
        return fragment;
    }
}
