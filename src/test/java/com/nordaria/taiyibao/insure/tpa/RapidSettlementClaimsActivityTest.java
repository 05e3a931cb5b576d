package com.nordaria.taiyibao.insure.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.InsuranceDriver;
import com.nordaria.taiyibao.login.activate.ActivationActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = ActivationActivityTest.LiteralAddresses.class)
public class RapidSettlementClaimsActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        InsuranceDriver.logIn(driver, "880100000001", "258147");
    }

    private void dump(String step) {
        System.out.println("#### " + step + "\n" + driver.screen());
        for (Backend.Received r : driver.backend.received()) {
            System.out.println("   req " + r.path + " " + r.query + " " + (r.body.length() > 300 ? r.body.substring(0, 300) : r.body));
        }
    }

    @Test
    public void explore() {
        driver.start(new Intent(driver.current(), RapidSettlementClaimsActivity.class));
        dump("notes");
        driver.click(R.id.bt_pcn_next_step);
        dump("after start");
        driver.click(R.id.fragment_claim_notice_ok_tv);
        System.out.println("TOAST " + InsuranceDriver.toast());
        InsuranceDriver.sign(driver, R.id.claim_notice_sign_free_draw_view);
        driver.click(R.id.fragment_claim_notice_ok_tv);
        driver.until("upload", () -> driver.backend.received().stream().anyMatch(r -> r.method.equals("PUT")));
        driver.settle();
        dump("register");
    }
}
