package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.personal.address.AddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Overseas drugs: the partner's H5 shop asks the app (jsCallClient) for an address and to pay its order. */
@RunWith(RobolectricTestRunner.class)
public class OverseasDrugsTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), HomeActivity.class));
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    /** Lets the screens' requests finish, so that none answers into the next test. */
    @After
    public void tearDown() {
        driver.settle().finishAll();
    }

    /** What the H5 page does: calls a method of the object the app added as jsCallClient. */
    private void page(Object bridge, String method, String arg) throws Exception {
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
    }

    @Test
    public void theShopPageGetsAnAddressAndItsOrderIsPaidWithTheSmsCode() throws Exception {
        driver.start(new Intent(AppDriver.app(), OverseasPurchasingMedicineActivity.class)
                .putExtra("name", "海外购药").putExtra("Url", driver.backend.url() + "h5/JJSC"));
        WebView web = driver.current().findViewById(R.id.wb_opm);
        Object bridge = shadowOf(web).getJavascriptInterface("jsCallClient");

        // the page asks for an address: the address book opens, the user picks one, the page gets it
        page(bridge, "aikang_go_to_adress", "");
        driver.settle();
        assertEquals(AddressActivity.class, driver.current().getClass());
        RecyclerView addresses = driver.current().findViewById(R.id.rv_my_address);
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(OverseasPurchasingMedicineActivity.class, driver.current().getClass());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().startsWith("userAddress("));

        // the page submits its order: the stand-in creates it, the pay dialog asks for the code
        page(bridge, "aikang_submitOrder", "{\"orderAmt\":128.0,\"goods\":\"示例进口药\"}");
        driver.settle();
        driver.clickText("获取");
        driver.type(R.id.et_capture, "000000").clickText("确认支付");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith("验证码错误"));
        assertEquals("AK100001", driver.backend.last("order/payAKGBOrder").param("orderId"));

        // the dialog comes back for another try: the code sent to the user's mobile pays the order
        driver.type(R.id.et_capture, driver.backend.sentCode("13800000001")).clickText("确认支付");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith("支付成功"));
        assertTrue(driver.current() == null || driver.current().getClass() != OverseasPurchasingMedicineActivity.class);
    }

    @Test
    public void anImagePickedForTheShopPagePopsNoPayDialog() {
        driver.start(new Intent(AppDriver.app(), OverseasPurchasingMedicineActivity.class)
                .putExtra("name", "海外购药").putExtra("Url", driver.backend.url() + "h5/JJSC"));
        WebView web = driver.current().findViewById(R.id.wb_opm);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> { }, null);
        android.app.Activity screen = driver.current();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri image = android.net.Uri.fromFile(new java.io.File(AppDriver.app().getCacheDir(), "prescription.jpg"));
        shadowOf(screen).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(image));
        driver.settle();
        assertEquals(OverseasPurchasingMedicineActivity.class, driver.current().getClass());
        org.junit.Assert.assertFalse(driver.screen(), driver.shows("确认支付"));
    }
}
