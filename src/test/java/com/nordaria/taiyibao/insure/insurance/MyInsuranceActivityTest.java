/*
 * Robolectric tests that open MyInsuranceActivity on top of the logged-in screen and check its
 * text against the policies in driver.backend's seed. setUp resets the backend and logs in, so
 * each test starts from the same data. A test may then edit that data, such as field visibility or
 * a permission, before it starts the activity.
 */
package com.nordaria.taiyibao.insure.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.insure.InsuranceDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My policies, opened the way the mine tab's 我的保单 row opens it, over the stand-in's policies. */
@RunWith(RobolectricTestRunner.class)
public class MyInsuranceActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Reset comes before login so that seed edits made by an earlier test do not carry into
        // this one.
        driver.backend.reset();
        InsuranceDriver.logIn(driver, "880100000001", "258147");
    }

    @Test
    public void listsTheCardsPoliciesWithCompanyNumberBalanceAndStatus() {
        MyInsuranceActivity.start(driver.current(), "");
        // Settle is called before the screen is read, so the list built from the backend's replies
        // is already in place.
        driver.settle();

        assertEquals(MyInsuranceActivity.class, driver.current().getClass());
        String screen = driver.screen();
        assertTrue(screen, screen.contains("我的保险") && screen.contains("团体补充医疗保险")
                && screen.contains("SL2026001") && screen.contains("3200.5元") && screen.contains("保障中"));
        assertTrue(screen, screen.contains("团体意外伤害保险") && screen.contains("已过期"));
        // The activity sends system/confirmIsFieldShow when it loads, and its fieldShow answer
        // picks the account mode tested below.
        assertTrue(driver.backend.last("system/confirmIsFieldShow") != null);

        // the account mode (field DDH shown): each row names its policy beside the balance
        InsuranceDriver.seed(driver.backend).getAsJsonArray("fieldShow").get(0).getAsJsonObject().addProperty("isShow", true);
        // The activity is started again after the seed edit, because the flag only takes effect on
        // a fresh load.
        MyInsuranceActivity.start(driver.current(), "");
        driver.settle();
        assertTrue(driver.screen(), driver.shows("补充医疗基金账户") && driver.shows("团体补充医疗保险") && driver.shows("3200.5元"));
    }

    @Test
    public void aClosedPolicyPermissionShowsTheNoticeInsteadOfTheList() {
        for (JsonElement p : InsuranceDriver.seed(driver.backend).getAsJsonObject("permissions").getAsJsonArray("myInfoList")) {
            // Only the WDBD entry of myInfoList is closed, and every other permission keeps its
            // seeded value.
            if (p.getAsJsonObject().get("functionName").getAsString().equals("WDBD")) p.getAsJsonObject().addProperty("isOpen", false);
        }
        MyInsuranceActivity.start(driver.current(), "");
        driver.settle();

        assertTrue(driver.screen(), driver.shows("客官，您的保单暂未提供保单查询的功能哦"));
        // The policy names must be absent, which shows that the notice replaces the list and is
        // not drawn over it.
        assertFalse(driver.screen(), driver.shows("团体补充医疗保险"));
    }
}
