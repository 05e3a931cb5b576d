/*
 * Runs the system multiple-permission request from inside a host fragment and reports back to the
 * request registered under a key in PermissionManager. requestPermissions stores the key before
 * launching. The key is saved and restored with instance state, so a result delivered after
 * recreation still finds its request. The result map is only logged, because the registered
 * IPermission works out the grants itself.
 */
package com.nordaria.permission.core;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.nordaria.permission.PermissionManager;
import com.nordaria.utils.PKLogUtil;

import java.util.Map;

public class PermissionFragment extends Fragment {

    private static final String STATE_KEY = "permission_fragment_key";

    private String mKey;

    //普通权限申请
    private final ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    PKLogUtil.d("PermissionFragment", "fragment请求权限返回：" + result);
                    // A null lookup, such as for a request that has already finished, is ignored.
                    IPermission iPermission = PermissionManager.getValue(mKey);
                    if (iPermission != null) {
                        iPermission.onRequestPermissionsResult();
                    }
                }
            });

    public static PermissionFragment newInstance() {
        return new PermissionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mKey = savedInstanceState.getString(STATE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_KEY, mKey);
    }

    //申请权限
    public void requestPermissions(String[] permissions, String key) {
        // The key is stored before launch so the result callback can resolve it.
        this.mKey = key;
        requestPermissionLauncher.launch(permissions);
    }
}
