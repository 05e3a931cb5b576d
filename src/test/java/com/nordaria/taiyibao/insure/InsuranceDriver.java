package com.nordaria.taiyibao.insure;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.login.LoginActivity;

import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** What the insurance screen tests share: a card login through the login screen, the stand-in's state. */
public final class InsuranceDriver {

    private InsuranceDriver() {
    }

    /** Logs in with card and password on the login screen, as a user does; ends on the home screen. */
    public static void logIn(AppDriver driver, String card, String password) {
        LoginActivity.startOneClick(AppDriver.app());
        driver.settle().click(R.id.login_way_enter).clickText("卡号登录");
        driver.type(R.id.login_username_et, card).type(R.id.login_pwd_et, password);
        driver.click(R.id.login_agreement_cb).click(R.id.login_now);
        assertEquals(driver.screen(), HomeActivity.class, driver.current().getClass());
        if (AppDriver.topDialog() != null) AppDriver.topDialog().dismiss();
    }

    /** The stand-in's live state (reset before each test), for a test to set a case up. */
    public static JsonObject seed(Backend backend) {
        try {
            java.lang.reflect.Field f = Backend.class.getDeclaredField("seed");
            f.setAccessible(true);
            return (JsonObject) f.get(backend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the list row (the RecyclerView's child) that shows this text. */
    public static void clickRow(AppDriver driver, String text) {
        clickRow(driver, driver.root(), text);
    }

    /** Taps the row showing this text in the given list (or under the given view). */
    public static void clickRow(AppDriver driver, android.view.View within, String text) {
        android.view.View v = find(within, text);
        if (v == null) throw new AssertionError("no row \"" + text + "\" on\n" + driver.screen());
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        v.performClick();
        driver.settle();
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws a stroke on a signature pad, as a finger would. */
    public static void sign(AppDriver driver, int padId) {
        android.view.View pad = driver.view(padId);
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 60, 20, 0));
        driver.settle();
    }

    /** Answers the gallery the image picker opened with a new picture of this name. */
    public static void pickFromGallery(AppDriver driver, String name) {
        android.app.Activity proxy = driver.current();
        android.content.Intent gallery = org.robolectric.Shadows.shadowOf(proxy).getNextStartedActivityForResult().intent;
        java.io.File file = new java.io.File(proxy.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.RGB_565).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.Shadows.shadowOf(proxy).receiveResult(gallery, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        driver.settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }
}
