/*
 * Opens the article list on a reset backend and checks its paging. The first request asks for page
 * 1 and fills PAGE_SIZE rows, and scrolling to the end asks for page 2. A page shorter than
 * PAGE_SIZE ends the loading, so a further scroll sends no request. The second test reaches the
 * list from the basic home's grid, calls the refresh listener directly to reload page 1, and taps
 * a row to open that article's web page. scrollToEnd runs a measure and layout pass so the scroll
 * takes effect before settling.
 */
package com.nordaria.taiyibao.home.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.home.basic.HomeBasicActivity;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paged article list: scrolling to its end loads the next page, until a short page ends it. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesActivityTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheShortLastPage() {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        driver.start(new Intent(AppDriver.app(), ArticlesActivity.class));
        RecyclerView list = driver.view(R.id.articles_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page fills exactly PAGE_SIZE rows.
        driver.until("first page", () -> adapter.getData().size() == ArticlesActivity.PAGE_SIZE);
        assertEquals("1", driver.backend.last("home/getArticles").param("indexPage"));
        // Thumbnails arrive after the rows; waiting for the first row's picture shows that the
        // images are fetched.
        driver.until("the thumbnails", () -> ((ImageView) list.getChildAt(0).findViewById(R.id.iv_article_img)).getDrawable() != null);

        scrollToEnd(driver, list);
        // 13 is both pages together: PAGE_SIZE from the first and the 3 articles of the short
        // second page, which makes PAGE_SIZE 10 here.
        driver.until("second page", () -> adapter.getData().size() == 13);
        assertEquals("2", driver.backend.last("home/getArticles").param("indexPage"));
        assertEquals(String.valueOf(ArticlesActivity.PAGE_SIZE), driver.backend.last("home/getArticles").param("pageSize"));

        // the 3-article page was the last: its end shows, and the footer asks for nothing more
        long requests = pageRequests(driver);
        scrollToEnd(driver, list);
        assertTrue(driver.screen(), driver.shows("老年人防跌倒"));
        assertEquals(13, adapter.getData().size());
        assertEquals(requests, pageRequests(driver));
    }

    /** From the basic home's grid: pull-to-refresh in the list's refresh layout asks for page 1 again; a tap opens the article. */
    @Test
    public void pullToRefreshReloadsTheFirstPage_aTapOpensTheArticle() throws Exception {
        AppDriver driver = new AppDriver();
        driver.backend.reset();
        UserDataManager.setIsBasicVersion(true);
        driver.start(new Intent(AppDriver.app(), HomeBasicActivity.class)).clickText("健康资讯");
        assertEquals(ArticlesActivity.class, driver.current().getClass());
        RecyclerView list = driver.view(R.id.articles_rv);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        assertEquals(R.id.refresh_layout, refresh.getId());
        scrollToEnd(driver, list);
        // The + 1 leaves room for the footer row the adapter counts beyond its data; any count
        // above that means the second page added rows.
        driver.until("second page", () -> list.getAdapter().getItemCount() > ArticlesActivity.PAGE_SIZE + 1);

        // the pull gesture's end: the layout hands it to its listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        long firstPages = firstPageRequests(driver);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        driver.settle();
        // Exactly one more request for page 1 was sent.
        assertEquals(firstPages + 1, firstPageRequests(driver));
        // The spinner stops once the reload has finished.
        assertTrue(!refresh.isRefreshing());

        View row = list.getChildAt(1);
        // The article id is the row's adapter position plus one, so a row at position 4 should
        // open JKZX5, as the URL check below expects.
        int articleId = list.getChildAdapterPosition(row) + 1;
        row.performClick();
        driver.settle();
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("健康资讯"));
        assertEquals(driver.backend.url() + "h5/JKZX" + articleId, driver.current().getIntent().getStringExtra("Url"));
    }

    /**
     * Counts only the article requests for page 1; the refresh test compares this count before and
     * after the refresh.
     */
    private static long firstPageRequests(AppDriver driver) {
        return driver.backend.received().stream()
                .filter(r -> r.path.endsWith("home/getArticles") && "1".equals(r.param("indexPage"))).count();
    }

    private static long pageRequests(AppDriver driver) {
        // Counts every article request regardless of its page.
        return driver.backend.received().stream().filter(r -> r.path.endsWith("home/getArticles")).count();
    }

    private static void scrollToEnd(AppDriver driver, RecyclerView list) {
        // Scrolls to the last item; the measure and layout that follow, at the list's current
        // size, apply the scroll before settle runs what it triggered.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        driver.settle();
    }
}
