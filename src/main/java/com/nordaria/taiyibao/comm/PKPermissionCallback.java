/*
 * Base permission callback that reacts to a denial with a dialog offering to ask again. onDenied
 * turns the denied permissions into readable names and shows them in a CommonDialog. On confirm it
 * re-requests the same list through PKPermission with this object as the callback, so a second
 * denial opens the dialog again.
 */
package com.nordaria.taiyibao.comm;

import android.app.Activity;

import com.nordaria.permission.PKPermission;
import com.nordaria.permission.PermissionConstants;
import com.nordaria.permission.listener.PermissionCallback;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.utils.ListUtil;

import java.util.Arrays;
import java.util.List;

public abstract class PKPermissionCallback implements PermissionCallback {
    private final Activity activity;

    public PKPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passing this as the callback routes the new result back into this same object.
     */
    private void requestAgain(List<String> permissions) {
        PKPermission.with(activity)
                .permission(permissions.toArray(new String[]{}))
                .callback(this)
                .request();
    }

    @Override
    public void onDenied(final List<String> permissionDenied, List<String> notifyAgain) {
        if (null == activity) return;
        if (ListUtil.isNotEmpty(permissionDenied)) {
            String text = "";
            List<String> texts = PermissionConstants.transformText(activity, permissionDenied);
            if (ListUtil.isNotEmpty(texts)) {
                // Arrays.toString brackets and comma-joins the names, e.g. ["A","B"] gives "[A,
                // B]", so the message reads "[A, B]权限被拒绝"; if no names come back the prefix is
                // empty.
                text = Arrays.toString(texts.toArray(new String[]{}));
            }

            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle("提示");
            dialog.setMessage(text + "权限被拒绝");
            dialog.setOnClickBottomListener(new CommonDialog.DialogClickListener() {
                @Override
                public void onNegtiveClick() {
                    // Cancel only closes the dialog; nothing is re-requested.
                    dialog.dismiss();
                }

                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    requestAgain(permissionDenied);
                }
            });
            dialog.show();
        }
    }
}
