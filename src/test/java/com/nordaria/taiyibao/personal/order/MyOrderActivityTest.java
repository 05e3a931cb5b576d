/*
 * Drives the logged-in app through the mine tab's order entries with AppDriver, and checks the
 * screens shown and the requests the backend received. setUp resets the driver's backend, logs in
 * and selects the mine tab, so every test starts on that tab with fresh backend data. nextStarted
 * reads the next activity the application was asked to start. tab switches the health-order tabs
 * and reads back the hospital names held by the selected page's adapter, which lets the checks
 * compare each state's orders as plain lists.
 */
package com.nordaria.taiyibao.personal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        // getNextStartedActivity takes the intent off the application's queue, so a started
        // activity is seen only once; a null result means nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the health orders' tab at this place; the hospitals its page lists. */
    private List<String> tab(int position) {
        ((TabLayout) driver.view(R.id.tabs)).getTabAt(position).view.performClick();
        // Settling after the tap lets the pager switch pages before that page's view is read
        // below.
        driver.settle();
        ViewPager pager = driver.view(R.id.container);
        // The fragment given for this position must already have its view, because its recycler
        // view is looked up right after.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        List<String> hospitals = new ArrayList<>();
        // Names come from the adapter's data rather than the drawn rows, so every loaded order
        // counts; a page with no orders yields an empty list, printed as [].
        for (OrderHealthList.HealthOrderBean order : ((HealthOrderAdapter) ((RecyclerView) page.getView()
                .findViewById(R.id.recyclerview)).getAdapter()).getData()) hospitals.add(order.hospitalName);
        return hospitals;
    }

    @Test
    public void partnerOrdersListAndOpenTheirDetailPage() {
        driver.click(R.id.fragment_mine_my_order);
        assertEquals(MyOrderActivity.class, driver.current().getClass());
        // The checks are joined with && in one assert so that any miss reports the whole screen
        // dump from driver.screen().
        assertTrue(driver.screen(), driver.shows("示例大药房") && driver.shows("已有[2]条订单信息") && driver.shows("查看详情"));
        driver.view(R.id.tv_item_order_detail).performClick();
        // The detail link is checked through the queued intent's class name rather than the
        // current activity.
        assertEquals(PkWebActivity.class.getName(), nextStarted());
    }

    @Test
    public void healthOrdersByStateOpenTheDetailUrl() {
        driver.click(R.id.fragment_mine_service_order);
        assertEquals(HealthOrderActivity.class, driver.current().getClass());
        // the pages beside the shown one load too: each asks for its tab's state (全部 1), in no fixed order;
        // 示例第一医院's order reads 已完成, 示例第二医院's 待就诊
        assertTrue(driver.backend.received().stream().anyMatch(r -> r.path.endsWith("order/healthOrderList") && "1".equals(r.param("registState"))));
        // With one order 已完成 and the other 待就诊, tab 0 lists both, tab 1 only the 待就诊 one, tab 2
        // only the 已完成 one, and tab 3 neither.
        assertEquals("[示例第一医院, 示例第二医院]", tab(0).toString());
        assertEquals("[示例第二医院]", tab(1).toString());
        assertEquals("[示例第一医院]", tab(2).toString());
        assertEquals("[]", tab(3).toString());
        // Returning to tab 0 puts the first hospital's row back on screen for tapText.
        tab(0);
        driver.tapText("示例第一医院");
        // The tap first asks the backend for the detail URL, sending the order's code as
        // registCode, and only then opens the web screen.
        assertEquals("JY20260301", driver.backend.last("jump/getDetailUrl").param("registCode"));
        assertEquals(PkWebActivity.class, driver.current().getClass());
    }

    @Test
    public void serviceRecordsAndTheOrderCollectionOpenByTheirIntents() {
        driver.start(new Intent(AppDriver.app(), ServiceOrderActivity.class));
        assertTrue(driver.screen(), driver.shows("服务记录") && driver.shows("健康咨询"));
        // The screen was started directly on top of the home screen from setUp, so leftIcon
        // finishing it brings that home screen back.
        driver.click(R.id.leftIcon);
        assertEquals(HomeActivity.class, driver.current().getClass());

        driver.start(new Intent(AppDriver.app(), MyOrderCollectActivity.class));
        assertTrue(driver.screen(), driver.shows("我的订单"));
        driver.clickText("网上药房");
        assertEquals(MyOrderActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("示例大药房"));
    }
}
