/*
 * Checks the my-messages screen against the notices driver.backend serves, each test logging in
 * again and starting MineMessageActivity by intent, as the mine tab does. The first test follows
 * the unread marks through reading one notice and then marking all read from the toolbar popup.
 * The second fires the list's refresh listener directly and checks that page 1 is asked for again.
 */
package com.nordaria.taiyibao.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeSteps;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My messages: the stand-in's notices listed unread, a tap reads one in detail, the menu marks all read. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageActivityTest {

    /**
     * Counts every received request whose path ends in user/getMyNoticeList, so a test can wait
     * until one more has come in than it saw before.
     */
    private static long noticeRequests(AppDriver driver) {
        return driver.backend.received().stream().filter(r -> r.path.endsWith("user/getMyNoticeList")).count();
    }

    /**
     * Only attached child rows are counted, so a row scrolled off screen is missed; the expected
     * counts assume every notice fits.
     */
    private static int unreadMarks(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.isVisible).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    @Test
    public void noticesListUnread_tapOpensTheDetail_markAllReadClearsTheMarks() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许");
        // as the mine tab's message entry opens it
        driver.start(new Intent(driver.current(), MineMessageActivity.class));

        RecyclerView list = driver.view(R.id.rv_mine_message);
        assertTrue(driver.screen(), driver.shows("理赔到账通知") && driver.shows("保单续期提醒") && driver.shows("系统维护公告"));
        assertEquals("1", driver.backend.last("user/getMyNoticeList").param("currentPage"));
        assertEquals(3, unreadMarks(list));

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row is matched by its title text and clicked as a whole, as a tap on it would
            // be.
            if ("保单续期提醒".contentEquals(((TextView) row.findViewById(R.id.rv_item_mine_title)).getText())) row.performClick();
        }
        driver.settle();
        assertEquals(MessageDetailsActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("您的团体医疗保单将于2026-04-01到期，单位将统一续期。"));
        driver.current().finish();
        driver.settle();
        // Back on the list, the notice just read has lost its mark: 3 becomes 2.
        assertEquals(2, unreadMarks(list));

        // menu_base_icon opens a popup whose tv_mark_read marks every notice read, leaving no
        // visible mark.
        shadowOf(driver.current()).clickMenuItem(R.id.menu_base_icon);
        shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_mark_read).performClick();
        driver.settle();
        assertEquals(0, unreadMarks(list));
    }

    /** A pull-to-refresh asks for the newest notices, page 1, again. */
    @Test
    public void pullToRefreshAsksForTheFirstPageAgain() throws Exception {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        HomeSteps.toHome(driver, "880100000001", "258147").clickText("不允许");
        driver.start(new Intent(driver.current(), MineMessageActivity.class));
        assertEquals("1", driver.backend.last("user/getMyNoticeList").param("currentPage"));

        // the pull gesture's end: the layout hands it to its listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The count is taken before the refresh, so the wait below ends only on a new request and
        // not on the first load.
        long requests = noticeRequests(driver);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(driver.view(R.id.srl_mine_message))).onRefresh();
        driver.until("the refresh", () -> noticeRequests(driver) > requests);
        assertEquals("1", driver.backend.last("user/getMyNoticeList").param("currentPage"));
    }
}
