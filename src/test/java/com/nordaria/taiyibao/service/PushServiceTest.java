/*
 * Sends a push payload through the push manager after App.initGetui, and checks where it shows.
 * With no screen open, a routed message becomes a system notification whose intent opens
 * PkWebActivity on the payload's URL. While a screen is open, it shows as a float on that screen,
 * and tapping the float opens the same page. setUp logs in, starts push and builds the page URL on
 * the backend, and push() delivers the same payload in both tests.
 */
package com.nordaria.taiyibao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.article.ArticlesActivity;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/**
 * Push through App.initGetui and the Getui stand-in: a message with a route becomes a notification that
 * opens its page, and, while a screen is open, the float message that a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private AppDriver driver;
    private ShadowNotificationManager notifications;
    private String pageUrl;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        // Logging in comes before App.initGetui, and settle lets its start-up finish.
        driver.login("880100000001", "258147");
        App.initGetui();
        driver.settle();
        notifications = shadowOf((NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE));
        pageUrl = driver.backend.url() + "h5/JBZC";
    }

    private void push() {
        // type url with value pageUrl is the route the message carries, and title and message
        // become the notification's title and text.
        String payload = "{\"push\":1,\"title\":\"健康提醒\",\"message\":\"您的体检报告已出\",\"type\":\"url\",\"value\":\"" + pageUrl + "\"}";
        // The method returns true when the payload is taken as a message.
        assertTrue(PushManager.getInstance().receiveStandInMessage(payload.getBytes()));
        driver.settle();
    }

    @Test
    public void routedMessageBecomesANotificationThatOpensItsPage() throws Exception {
        push();
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("健康提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的体检报告已出", n.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent does what tapping the notification does.
        n.contentIntent.send();
        driver.settle();
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertEquals(pageUrl, shadowOf((WebView) driver.view(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void messageWhileAScreenIsOpenFloatsAndATapOpensIt() {
        // notifications turned off: no notification, the float still shows
        notifications.setNotificationsEnabled(false);
        driver.start(new Intent(AppDriver.app(), ArticlesActivity.class));
        push();
        assertEquals(0, notifications.size());
        assertTrue(driver.screen(), driver.shows("健康提醒") && driver.shows("您的体检报告已出"));

        View floatView = driver.view(R.id.message_float_content_tv);
        while (floatView.getParent() != driver.current().getWindow().getDecorView()) floatView = (View) floatView.getParent();
        floatView.performClick();
        driver.settle();
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertEquals(pageUrl, shadowOf((WebView) driver.view(R.id.web_view)).getLastLoadedUrl());
        // its 5 s run out, the float leaves (and follows no later screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
