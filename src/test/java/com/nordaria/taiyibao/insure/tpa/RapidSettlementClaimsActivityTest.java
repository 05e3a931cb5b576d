package com.nordaria.taiyibao.insure.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.InsuranceDriver;
import com.nordaria.taiyibao.login.activate.ActivationActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The photo claim as the function grid's KSLP entry opens it (the intent OpenFunctionHelper gives
 * the entry): notes and clauses, the supervision notice signed and uploaded, the report form.
 */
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

    @Test
    public void notesThenTheSignedNoticeLeadToTheReportForm() {
        driver.start(new Intent(driver.current(), RapidSettlementClaimsActivity.class));
        assertTrue(driver.screen(), driver.shows("拍照理赔须知") && driver.shows("2. 请准备发票、费用清单、病历等理赔材料。"));

        driver.click(R.id.bt_pcn_next_step);
        assertTrue(driver.screen(), driver.shows("理赔监督告知书") && driver.shows("请在下方签名"));
        driver.click(R.id.fragment_claim_notice_ok_tv);
        assertEquals("请阅读全文并在文末签名确认", InsuranceDriver.toast());

        InsuranceDriver.sign(driver, R.id.claim_notice_sign_free_draw_view);
        driver.click(R.id.fragment_claim_notice_ok_tv);
        driver.until("the report form", () -> driver.shows("填写报案信息"));
        assertNotNull(driver.backend.upload("signImage/880100000001/claimToSuperVise.png"));
        assertTrue(driver.screen(), driver.shows("张明"));
        assertEquals("SL2026001", driver.backend.last("getRuleConfig").param("slip_code"));
        // the form asked for the claim's possible patients: the card holder and the family
        assertTrue(driver.backend.last("user/selectTreatmentPerson") != null);

        // the patient row opens the patient list with the card holder and the family
        driver.click(R.id.register_patient_ll);
        driver.until("the patient list", () -> driver.shows("就诊人信息") && driver.shows("王丽"));
        // a row picked goes back to the form as its patient
        InsuranceDriver.clickRow(driver, "王丽");
        driver.until("the picked patient", () -> "王丽".equals(((TextView) driver.current().findViewById(R.id.register_patient_name_tv)).getText().toString()));
    }

    @Test
    public void aClosedPhotoClaimShowsTheNotOpenPage() {
        for (JsonElement p : InsuranceDriver.seed(driver.backend).getAsJsonObject("permissions").getAsJsonArray("openList")) {
            if (p.getAsJsonObject().get("functionName").getAsString().equals("KSLP")) p.getAsJsonObject().addProperty("isOpen", false);
        }
        driver.start(new Intent(driver.current(), RapidSettlementClaimsActivity.class));
        assertTrue(driver.screen(), driver.shows("拍照理赔功能暂未开放"));
        assertFalse(driver.screen(), driver.shows("拍照理赔须知"));
    }
}
