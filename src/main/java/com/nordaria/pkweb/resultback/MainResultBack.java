/*
 * Fans activity and permission results out to observers kept in two lists. An activity result goes
 * to each observer in registration order until one returns true, and that true is passed back to
 * the caller. A permission result reaches every permission observer. clear empties both lists at
 * once.
 */
package com.nordaria.pkweb.resultback;

import android.content.Intent;
import android.os.Bundle;

import com.nordaria.pkweb.core.IPermissionBack;

import java.util.ArrayList;
import java.util.List;

public class MainResultBack implements IResultBack,ResultBackManager {

    private List<IResultBack> mResultBackObservers;
    private List<IPermissionBack>mPermissionBack;

    public MainResultBack() {
        mResultBackObservers = new ArrayList<>();
        mPermissionBack = new ArrayList<>();
    }

    public void clear() {
        mResultBackObservers.clear();
        mPermissionBack.clear();
    }

    /**
     * Returns false when no observer claims the result, including when none are registered.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, Bundle bundle) {
        synchronized (mResultBackObservers) {
            for (IResultBack mResultBackObserver : mResultBackObservers) {
                if (mResultBackObserver.onActivityResult(requestCode, resultCode, data, bundle)) {
                    return true;
                }
            }
        }

        return false;
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        synchronized (mPermissionBack) {
            for (IPermissionBack permissionBack : mPermissionBack) {
                permissionBack.onRequestPermissionsResult(requestCode,permissions,grantResults);
            }
        }
    }

    @Override
    public void registerCallBack(IResultBack observer) {
        // Unlike registerPermissionBack, there is no null or duplicate check here, so an observer
        // added twice is asked twice.
        mResultBackObservers.add(observer);

    }

    @Override
    public void registerPermissionBack(IPermissionBack observer) {
        if (observer != null && !mPermissionBack.contains(observer)) {
            mPermissionBack.add(observer);
        }
    }

    @Override
    public void unregisterCallBack(IResultBack observer) {
        mResultBackObservers.remove(observer);
    }

    /**
     * Not declared in ResultBackManager, so callers need the MainResultBack type to reach it.
     */
    public void unregisterPermissionBack(IPermissionBack observer) {
        if (observer != null && mPermissionBack.contains(observer)) {
            mPermissionBack.remove(observer);
        }
    }
}
