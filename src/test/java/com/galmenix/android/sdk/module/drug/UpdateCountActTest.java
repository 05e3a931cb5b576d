package com.galmenix.android.sdk.module.drug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.card.CardManagerTest;
import com.nordaria.taiyibao.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import backend.Backend;

/**
 * The drug card of the message home (two boxes from the partner shop) → authorise → the
 * count screen → confirm: the stand-in keeps the count, the shop page opens in the SDK's browser
 * with the order's drugs.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCountActTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = CardManagerTest.openHome();
        CardManagerTest.card(driver, "布洛芬缓释胶囊").findViewById(R.id.main_content).performClick();
        assertTrue(driver.settle().shows("购买药品需授权将本次药品订单（药品、数量和订单号）提供给合作药店"));
        driver.clickText("同意");
        assertEquals(UpdateCountAct.class, driver.current().getClass());
    }

    @Test
    public void confirmedCountOpensTheShop() throws Exception {
        assertTrue(driver.screen(), driver.shows("2件 立即购买"));
        assertEquals("修改数量", driver.<Toolbar>view(R.id.toolbar).getTitle().toString());
        driver.view(R.id.add_btn).performClick();
        // the home comes back and the shop opens over it
        Intent shop = CardManagerTest.asked(HHBrowserAct.class);
        Backend.Received update = driver.backend.last("hhsdk/drug/order/updateDrugCount");
        assertEquals("2", update.param("drugCount"));
        assertEquals("D7001", update.param("drugOrderId"));
        assertEquals("12", update.param("informationId"));
        String url = URLDecoder.decode(shop.getStringExtra("HH.URL"), "UTF-8");
        assertTrue(url, url.startsWith("https://h5.ele.me/newretail/p/hehuan/?drug="));
        assertTrue(url, url.contains("\"drugList\":[[\"E-IBU-24\",2]],\"outId\":\"100001_D7001\",\"storeId\":\"S-301\""));
    }

    @Test
    public void refusedCountStaysWithTheServersMessage() throws Exception {
        // the card deleted meanwhile (on another device): the stand-in no longer holds its order
        try (InputStream in = new URL(driver.backend.url() + "hhsdk/informationFlow/del?id=12&userToken=u-token-1").openStream()) {
            in.read();
        }
        driver.click(R.id.add_btn);
        assertEquals("药品订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(UpdateCountAct.class, driver.current().getClass());
    }
}
