/*
 * Picks the portal landing page address for the current network environment: the test address when
 * NetEnvironmental.isTest() is true, otherwise the production one.
 */
package app.portal;

import com.galmenix.android.sdk.config.NetEnvironmental;

public final class PortalUrls {

    private static final String PORTAL = "https://sec.hh-medic.com/familyapph5/haishi/landing.html";
    private static final String PORTAL_TEST = "https://test.hh-medic.com/familyapph5/haishi/landing.html";

    public static String getPortalUrl() {
        // Checked on each call rather than cached, so the result follows whatever isTest() reports
        // at that moment.
        if (NetEnvironmental.isTest()) {
            return PORTAL_TEST;
        } else {
            return PORTAL;
        }
    }
}
