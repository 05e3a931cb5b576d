/* Stand-in for the one-click login SDK's com.chuanglan.shanyan_sdk.OneKeyLoginManager (not served by any registry).
 * There is no carrier: openLoginAuth answers 1023 "no carrier number" unless a number was set with
 * setStandInNumber; then it opens the stand-in authorisation page (view.OneKeyLoginActivity) showing that number
 * masked, and the login button answers 1000 with {"token": <the number>} once the agreement box is ticked. All
 * answers come on the main thread. */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.OneKeyLoginActivity;

public class OneKeyLoginManager {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_CANCEL = 1011;
    public static final int CODE_NO_NUMBER = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private String number;
    public ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder().build();
    public ActionListener actionListener;
    public OnClickPrivacyListener privacyListener;
    public LoginActivityStatusListener statusListener;
    public OneKeyLoginListener loginListener;
    public OneKeyLoginActivity page;
    public boolean checkBoxValue;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in control: the phone number the carrier would give (null: none); the page's token is this number. */
    public void setStandInNumber(Context context, String phoneNumber) {
        appContext = context.getApplicationContext();
        number = phoneNumber;
    }

    public String getStandInNumber() {
        return number;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        uiConfig = portrait != null ? portrait : new ShanYanUIConfig.Builder().build();
        checkBoxValue = uiConfig.privacyState;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setPrivacyOnClickListener(OnClickPrivacyListener listener) {
        privacyListener = listener;
    }

    public void setLoginActivityStatusListener(LoginActivityStatusListener listener) {
        statusListener = listener;
    }

    public void openLoginAuth(boolean finishOnLogin, final OpenLoginAuthListener openListener, OneKeyLoginListener listener) {
        loginListener = listener;
        if (number == null || number.isEmpty()) {
            handler.post(() -> openListener.getOpenLoginAuthStatus(CODE_NO_NUMBER,
                    "{\"innerCode\":" + CODE_NO_NUMBER + ",\"innerDesc\":\"no carrier number available\"}"));
            return;
        }
        appContext.startActivity(new Intent(appContext, OneKeyLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        handler.post(() -> openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "{\"innerCode\":0,\"innerDesc\":\"page opened\"}"));
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
        if (page != null) {
            page.showChecked(checked);
        }
    }

    public void setLoadingVisibility(boolean visible) {
        if (page != null) {
            page.showLoading(visible);
        }
    }

    public void finishAuthActivity() {
        if (page != null) {
            page.finish();
        }
    }

    public void removeAllListener() {
        actionListener = null;
        privacyListener = null;
        statusListener = null;
        loginListener = null;
    }
}
