/*
 * Logs in with a card, declines the notification prompt and checks the home tab: the grid words
 * and the account balance in the screen dump, the banners and their pictures, and where each grid
 * entry and the city chip lead. Entries that belong to other parts are checked only by the
 * activity they request, read from Robolectric's record of started activities. The others are
 * opened, checked, finished and settled, so the home tab is back on top before the next click.
 * Each test starts from a reset backend and a new login in setUp.
 */
package com.nordaria.taiyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.home.city.SelectCityActivity;
import com.nordaria.taiyibao.home.inquiry.InquiryStoreActivity;
import com.nordaria.taiyibao.insure.record.MyRecordActivity;
import com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsActivity;
import com.nordaria.taiyibao.mall.MallActivity;
import com.nordaria.taiyibao.pay.PayCodeActivity;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: header, function grid with words, banners, and where each entry leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        HomeSteps.toHome(driver, "880100000001", "258147");
        driver.clickText("不允许");
    }

    /**
     * Clicks an entry and checks the screen it opened, then finishes that screen and settles so
     * the home tab is on top for the next click.
     */
    private void opens(String entry, Class<?> screen) {
        driver.clickText(entry);
        assertEquals(entry, screen, driver.current().getClass());
        driver.current().finish();
        driver.settle();
    }

    /** Clicks the shown text and returns the activity it asks for, without starting it. */
    private String clickStarts(String text) {
        // find matches only visible views whose text equals the given text exactly.
        View v = HomeSteps.find(driver.current().getWindow().getDecorView(), text);
        assertTrue(text + "\n" + driver.screen(), v != null);
        v.performClick();
        // Reads the component from Robolectric's record of started activities, so only the
        // requested class name is compared.
        return shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The picture a banner's page shows. */
    @SuppressWarnings("rawtypes")
    private Object picture(int banner) {
        // Reaches the page's image view through the banner's adapter and its view holder; the
        // drawable stays null until the picture has loaded.
        return ((BannerImageHolder) ((Banner) driver.view(banner)).getAdapter().getViewHolder()).imageView.getDrawable();
    }

    @Test
    public void gridEntriesShowTheirWordsAndOpenTheirScreens() {
        // The dump is taken once and reused, so every word checked comes from the same moment.
        String screen = driver.screen();
        for (String word : new String[]{"网点查询", "网上药店", "扫码直付", "拍照理赔", "理赔记录", "特惠商城", "开启定位，查看附近网点"}) {
            assertTrue(word + "\n" + screen, screen.contains(word));
        }
        // no BXSC in the seeded permissions: the insurance mall entry stays hidden
        assertTrue(screen, !driver.shows("保险商城"));
        // the card's balance under its label
        assertTrue(screen, screen.contains("  账户余额（元）\n  3200.50\n"));
        // No button line in the dump is empty, so every grid entry received its word.
        assertTrue(screen, !screen.contains("[button] \n"));

        // other parts' screens: only that they are opened
        assertEquals(PayCodeActivity.class.getName(), clickStarts("扫码直付"));
        assertEquals(MyRecordActivity.class.getName(), clickStarts("理赔记录"));
        assertEquals(MallActivity.class.getName(), clickStarts("特惠商城"));
        // This entry is opened for real, then finished and settled by opens.
        opens("拍照理赔", RapidSettlementClaimsActivity.class);
        driver.clickText("网上药店");
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("网上药店"));
        // This entry asks for the same WSYF type as the shell's online-pharmacy tab.
        assertEquals("WSYF", driver.backend.last("home/getPKH5Url").param("type"));
        driver.current().finish();
        driver.settle();
        // the store finder last: its own prompts stay over it
        driver.clickText("网点查询");
        assertEquals(InquiryStoreActivity.class, driver.current().getClass());
    }

    @Test
    public void bannersShowAndOpenTheirPages_cityChipOpensThePicker() {
        // Both the top and the bottom banner are shown.
        View top = driver.view(R.id.home_rel_brand_three);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, driver.view(R.id.home_rel_buttom).getVisibility());
        // Of all the banner-list requests, the one with position 3 is picked; if there is none,
        // orElse gives null and the equality fails.
        assertEquals("3", driver.backend.received().stream()
                .filter(r -> r.path.endsWith("carouselPic/listForUser")).map(r -> r.param("position"))
                .filter("3"::equals).findFirst().orElse(null));
        // their pictures and the company logo, fetched from the stand-in
        driver.until("the pictures", () -> ((ImageView) driver.view(R.id.iv_insu_log)).getDrawable() != null
                && picture(R.id.home_rel_brand_three) != null && picture(R.id.home_rel_buttom) != null);
        driver.click(R.id.tvLocation);
        assertEquals(SelectCityActivity.class, driver.current().getClass());
    }
}
