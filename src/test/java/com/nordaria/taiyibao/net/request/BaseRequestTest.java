/*
 * Sends GetBannerRequest through the app's request layer against the driver's backend and waits
 * for either a list or a failure. After a normal fetch, it expires the backend's tokens and
 * fetches again. It then reads the backend's request log to check that the endpoint was hit at
 * least three times. It also checks that the last request carried a different Authorization header
 * than the first.
 */
package com.nordaria.taiyibao.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.comm.request.GetBannerRequest;
import com.nordaria.taiyibao.model.BannerBean;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    private List<BannerBean> banners(AppDriver driver) {
        // Holds either the list or the Throwable; null means no answer yet, which is what
        // driver.until polls for.
        AtomicReference<Object> result = new AtomicReference<>();
        new GetBannerRequest(1).schedule(new SimplifyRequestListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> list) {
                result.set(list);
            }

            @Override
            public void onFailed(Throwable t) {
                result.set(t);
            }
        });
        driver.until("the banner request to answer", () -> result.get() != null);
        // A failure is rethrown with the request's error as its cause, so the test reports that
        // error rather than a ClassCastException.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") List<BannerBean> list = (List<BannerBean>) result.get();
        return list;
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestSentAgain() {
        AppDriver driver = new AppDriver();
        Backend backend = driver.backend;
        backend.reset();
        assertEquals("健康体检季", banners(driver).get(0).title);
        String firstToken = backend.last("carouselPic/listForUser").header("Authorization");

        backend.expireTokens();
        // The second fetch still yields both banners, so the rejected call was answered after the
        // retry.
        assertEquals(2, banners(driver).size());

        // Three sends are expected: the first fetch, the rejected second, and its retry; >= allows
        // any extra sends.
        long sent = backend.received().stream().filter(r -> r.path.endsWith("carouselPic/listForUser")).count();
        assertTrue("the rejected request was sent again", sent >= 3);
        // The retried request carried a token other than the one the first fetch used.
        assertNotEquals(firstToken, backend.last("carouselPic/listForUser").header("Authorization"));
    }
}
