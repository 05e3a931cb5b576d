package com.nordaria.permission.listener;

import java.util.List;

/**
 * Result of a permission request: the granted list, or the denied list (second list may be null).
 */
public interface PermissionCallback {

    void onGranted(List<String> permissions);

    void onDenied(List<String> permissionDenied, List<String> notifyAgain);
}
