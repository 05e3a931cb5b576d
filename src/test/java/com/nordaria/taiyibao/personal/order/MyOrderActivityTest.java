package com.nordaria.taiyibao.personal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders from the mine tab (partner orders, health orders) and the two order screens opened by their intents. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.loginToHome("13800000001").click(R.id.ll_mine);
    }

    private String nextStarted() {
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void partnerOrdersListAndOpenTheirDetailPage() {
        driver.click(R.id.fragment_mine_my_order);
        assertEquals(MyOrderActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("示例大药房") && driver.shows("已有[2]条订单信息"));
        driver.view(R.id.tv_item_order_detail).performClick();
        assertEquals(PkWebActivity.class.getName(), nextStarted());
    }

    @Test
    public void healthOrdersByStateOpenTheDetailUrl() {
        driver.click(R.id.fragment_mine_service_order);
        assertEquals(HealthOrderActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("示例第一医院") && !driver.shows("示例第二医院"));
        assertEquals("1", driver.backend.last("order/healthOrderList").param("registState"));
        driver.tapText("示例第一医院");
        assertEquals("JY20260301", driver.backend.last("jump/getDetailUrl").param("registCode"));
        assertEquals(PkWebActivity.class, driver.current().getClass());
    }

    @Test
    public void serviceRecordsAndTheOrderCollectionOpenByTheirIntents() {
        driver.start(new Intent(AppDriver.app(), ServiceOrderActivity.class));
        assertTrue(driver.screen(), driver.shows("健康咨询"));
        driver.current().finish();

        driver.settle().start(new Intent(AppDriver.app(), MyOrderCollectActivity.class)).clickText("网上药房");
        assertEquals(MyOrderActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("示例大药房"));
    }
}
