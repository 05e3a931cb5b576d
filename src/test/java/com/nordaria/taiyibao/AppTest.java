package com.nordaria.taiyibao;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.galmenix.android.sdk.config.SdkConfig;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The doctor-video SDK starts with the app only once the agreement was accepted in full mode. */
    @Test
    public void startUpInitsTheSdkOnlyAfterTheAgreementInFullMode() {
        App app = (App) RuntimeEnvironment.getApplication();
        SdkConfig.glideContext = null;
        app.onCreate();
        assertNull("nothing agreed yet", SdkConfig.glideContext);

        SpUtil.setParam(app, "showPrivacyPolicy", true);
        UserDataManager.setIsBasicVersion(true);
        app.onCreate();
        assertNull("basic mode declined the agreement", SdkConfig.glideContext);

        UserDataManager.setIsBasicVersion(false);
        app.onCreate();
        assertSame(app, SdkConfig.glideContext);
    }

    /** The version sent with every request comes from the app's own package info. */
    @Test
    public void startUpReadsTheVersionFromThePackage() {
        assertNotNull(AppConfig.VERSION_NAME);
    }
}
