/*
 * Logs in, opens the online pharmacy list through its static getIntent and checks what it holds
 * and where a partner row leads. The adapter holds one banner header and two partner rows, the
 * banner request carries position 4, and tapping the second partner opens PkWebActivity on the
 * backend's h5/JJSC page.
 */
package com.nordaria.taiyibao.home.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeSteps;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native pharmacy list (opened by its intent: nothing in the program starts it): partners → their page. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMedicamentariusActivityTest {

    @Test
    public void partnersListAndATapOpensThePartnersPage() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许");
        driver.start(OnlineMedicamentariusActivity.getIntent(driver.current()));

        assertTrue(driver.screen(), driver.shows("在线购药"));
        RecyclerView list = driver.view(R.id.recycler_view);
        // the banner header, then the stand-in's two partners
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("4", driver.backend.last("carouselPic/listForUser").param("position"));
        // Child 0 is the banner header, so index 2 is the second partner row.
        list.getChildAt(2).performClick();
        driver.settle();
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("康宁健康药店"));
        // The page address is the backend's base URL plus the partner's path, passed in the Url
        // extra.
        assertEquals(driver.backend.url() + "h5/JJSC", driver.current().getIntent().getStringExtra("Url"));
    }
}
