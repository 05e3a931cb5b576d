/*
 * Opens the partner exam centre's order screens, its booking web page and overseas medical
 * directly by intent after logging in, and drives them through the backend. open dismisses every
 * dialog still shown before it starts the screen, so topDialog refers to the new screen's dialog,
 * and tearDown finishes all screens after each test. The booking tests call the web view's chrome
 * client and JavaScript bridge themselves. They use reflection to build the JsResult and
 * JsPromptResult objects those calls take, whose ResultReceiver proxy records each answer.
 */
package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The partner exam centre's (AKGB) order screens and overseas medical, each opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class AkgbOverseasTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
    }

    @After
    public void tearDown() {
        // Settling and then finishing every screen keeps this test's screens out of the next one.
        driver.settle().finishAll();
    }

    private AppDriver open(Intent intent) {
        // Leftover dialogs from earlier screens are dismissed, so they cannot cover the new screen
        // or be taken for its dialog.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        return driver.start(intent);
    }

    private static Intent intentOf(Class<? extends Activity> screen) {
        return new Intent(AppDriver.app(), screen);
    }

    @Test
    public void overseasMedicalListsTheServicesAndOpensOne() {
        open(intentOf(OverseasActivity.class));
        RecyclerView list = driver.current().findViewById(R.id.rv_overseas);
        // The backend returns two overseas services.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(driver.screen(), driver.shows("海外医疗") && driver.shows("海外就医咨询") && driver.shows("海外第二诊疗意见"));

        // The first row's click opens a WebActivity, whose last loaded URL is checked below.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(WebActivity.class, driver.current().getClass());
        WebView web = driver.current().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("h5/HWYL1"));
    }

    @Test
    public void anUnpaidExamCentreOrderIsPaidWithTheSmsCodeFromItsDetails() {
        // the home loads the user's mobile, which the pay dialog sends the code to
        open(intentOf(com.nordaria.taiyibao.home.HomeActivity.class));
        // The home screen opened just before has already loaded the mobile that the pay dialog
        // sends its code to.
        open(intentOf(AKGBOrderActivity.class));
        RecyclerView orders = driver.current().findViewById(R.id.rv_akgb_order);
        assertEquals(2, orders.getAdapter().getItemCount());
        assertTrue(driver.screen(), driver.shows("爱康国宾入职体检套餐") && driver.shows("未支付") && driver.shows("已支付"));

        // Row 0 is the unpaid order; its detail button opens that order's detail.
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_detail).performClick();
        driver.settle();
        assertEquals(AKGBOrderDetailActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("订单号：AKGB20261201001") && driver.shows("未支付"));

        // 立即支付 → the pay dialog: 取消 closes it; 确认支付 without a code is refused
        driver.clickText("立即支付").clickText("取消");
        assertTrue(driver.screen(), !driver.shows("确认支付"));
        driver.clickText("立即支付").clickText("确认支付");
        // endsWith ignores the app's prefix on the toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("请输入验证码"));

        // 获取 sends the code to the user's mobile; a wrong code is refused
        driver.clickText("获取");
        driver.type(R.id.et_capture, "000000").clickText("确认支付");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("验证码错误"));
        // The refused attempt still reached the backend, carrying order id 3001.
        assertEquals("3001", driver.backend.last("order/payAKGBOrder").param("orderId"));

        // the dialog is back: the sent code pays the order
        driver.type(R.id.et_capture, driver.backend.sentCode("13800000001")).clickText("确认支付");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("支付成功"));
        // After payment, the detail reads 已支付 and no longer offers 立即支付.
        assertTrue(driver.screen(), driver.shows("已支付") && !driver.shows("立即支付"));

        // back on the list, the order reads 已支付
        driver.current().finish();
        driver.settle();
        assertEquals(AKGBOrderActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), !driver.shows("未支付"));
    }

    @Test
    public void aUserWithoutAMobileIsAskedToBindOneBeforePaying() {
        // An empty mobile makes 立即支付 ask for binding instead of showing the pay dialog.
        driver.backend.user("880100000001").getAsJsonObject("person").addProperty("personMobile1", "");
        open(intentOf(com.nordaria.taiyibao.home.HomeActivity.class));
        open(intentOf(AKGBOrderActivity.class));
        RecyclerView orders = driver.current().findViewById(R.id.rv_akgb_order);
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_detail).performClick();
        driver.settle().clickText("立即支付");
        assertTrue(driver.screen(), driver.shows("请您先绑定手机号!") && !driver.shows("确认支付"));

        ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // The alert's positive button opens the mobile rebinding screen.
        assertEquals(com.nordaria.taiyibao.personal.setting.ReviseTelActivity.class, driver.current().getClass());
    }

    @Test
    public void theBookingPageAlertsAndItsOrderIsPaidWithTheSmsCode() throws Exception {
        open(intentOf(com.nordaria.taiyibao.home.HomeActivity.class));
        open(intentOf(AppointmentAKGBActivity.class).putExtra("Url", driver.backend.url() + "h5/TJYY"));
        WebView web = driver.current().findViewById(R.id.wv_appointment_akgb);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("h5/TJYY"));

        // the page's alert (before any pay dialog) shows as the screen's dialog; OK settles it
        boolean[] confirmed = {false};
        // The JsResult constructor needs an internal ResultReceiver, so a proxy stands in that
        // sets confirmed when the result completes.
        Object receiver = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Class.forName("android.webkit.JsResult$ResultReceiver")}, (proxy, method, args) -> {
                    if (method.getName().equals("onJsResultComplete")) confirmed[0] = true;
                    return null;
                });
        // The constructor is not public, so it is looked up by the receiver's interface type and
        // opened with setAccessible.
        java.lang.reflect.Constructor<?> make = android.webkit.JsResult.class.getDeclaredConstructor(receiver.getClass().getInterfaces()[0]);
        make.setAccessible(true);
        // Calling the chrome client's onJsAlert directly has the same effect as the page raising
        // an alert.
        shadowOf(web).getWebChromeClient().onJsAlert(web, web.getUrl(), "请选择体检日期", (android.webkit.JsResult) make.newInstance(receiver));
        assertTrue(driver.screen(), driver.shows("请选择体检日期"));
        ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // Pressing OK confirms the JsResult, which reaches the proxy's onJsResultComplete.
        assertTrue(confirmed[0]);

        // the page submits its order: created at the stand-in, paid with the code sent to the mobile
        Object bridge = shadowOf(web).getJavascriptInterface("jsCallClient");
        // The bridge method is found by name and opened with setAccessible before it is invoked,
        // as the page would call it.
        java.lang.reflect.Method submit = bridge.getClass().getMethod("aikang_submitOrder", String.class);
        submit.setAccessible(true);
        // The JSON order is created at the backend, which opens the pay dialog for it.
        submit.invoke(bridge, "{\"orderAmt\":399.0,\"goods\":\"入职体检\"}");
        driver.settle().clickText("获取");
        driver.type(R.id.et_capture, driver.backend.sentCode("13800000001")).clickText("确认支付");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("支付成功"));
        // The paid order id is the one the backend gave the created order.
        assertEquals("AK100001", driver.backend.last("order/payAKGBOrder").param("orderId"));
        // After paying, the booking screen is no longer on top, or no screen is.
        assertTrue(driver.current() == null || driver.current().getClass() != AppointmentAKGBActivity.class);
    }

    @Test
    public void aPromptOnTheBookingPageIsAnsweredAndItsNextConfirmShowsAndIsAnswered() throws Exception {
        open(intentOf(AppointmentAKGBActivity.class).putExtra("Url", driver.backend.url() + "h5/TJYY"));
        WebView web = driver.current().findViewById(R.id.wv_appointment_akgb);
        // The prompt and the confirm share one receiver, so answered counts both answers.
        int[] answered = {0};
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {receiverType},
                (proxy, method, args) -> {
                    if (method.getName().equals("onJsResultComplete")) answered[0]++;
                    return null;
                });
        java.lang.reflect.Constructor<android.webkit.JsPromptResult> prompt = android.webkit.JsPromptResult.class.getDeclaredConstructor(receiverType);
        prompt.setAccessible(true);
        java.lang.reflect.Constructor<android.webkit.JsResult> confirm = android.webkit.JsResult.class.getDeclaredConstructor(receiverType);
        confirm.setAccessible(true);

        // the page asks for the number of people, then asks to confirm the booking
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), "请输入体检人数", "", prompt.newInstance(receiver));
        ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        shadowOf(web).getWebChromeClient().onJsConfirm(web, web.getUrl(), "确认提交预约?", confirm.newInstance(receiver));
        assertTrue(driver.screen(), driver.shows("确认提交预约?"));
        ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // One answer for the prompt and one for the confirm make 2.
        assertEquals(2, answered[0]);
    }
}
