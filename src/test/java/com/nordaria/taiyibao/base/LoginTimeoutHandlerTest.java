/*
 * Checks how LoginTimeoutHandler reacts to the app-wide login-timeout broadcast. Two handlers are
 * built on separate activities: one is started and then stopped, the other is left started. One
 * broadcast must then cause exactly one HomeActivity launch carrying the gotoLogin flag. A second
 * broadcast must launch nothing, so a handler reacts to a timeout only once.
 */
package com.nordaria.taiyibao.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaria.taiyibao.comm.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LoginTimeoutHandlerTest {

    /**
     * An empty activity gives each handler a real lifecycle host with no screen logic of its own.
     */
    public static class Page extends AppCompatActivity {
    }

    /** An HTTP 401 sends the started page to login (through HomeActivity), once; a stopped page stays. */
    @Test
    public void loginTimeoutSendsTheStartedPageToLoginOnce() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        LoginTimeoutHandler stopped = new LoginTimeoutHandler(Robolectric.buildActivity(Page.class).setup().get());
        stopped.onStart();
        stopped.onStop();
        new LoginTimeoutHandler(Robolectric.buildActivity(Page.class).setup().get()).onStart();

        Constants.sendBroadcast(Constants.LOGIN_TIMEOUT_BROADCAST);
        // Draining the main looper delivers the broadcast to its receivers before the
        // started-activity queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = app.getNextStartedActivity();
        assertEquals("com.nordaria.taiyibao.home.HomeActivity", intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("gotoLogin", false));
        assertNull("only the started page reacts", app.getNextStartedActivity());

        Constants.sendBroadcast(Constants.LOGIN_TIMEOUT_BROADCAST);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a second 401 does not open login again", app.getNextStartedActivity());
    }
}
