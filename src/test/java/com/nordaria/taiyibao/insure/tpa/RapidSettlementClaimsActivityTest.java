package com.nordaria.taiyibao.insure.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.insure.InsuranceDriver;
import com.nordaria.taiyibao.insure.record.MyRecordActivity;
import com.nordaria.taiyibao.insure.tpa.photo.PreviewClaimActivity;
import com.nordaria.taiyibao.login.activate.ActivationActivityTest;

import backend.HomeApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The photo claim as the function grid's KSLP entry opens it (the intent OpenFunctionHelper gives
 * the entry): notes and clauses, the supervision notice signed and uploaded, the report form with
 * patient, out time, policy, payee and bank, the photos, the signed claim form's preview, the claim
 * committed and listed in the claim records.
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
    public void aPhotoClaimFromTheNotesToTheClaimRecords() {
        // the policy asks for the patient's assignment of the payout when the payee is someone else
        InsuranceDriver.seed(driver.backend).getAsJsonObject("claimRuleConfig").addProperty("generateAobFlag", 2);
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
        for (String label : new String[]{"就诊人", "申请保单", "申请类型", "发票金额", "领款人"}) assertTrue(driver.screen(), driver.shows("  " + label + "\n"));
        assertEquals("SL2026001", driver.backend.last("getRuleConfig").param("slip_code"));
        // the form asked for the claim's possible patients: the card holder and the family
        assertTrue(driver.backend.last("user/selectTreatmentPerson") != null);

        // the patient row opens the patient list with the card holder and the family
        driver.click(R.id.register_patient_ll);
        driver.until("the patient list", () -> driver.shows("就诊人信息") && driver.shows("王丽"));
        // its action bar's back control reads 返回 and, tapped, closes the list
        assertEquals("返回", text(R.id.tv_home_btn));
        driver.tapText("返回");
        assertFalse(driver.screen(), driver.shows("就诊人信息"));
        driver.click(R.id.register_patient_ll).until("the patient list again", () -> driver.shows("王丽"));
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

        // the payees: the card holder's account is held; a new one, with the bank searched and a branch of it, saved by the action bar's icon
        driver.click(R.id.register_claim_ll).click(R.id.custom_actionbar_next_step);
        assertTrue(driver.screen(), driver.shows("新增领款信息"));
        for (String label : new String[]{"户名", "证件号", "开户行"}) assertTrue(driver.screen(), driver.shows("  " + label + "\n"));
        ImageView save = driver.view(R.id.iv_next_step);
        assertTrue(save.getDrawable() != null && ((View) save.getParent()).getId() == R.id.custom_actionbar_next_step);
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
        // the card holder's account is picked: a payee other than the patient
        InsuranceDriver.clickRow(driver, "6222020200001234567");
        driver.until("the payee on the form", () -> "张明".equals(text(R.id.register_claim_username_tv)));

        // 下一步: the stand-in checks the claim; the patient signs the assignment to the payee (委托人签名); then the photos page
        driver.click(R.id.register_submit_btn);
        driver.until("the assignment", () -> driver.shows("请确认信息并签署")).clickText("请确认信息并签署");
        driver.until("委托人签名", () -> driver.current() instanceof AuthorSignActivity);
        AppDriver.topDialog().hide(); // the signing screen covers the form's dialog, which Robolectric keeps showing
        InsuranceDriver.sign(driver, R.id.claim_draw_sign);
        driver.click(R.id.author_sign_next_btn);
        driver.until("the photos page", () -> driver.shows(Constants.SLIP_KSLP_NAME) && driver.view(R.id.rv_pc).isShown());
        assertEquals("268.0", driver.backend.last("tpa/checkClaimApplyInfo").json().get("invoiceAmount").getAsString());
        driver.click(R.id.ll_item_child_grid_add_view_container).click(R.id.dialog_choose_photo_from_photo);
        InsuranceDriver.pickFromGallery(driver, "invoice.jpg");
        // the policy takes the applicant's signed claim form: signed, checked, previewed, then the claim is committed
        driver.click(R.id.bt_ir_next_step);
        assertEquals("请完成申请人签名授权", InsuranceDriver.toast());
        InsuranceDriver.sign(driver, R.id.item_tpa_sign_free_draw_view);
        driver.click(R.id.bt_ir_next_step);
        driver.until("the preview", () -> driver.current() instanceof PreviewClaimActivity && driver.view(R.id.preview_claim_check_record_view).isShown());
        String code = driver.backend.last("tpa/commitClaimToPending").param("pclaimCode");
        assertEquals(code, driver.backend.last("tpa/previewClaimInfo").param("pclaimCode"));
        assertTrue(driver.backend.last("tpa/validSignature").body.contains("张明"));
        driver.click(R.id.preview_claim_check_record_view);
        driver.until("the claim records", () -> driver.current() instanceof MyRecordActivity);
        assertNotNull(driver.backend.upload(driver.backend.last("tpa/insertTapPclaimWithDetail").param("path")));
        String assignment = "assignment/880100000001/310104199002124563-110101198805061235.png";
        assertNotNull(driver.backend.upload(assignment));
        assertTrue(InsuranceDriver.seed(driver.backend).getAsJsonArray("claims").toString().contains(assignment));
        driver.clickText("传统理赔");
        driver.until("the new claim", () -> driver.shows("报案号：" + code));
    }

    /** A failed check of the assignment's signature (here the stand-in refusing the app's version) is made again for the next drawing. */
    @Test
    public void aFailedAssignmentSignatureCheckIsMadeAgain() {
        InsuranceDriver.seed(driver.backend).getAsJsonObject("claimRuleConfig").addProperty("generateAobFlag", 2);
        toTheFormWithItsPolicy();
        driver.type(R.id.register_invoice_money_et, "268").click(R.id.register_submit_btn);
        driver.until("the assignment", () -> driver.shows("请确认信息并签署")).clickText("请确认信息并签署");
        driver.until("委托人签名", () -> driver.current() instanceof AuthorSignActivity);
        AppDriver.topDialog().hide();
        HomeApi.requireVersion(driver.backend, "99.0");
        InsuranceDriver.sign(driver, R.id.claim_draw_sign);
        driver.click(R.id.author_sign_next_btn);
        HomeApi.requireVersion(driver.backend, "");
        for (Dialog prompt; (prompt = AppDriver.topDialog()) != null; ) prompt.hide(); // the upgrade prompts
        assertFalse(driver.view(R.id.author_sign_next_btn).isEnabled());
        InsuranceDriver.sign(driver, R.id.claim_draw_sign);
        driver.click(R.id.author_sign_next_btn);
        driver.until("the photos page", () -> driver.view(R.id.rv_pc).isShown());
        assertEquals(2, driver.backend.received().stream().filter(r -> r.path.endsWith("tpa/validSignature")).count());
    }

    /** The form's own checks, in the order it makes them: a patient before the time, a time before the policy, a complete patient, a payee. */
    @Test
    public void theFormAsksForWhatComesFirst() {
        InsuranceDriver.seed(driver.backend).getAsJsonObject("payees").add("880100000001", new JsonArray());
        toTheReportForm();
        driver.click(R.id.register_out_time_ll);
        assertEquals("请先选择就诊人信息", InsuranceDriver.toast());
        driver.click(R.id.register_apply_policy_ll);
        assertEquals("请先选择出险时间", InsuranceDriver.toast());
        // the stand-in holds no mobile for the child, which the policy's patient fields ask for
        driver.click(R.id.register_patient_ll);
        InsuranceDriver.clickRow(driver, "张小宝");
        driver.click(R.id.register_submit_btn);
        assertTrue(driver.screen(), driver.shows("该就诊人信息不完整，请补充"));
        driver.clickText("去补充");
        assertTrue(driver.screen(), driver.shows("编辑就诊人信息"));

        // a complete patient, her policy, type and amount, but the card holds no payee
        driver.current().onBackPressed();
        driver.settle().click(R.id.register_patient_ll);
        InsuranceDriver.clickRow(driver, "王丽");
        driver.click(R.id.register_out_time_ll).clickText("确定");
        driver.until("the policy", () -> "SL2026001".equals(text(R.id.register_apply_policy_tv)));
        driver.click(R.id.register_apply_ll).clickText("确定");
        driver.type(R.id.register_invoice_money_et, "268").click(R.id.register_submit_btn);
        assertEquals("请选择领款人信息", InsuranceDriver.toast());
    }

    /** What the stand-in refuses at 下一步 comes back as the form's dialogs: an invoice over 3000, a stale branch, a patient gone, too many claims waiting. */
    @Test
    public void theStandInsRefusalsAreShownOnTheForm() {
        JsonObject payee = holdPayee();
        toTheFilledForm();

        // over 3000: 确定 (split it or claim offline) empties the amount
        driver.type(R.id.register_invoice_money_et, "3500").click(R.id.register_submit_btn);
        assertTrue(driver.screen(), driver.shows("您好，因本案票面金额超3000元，案件流转理算可能存在赔付超3000元概率，建议您分案/线下提交；请确认是否分案/线下提交？"));
        driver.clickText("确定");
        assertEquals("", text(R.id.register_invoice_money_et));

        // the payee's branch is no longer served: 去补充 opens the payee's form
        payee.addProperty("branchBank", "中国工商银行北京旧城支行");
        driver.type(R.id.register_invoice_money_et, "268").click(R.id.register_submit_btn);
        assertTrue(driver.screen(), driver.shows("分行已停用，请重新选择"));
        driver.clickText("去补充");
        assertTrue(driver.screen(), driver.shows("编辑领款信息"));
        driver.current().onBackPressed();
        driver.settle();

        // the patient left the card's family meanwhile: 去补充 looks her up again and finds no one
        JsonArray family = driver.backend.user("880100000001").getAsJsonArray("family");
        JsonElement wangLi = family.remove(0);
        driver.click(R.id.register_submit_btn);
        assertTrue(driver.screen(), driver.shows("就诊人需要重新选择"));
        driver.clickText("去补充");
        assertEquals("未找到就诊人信息", InsuranceDriver.toast());
        family.add(wangLi);

        // a claim of the patient already waits for review
        payee.addProperty("branchBank", "中国工商银行北京东城支行");
        for (JsonElement c : InsuranceDriver.seed(driver.backend).getAsJsonArray("claims")) {
            JsonObject pclaim = c.getAsJsonObject().getAsJsonObject("tpaPclaim");
            if (pclaim != null) pclaim.addProperty("recognizeeCertid", "310104199002124563");
        }
        driver.click(R.id.register_submit_btn);
        assertTrue(driver.screen(), driver.shows("该就诊人已有1件理赔待审核，请审核完成后再申请"));
    }

    /** The payee form's checks at 保存, in screen order, each answered by filling what it asks for. */
    @Test
    public void thePayeeFormAsksForEachFieldInTurn() {
        holdPayee();
        toTheFilledForm();
        driver.click(R.id.register_claim_ll).click(R.id.custom_actionbar_next_step);
        driver.click(R.id.custom_actionbar_next_step);
        assertEquals("请输入户名", InsuranceDriver.toast());
        driver.type(R.id.et_aoe_entry_name, "王丽").click(R.id.custom_actionbar_next_step);
        assertEquals("请输入开户人证件号", InsuranceDriver.toast());
        driver.type(R.id.et_aoe_opening_bank_id_code_text, "3101 04199002124563").click(R.id.custom_actionbar_next_step);
        assertEquals("开户人证件号只可输入数字,请去掉空格！", InsuranceDriver.toast());
        driver.type(R.id.et_aoe_opening_bank_id_code_text, "310104199002124563").click(R.id.custom_actionbar_next_step);
        assertEquals("请选择开户行", InsuranceDriver.toast());
        driver.click(R.id.claim_info_branch_ll);
        assertEquals("请先选择开户行", InsuranceDriver.toast());
        driver.click(R.id.fast_select_bank_title).click(R.id.select_bank_search_view);
        driver.type(R.id.view_search_et, "工商").click(R.id.view_search_btn);
        InsuranceDriver.clickRow(driver, driver.view(R.id.search_bank_rv), "中国工商银行");
        driver.click(R.id.custom_actionbar_next_step);
        assertEquals("请选择分行", InsuranceDriver.toast());
        driver.click(R.id.claim_info_branch_ll).type(R.id.view_search_et, "东城").click(R.id.view_search_btn);
        InsuranceDriver.clickRow(driver, driver.view(R.id.search_bank_rv), "中国工商银行北京东城支行");
        driver.click(R.id.custom_actionbar_next_step);
        assertEquals("请输入银行卡卡号", InsuranceDriver.toast());
        driver.type(R.id.et_aoe_bank_account, "6222020200007654321").click(R.id.custom_actionbar_next_step);
        assertEquals("请上传带完整卡号的银行卡照片", InsuranceDriver.toast());
        assertEquals(null, driver.backend.last("user/updatePayeePerson"));
    }

    /** A quick-reimbursement policy (slipLimitClaimTyb) makes the photos a tpc case: created, photos uploaded, its form previewed, committed. */
    @Test
    public void aQuickReimbursementPolicysClaimGoesThroughItsCase() {
        InsuranceDriver.seed(driver.backend).getAsJsonObject("sysCodes").getAsJsonArray("slipLimitClaimTyb").add("SL2026001");
        holdPayee();
        toTheFilledForm();
        driver.type(R.id.register_invoice_money_et, "268").click(R.id.register_submit_btn);
        driver.until("the photos page", () -> driver.view(R.id.rv_pc).isShown());
        assertEquals("王丽", driver.backend.last("tpc/client/create").param("realName"));
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.click(R.id.ll_item_child_grid_add_view_container).click(R.id.dialog_choose_photo_from_photo);
        InsuranceDriver.pickFromGallery(driver, "invoice.jpg");
        InsuranceDriver.sign(driver, R.id.item_tpa_sign_free_draw_view);
        driver.click(R.id.bt_ir_next_step);
        driver.until("the case's form", () -> driver.current() instanceof PreviewClaimActivity && driver.view(R.id.preview_claim_check_record_view).isShown());
        String code = driver.backend.last("/commit").path.split("/")[3];
        assertTrue(driver.backend.last("tpc/photo/uploadUrl").body.contains(code));
        assertTrue(driver.backend.last("tpc/photo/previewClaimInfo").body.contains(code));
        driver.click(R.id.preview_claim_check_record_view);
        // (the home visit read the policy's type before this test made it a quick-reimbursement one: the tabs say 理赔)
        driver.clickText("传统理赔");
        driver.until("the new case", () -> driver.shows("报案号：" + code));
    }

    /** The stand-in holds a payee for the card: 王丽's card at a branch it serves. */
    private JsonObject holdPayee() {
        JsonObject payee = new JsonObject();
        for (String[] kv : new String[][]{{"payeeId", "100"}, {"payeeName", "王丽"}, {"payeeCertid", "310104199002124563"}, {"payeeBank", "中国工商银行"},
                {"branchBank", "中国工商银行北京东城支行"}, {"payeeBankAccount", "6222020200007654321"}, {"bankImgVisitAddress", driver.backend.url() + "images/insurance_idcard.png"}}) {
            payee.addProperty(kv[0], kv[1]);
        }
        JsonArray payees = new JsonArray();
        payees.add(payee);
        InsuranceDriver.seed(driver.backend).getAsJsonObject("payees").add("880100000001", payees);
        return payee;
    }

    /** The report form with 王丽, today, the policy, 门诊 and the payee held (taken as the only one). */
    private void toTheFilledForm() {
        toTheFormWithItsPolicy();
        driver.until("the payee", () -> "王丽".equals(text(R.id.register_claim_username_tv)));
    }

    /** The report form with 王丽, today, the policy and 门诊 chosen. */
    private void toTheFormWithItsPolicy() {
        toTheReportForm();
        driver.click(R.id.register_patient_ll);
        InsuranceDriver.clickRow(driver, "王丽");
        driver.click(R.id.register_out_time_ll).clickText("确定");
        driver.until("the policy", () -> "SL2026001".equals(text(R.id.register_apply_policy_tv)));
        driver.click(R.id.register_apply_ll).clickText("确定");
    }

    /** Back on the notice after its signature was uploaded, 重新签名 clears it: 确定 asks for a new one. */
    @Test
    public void aClearedNoticeSignatureIsAskedForAgain() {
        toTheReportForm();
        driver.current().onBackPressed();
        driver.settle().click(R.id.claim_notice_resign_tv).click(R.id.fragment_claim_notice_ok_tv);
        assertEquals("请阅读全文并在文末签名确认", InsuranceDriver.toast());
        assertFalse(driver.screen(), driver.shows("填写报案信息"));
    }

    private void toTheReportForm() {
        driver.start(new Intent(driver.current(), RapidSettlementClaimsActivity.class));
        driver.click(R.id.bt_pcn_next_step);
        InsuranceDriver.sign(driver, R.id.claim_notice_sign_free_draw_view);
        driver.click(R.id.fragment_claim_notice_ok_tv);
        driver.until("the report form", () -> driver.shows("填写报案信息"));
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
