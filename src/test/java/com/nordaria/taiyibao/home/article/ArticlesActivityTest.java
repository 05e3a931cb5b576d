package com.nordaria.taiyibao.home.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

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
        driver.until("first page", () -> adapter.getData().size() == ArticlesActivity.PAGE_SIZE);
        assertEquals("1", driver.backend.last("home/getArticles").param("indexPage"));

        scrollToEnd(driver, list);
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

    private static long pageRequests(AppDriver driver) {
        return driver.backend.received().stream().filter(r -> r.path.endsWith("home/getArticles")).count();
    }

    private static void scrollToEnd(AppDriver driver, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        driver.settle();
    }
}
