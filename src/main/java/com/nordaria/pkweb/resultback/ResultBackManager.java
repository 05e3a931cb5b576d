/*
 * Registration side of the result dispatcher: adds, removes and clears activity-result and
 * permission observers.
 */
package com.nordaria.pkweb.resultback;

import com.nordaria.pkweb.core.IPermissionBack;

public interface ResultBackManager {
    void clear();

    void registerCallBack(IResultBack observer);

    void registerPermissionBack(IPermissionBack observer);

    void unregisterCallBack(IResultBack observer);
}
