package com.galmenix.android.sdk.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.home.HomeActTest;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's user menu opens the settings; the membership row only reads, the others open
 * their pages (orders, addresses, records) and the activation page for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = HomeActTest.openAgreedHome();
        shadowOf(driver.current()).clickMenuItem(R.id.user);
        driver.settle().until("the settings rows", () -> driver.shows("家庭医生会员") && driver.shows("地址管理"));
    }

    /** Taps the row, and gives the page that the SDK's browser loads for it. */
    private String page(String row) {
        driver.tapText(row);
        assertEquals(HHBrowserAct.class, driver.current().getClass());
        String url = shadowOf((WebView) driver.view(R.id.webView)).getLastLoadedUrl();
        driver.current().finish();
        driver.settle();
        return url;
    }

    @Test
    public void rowsOpenTheirPagesForTheUser() {
        driver.tapText("会员有效期");
        assertEquals(SettingAct.class, driver.current().getClass());
        String base = driver.backend.url() + "hhsdk/h5/";
        for (String[] row : new String[][]{{"我的订单", "orders"}, {"地址管理", "address"}, {"档案库", "medic"},
                {"激活码激活", "activate"}}) {
            String url = page(row[0]);
            assertTrue(url, url.startsWith(base + row[1] + "?sdkProductId=10186") && url.endsWith("userToken=u-token-1"));
        }
    }
}
