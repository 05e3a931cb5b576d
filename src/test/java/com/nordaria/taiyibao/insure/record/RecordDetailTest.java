/*
 * Robolectric tests that open each kind of claim detail by clicking its row in the claim records.
 * They check the screen, the requests it sends and what its buttons lead to: the offline claim's
 * pictures and notice, and the photo claim's recall, both accepted and refused, along with its
 * resubmit. They also cover the quick-reimbursement slip's own endpoints and the account change
 * record. The claim helper finds a seeded claim by pclaimCode, so a test can change it after its
 * detail has opened. Every other seed edit is made before openRecords, because the list is
 * requested when the records screen starts.
 */
package com.nordaria.taiyibao.insure.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.AccountRecordActivity;
import com.nordaria.taiyibao.insure.InsuranceDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Claim details, each opened from its row in the claim records: status, payout, images, notice, recall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecordDetailTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
    }

    private void openRecords() {
        InsuranceDriver.logIn(driver, "880100000001", "258147");
        driver.start(new Intent(driver.current(), MyRecordActivity.class));
    }

    /**
     * Returns the seeded claim whose pclaimCode equals code, skipping claims that lack the key. If
     * no claim matches, the test fails with an AssertionError that names the code.
     */
    private JsonObject claim(String code) {
        for (JsonElement c : InsuranceDriver.seed(driver.backend).getAsJsonArray("claims")) {
            if (code.equals(c.getAsJsonObject().has("pclaimCode") ? c.getAsJsonObject().get("pclaimCode").getAsString() : "")) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError(code);
    }

    @Test
    public void offlineClaimShowsItsPayoutImagesAndNotice() {
        openRecords();
        InsuranceDriver.clickRow(driver, "报案号：C20261001");

        assertEquals(OfflineRecordDetailActivity.class, driver.current().getClass());
        String screen = driver.screen();
        assertTrue(screen, screen.contains("理赔结论") && screen.contains("赔付") && screen.contains("1200.00元")
                && screen.contains("6222020200001234567"));
        // The picture viewer opens with its counter at 1/1, meaning this claim holds a single
        // image.
        driver.click(R.id.record_detail_check_picture);
        assertEquals(View.VISIBLE, driver.view(R.id.offline_show_picture).getVisibility());
        assertTrue(driver.screen(), driver.shows("1/1"));

        driver.click(R.id.record_detail_notice);
        assertEquals(ClaimNoticeActivity.class, driver.current().getClass());
        // The notice is fetched by claim code through tpa/getClaimFile and loaded into the WebView
        // as data, which the Robolectric shadow records for the check below.
        assertEquals("C20261001", driver.backend.last("tpa/getClaimFile").param("claimCode"));
        WebView web = driver.view(R.id.web_cn);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("经审核赔付1200.00元"));
    }

    @Test
    public void photoClaimWaitingForReviewIsRecalledAndOffersResubmit() {
        openRecords();
        InsuranceDriver.clickRow(driver, "报案号：R20261201");
        assertEquals(RapidSettlementClaimsDetailActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("报案号") && driver.shows("268.0元") && driver.shows("撤回"));

        // Recall asks for confirmation first, and only 确定 sends user/revocationCase.
        driver.click(R.id.record_detail_recall);
        assertTrue(driver.screen(), driver.shows("确定要撤回该案件？"));
        driver.clickText("确定");
        assertEquals("R20261201", driver.backend.last("user/revocationCase").param("pclaimCode"));
        assertEquals("撤回成功", InsuranceDriver.toast());
        // After a successful recall the same screen shows the recall time and the resubmit button,
        // and the image link is removed.
        assertTrue(driver.screen(), driver.shows("撤回时间：") && driver.shows("重新提交"));
        assertFalse(driver.screen(), driver.shows("查看影像件"));

        // 重新提交: the report form again with the claim's patient, out time, policy and payee
        driver.click(R.id.record_detail_resubmit);
        // The wait is needed because the form fills in its policy only after its own lookups have
        // returned.
        driver.until("the claim's policy", () -> driver.shows("填写报案信息") && "SL2026001".equals(text(R.id.register_apply_policy_tv)));
        // Patient, out time and payee are joined into one string, so a single assertion reports
        // all three values together.
        assertEquals("张明 2026-12-10 张明", text(R.id.register_patient_name_tv) + " " + text(R.id.register_out_time_tv) + " " + text(R.id.register_claim_username_tv));
    }

    private String text(int id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void aRecallTheServerRefusesShowsItsMessageAndTheClaimStays() {
        openRecords();
        InsuranceDriver.clickRow(driver, "报案号：R20261201");
        // meanwhile the claim was accepted
        claim("R20261201").getAsJsonObject("tpaPclaim").addProperty("pclaimStatus", 1);

        // click returns the driver, so the confirming tap can be chained onto it.
        driver.click(R.id.record_detail_recall).clickText("确定");
        assertEquals("该案件已受理，不能撤回", InsuranceDriver.toast());
        assertFalse(driver.screen(), driver.shows("撤回时间："));
    }

    @Test
    public void quickReimbursementSlipShowsTheWholePayoutAndRecallsThroughItsOwnEndpoint() {
        // Adding the policy to slipLimitClaimTyb before the records load makes it a
        // quick-reimbursement slip, whose screens say 报销 and use the tpc endpoints.
        JsonArray sd = InsuranceDriver.seed(driver.backend).getAsJsonObject("sysCodes").getAsJsonArray("slipLimitClaimTyb");
        sd.add("SL2026001");
        openRecords();
        // the slip's own words: 理赔 reads 报销
        assertTrue(driver.screen(), driver.shows("传统报销"));

        InsuranceDriver.clickRow(driver, "报案号：R20261101");
        assertTrue(driver.screen(), driver.shows("统筹内普享赔付金额") && driver.shows("赔付总金额") && driver.shows("180.00"));
        driver.click(R.id.record_detail_notice);
        // For this claim the notice is requested by its TPA code, not by its report number.
        assertEquals("TPA20261101", driver.backend.last("tpa/getClaimFile").param("claimCode"));
        driver.current().finish();
        // The notice is finished first and then the detail, with a settle in between, to return to
        // the records list before the second claim is opened.
        driver.settle().current().finish();

        InsuranceDriver.clickRow(driver.settle(), "报案号：R20261201");
        driver.click(R.id.record_detail_recall).clickText("确定");
        // This recall is sent to tpc/revocationCase instead of user/revocationCase.
        assertEquals("R20261201", driver.backend.last("tpc/revocationCase").param("pclaimCode"));
        assertTrue(driver.screen(), driver.shows("撤回时间："));
    }

    @Test
    public void accountRecordListsTheCardsBalanceChanges() {
        InsuranceDriver.logIn(driver, "880100000001", "258147");
        // The account record is started directly with the JJBJL code, not from a row.
        AccountRecordActivity.start(driver.current(), "JJBJL");
        driver.settle();

        // The balance changes are requested by the logged-in card number.
        assertEquals("880100000001", driver.backend.last("accountChange/getByCardCode").param("cardCode"));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("加减保记录") && screen.contains("加保") && screen.contains("5000.00元")
                && screen.contains("减保") && screen.contains("-800.00元") && screen.contains("调整保额"));
    }
}
