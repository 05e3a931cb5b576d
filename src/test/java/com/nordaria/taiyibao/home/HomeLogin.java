package com.nordaria.taiyibao.home;

import android.widget.CheckBox;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;

/** The first run's way to the home screen: agree, log in by card number and password, as the first run reaches it. */
public final class HomeLogin {

    private HomeLogin() {
    }

    public static AppDriver toHome(AppDriver driver, String card, String password) {
        // a fresh process: no dialog of an earlier run waits in the app-wide queue
        DialogManager.get().clear();
        driver.launch().click(R.id.btn_positive);
        driver.click(R.id.login_way_enter).clickText("卡号登录");
        driver.type(R.id.login_username_et, card).type(R.id.login_pwd_et, password);
        ((CheckBox) driver.view(R.id.login_agreement_cb)).setChecked(true);
        driver.click(R.id.login_now);
        return driver;
    }
}
