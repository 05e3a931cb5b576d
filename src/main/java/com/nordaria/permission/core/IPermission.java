/*
 * Contract for a pending permission request that is notified when a request step returns.
 */
package com.nordaria.permission.core;

public interface IPermission {
    void onRequestPermissionsResult();
}
