/*
 * Callback receiving a permission request's code, permissions and parallel grant results.
 */
package com.nordaria.pkweb.core;

public interface IPermissionBack {

    void onRequestPermissionsResult(int requestCode, String[] permissions,
                                    int[] grantResults);
}
