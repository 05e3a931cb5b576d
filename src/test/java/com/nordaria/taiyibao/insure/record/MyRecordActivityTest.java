/*
 * Robolectric tests of the claim records screen, which is started by intent after login. Each step
 * checks two things: the request the screen sent, read back through backend.last(path), and the
 * text it renders. Clicks on the month range, the filters and the rows then drive the screen, and
 * the follow-up requests are compared with the first one. The h1200dp qualifier gives a tall
 * screen, so more rows are laid out and can be clicked.
 */
package com.nordaria.taiyibao.insure.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.InsuranceDriver;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Claim records, opened as the mine tab's 理赔记录 row opens them: the two tabs, the filters, a row to its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyRecordActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
    }

    /**
     * Login happens inside this helper, so a test that edits the seed, like the points-slip test,
     * does so before the records are requested.
     */
    private void openRecords() {
        InsuranceDriver.logIn(driver, "880100000001", "258147");
        driver.start(new Intent(driver.current(), MyRecordActivity.class));
    }

    @Test
    public void directPayTabListsThePaymentsOfTheLastSixMonthsAndARowOpensItsDetail() {
        openRecords();
        String screen = driver.screen();
        assertTrue(screen, screen.contains("理赔记录") && screen.contains("直付理赔") && screen.contains("传统理赔"));
        assertTrue(screen, screen.contains("示例大药房东城店") && screen.contains("86.50") && screen.contains("已支付"));
        assertTrue(screen, screen.contains("示例医院门诊部") && screen.contains("退货"));
        // The direct-pay list asks for pages of 10 on its first load.
        assertEquals("10", driver.backend.last("user/getDirectPay").param("pageSize"));

        // the month range opens its two pickers; 确定 keeps the six months shown and asks for them again
        Backend.Received first = driver.backend.last("user/getDirectPay");
        driver.click(R.id.record_header_month_range_tv);
        assertTrue(driver.screen(), driver.shows("取消") && driver.shows("确定"));
        // the wheels side by side as a date reads (year left of month), the title above the buttons
        assertTrue(driver.view(R.id.year).getTop() == driver.view(R.id.month).getTop()
                && driver.view(R.id.year).getLeft() < driver.view(R.id.month).getLeft());
        assertTrue(driver.view(R.id.timepicker_range_title).getTop() < driver.view(R.id.cancel_tv).getTop());
        driver.clickText("确定");
        assertNotSame(first, driver.backend.last("user/getDirectPay"));
        assertEquals(first.param("transBeginDate"), driver.backend.last("user/getDirectPay").param("transBeginDate"));
        // Once 确定 is pressed the picker dialog has closed, so its 取消 button no longer shows.
        assertFalse(driver.screen(), driver.shows("取消"));

        // Opening a row sends user/getDirectPay/detail with that row's transCode and moves to
        // OnlineRecordDetailActivity.
        InsuranceDriver.clickRow(driver, "示例大药房东城店");
        assertEquals(OnlineRecordDetailActivity.class, driver.current().getClass());
        assertEquals("D20261201", driver.backend.last("user/getDirectPay/detail").param("transCode"));
        assertTrue(driver.screen(), driver.shows("直付理赔详情") && driver.shows("86.50") && driver.shows("示例大药房东城店"));
    }

    @Test
    public void traditionalTabTotalsThePaidClaimsAndAFilterNarrowsTheList() {
        openRecords();
        String screen = driver.screen();
        // Both traditional claims are listed before any filter is applied: the paid one shows its
        // payout and the other shows its review status.
        assertTrue(screen, screen.contains("已赔付1380.00元") && screen.contains("报案号：C20261001")
                && screen.contains("赔付1200.00元") && screen.contains("报案号：R20261201") && screen.contains("待审核"));

        driver.clickText("住院");
        // The 住院 filter goes to user/getOfflineClaims as responsibilityType ZY, and only the
        // matching claim stays on the screen.
        assertEquals("ZY", driver.backend.last("user/getOfflineClaims").param("responsibilityType"));
        assertTrue(driver.screen(), driver.shows("报案号：C20261001"));
        assertFalse(driver.screen(), driver.shows("报案号：R20261201"));

        // 所有记录 clears the filter, so the other claim comes back.
        driver.clickText("所有记录");
        assertTrue(driver.screen(), driver.shows("报案号：R20261201"));
    }

    @Test
    public void aPointsSlipListsTheCurrentExchangesAndItsHistoryOnItsOwnScreen() {
        // Adding the policy number to slipTYBTerms before login makes the card a points slip,
        // which renames the tabs and separates current exchanges from history.
        InsuranceDriver.seed(driver.backend).getAsJsonObject("sysCodes").getAsJsonArray("slipTYBTerms").add("SL2026001");
        openRecords();
        String screen = driver.screen();
        assertTrue(screen, screen.contains("积分兑换") && screen.contains("传统服务") && screen.contains("示例大药房东城店"));
        assertFalse(screen, screen.contains("示例药房西城店"));
        // queryType 1 asks for current exchanges only, while the history is shown by
        // MyRecordHistoryActivity.
        assertEquals("1", driver.backend.last("user/getDirectPayNew").param("queryType"));

        driver.clickText("历史记录");
        assertEquals(MyRecordHistoryActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("示例药房西城店"));
        assertFalse(driver.screen(), driver.shows("示例大药房东城店"));
    }
}
