package com.nordaria.taiyibao.home.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real-name info (opened by its intent: nothing in the program starts it): the field checks in screen order. */
@RunWith(RobolectricTestRunner.class)
public class RealNameInfoActivityTest {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }

    @Test
    public void submitStopsAtTheFirstMissingOrWrongField() {
        AppDriver driver = new AppDriver();
        driver.start(new Intent(AppDriver.app(), RealNameInfoActivity.class));
        assertTrue(driver.screen(), driver.shows("补充实名信息"));
        driver.click(R.id.realname_submit);
        assertEquals("请填写姓名", toast());
        driver.type(R.id.real_user_name_et, "张明张明张明张明张明张明张明张明张明张明张").click(R.id.realname_submit);
        assertEquals("姓名最长20个字", toast());
        driver.type(R.id.real_user_name_et, "  张明 ").click(R.id.realname_submit);
        // the certificate type picker is never built, so the type stays unchosen
        driver.click(R.id.real_user_cert_type).click(R.id.realname_submit);
        assertEquals("请选择证件类型", toast());
    }
}
