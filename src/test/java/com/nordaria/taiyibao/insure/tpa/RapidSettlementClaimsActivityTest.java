package com.nordaria.taiyibao.insure.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.insure.InsuranceDriver;
import com.nordaria.taiyibao.insure.record.MyRecordActivity;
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
        driver.until("the picked patient", () -> "王丽".equals(text(R.id.register_patient_name_tv)));

        // the out time (today, on the picker) brings the policy in force for the patient, taken as the only one
        driver.click(R.id.register_out_time_ll).clickText("确定");
        driver.until("the policy", () -> "SL2026001".equals(text(R.id.register_apply_policy_tv)));
        assertEquals("310104199002124563", driver.backend.last("tpa/getPolicyNumByOutTime").param("relativeCerId"));
        driver.click(R.id.register_apply_ll).clickText("确定");
        assertEquals("门诊", text(R.id.register_apply_tv));
        driver.type(R.id.register_invoice_money_et, "268");

        // the payee: none yet, so a new one, with the bank searched and a branch of it
        driver.click(R.id.register_claim_ll).click(R.id.custom_actionbar_next_step);
        assertTrue(driver.screen(), driver.shows("新增领款信息"));
        driver.type(R.id.et_aoe_entry_name, "王丽").type(R.id.et_aoe_opening_bank_id_code_text, "310104199002124563");
        driver.click(R.id.fast_select_bank_title).click(R.id.select_bank_search_view);
        driver.type(R.id.view_search_et, "工商").click(R.id.view_search_btn);
        InsuranceDriver.clickRow(driver, driver.view(R.id.search_bank_rv), "中国工商银行");
        driver.until("the bank on the payee form", () -> "中国工商银行".equals(text(R.id.tv_aoe_account_opening_bank)));
        driver.click(R.id.claim_info_branch_ll).type(R.id.view_search_et, "东城").click(R.id.view_search_btn);
        InsuranceDriver.clickRow(driver, driver.view(R.id.search_bank_rv), "中国工商银行北京东城支行");
        assertEquals("中国工商银行北京东城支行", text(R.id.claim_info_branch_tv));
        driver.type(R.id.et_aoe_bank_account, "6222020200007654321");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.click(R.id.iv_aoe_ci_positive_pic).click(R.id.dialog_choose_photo_from_photo);
        InsuranceDriver.pickFromGallery(driver, "bankcard.jpg");
        driver.click(R.id.custom_actionbar_next_step);
        driver.until("the new payee listed", () -> driver.shows("6222020200007654321"));
        assertEquals("中国工商银行北京东城支行", driver.backend.last("user/updatePayeePerson").param("branchBank"));
        InsuranceDriver.clickRow(driver, "6222020200007654321");
        driver.until("the payee on the form", () -> "王丽".equals(text(R.id.register_claim_username_tv)));

        // 下一步: the stand-in checks the claim, then the photos page
        driver.click(R.id.register_submit_btn);
        driver.until("the photos page", () -> driver.shows(Constants.SLIP_KSLP_NAME) && driver.view(R.id.rv_pc).isShown());
        assertEquals("268.0", driver.backend.last("tpa/checkClaimApplyInfo").json().get("invoiceAmount").getAsString());
        driver.click(R.id.ll_item_child_grid_add_view_container).click(R.id.dialog_choose_photo_from_photo);
        InsuranceDriver.pickFromGallery(driver, "invoice.jpg");
        driver.click(R.id.bt_ir_next_step);
        driver.until("the claim records", () -> driver.current() instanceof MyRecordActivity);
        String code = driver.backend.last("tpa/commitClaimToPending").param("pclaimCode");
        assertNotNull(driver.backend.upload(driver.backend.last("tpa/insertTapPclaimWithDetail").param("path")));
        driver.clickText("传统理赔");
        driver.until("the new claim", () -> driver.shows("报案号：" + code));
    }

    private String text(int id) {
        return ((TextView) driver.view(id)).getText().toString();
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
