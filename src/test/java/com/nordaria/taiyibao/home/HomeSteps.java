package com.nordaria.taiyibao.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;

/** Steps the home part's tests share: the first run's way to the home screen, a tap on a row by its text. */
public final class HomeSteps {

    private HomeSteps() {
    }

    /** Taps the shown text where the user would: the nearest view that takes clicks, e.g. a list row. */
    public static void tap(AppDriver driver, View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on\n" + driver.screen());
        press(v);
        driver.settle();
    }

    /** Clicks the view or its nearest ancestor that takes clicks, and runs what the click posted. */
    public static void press(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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
