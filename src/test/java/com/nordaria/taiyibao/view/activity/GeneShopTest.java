/*
 * Follows the gene-test shop from its package list through the order confirmation and SMS payment
 * to the success page. It then tests the order list: cancelling from the details or from a row,
 * viewing or failing to download a report, keeping tab status across recreation, binding a mobile
 * on the pay page, stopping the countdown, and paying an unpaid order later. openOrder opens the
 * list and taps one row, and orderList finds the list of the order tab for a given status. The
 * backend is reset and a user logged in before each test, so order ids and row positions come from
 * the seeded data plus what the test itself creates.
 */
package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.view.fragment.AllOrderFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gene-test shop, from its package list (opened by its intent) to the paid order. */
@RunWith(RobolectricTestRunner.class)
public class GeneShopTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), HomeActivity.class));
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    /** Lets the screens' requests finish, so that none answers into the next test. */
    @After
    public void tearDown() {
        driver.settle().finishAll();
    }

    @Test
    public void aPackageIsOrderedForTheMemberAndAddressAndPaidWithTheSmsCode() {
        driver.start(new Intent(AppDriver.app(), PackageClassificationActivity.class));
        RecyclerView packages = driver.current().findViewById(R.id.rv_pc);
        // The seeded data lists two packages, and the first opens PackageDetailsActivity.
        assertEquals(2, packages.getAdapter().getItemCount());
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(PackageDetailsActivity.class, driver.current().getClass());

        driver.clickText("立即下单");
        assertEquals(ConfirmAnOrderActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("肿瘤易感基因检测") && driver.shows("收货人: 张明") && driver.shows("175CM"));
        // Picking another family member updates the height shown on the confirmation.
        driver.click(R.id.layout_choose_family).tapText("王丽");
        assertTrue(driver.screen(), driver.current() instanceof ConfirmAnOrderActivity && driver.shows("163CM"));
        // Picking an address returns to the confirmation, which shows that address.
        driver.click(R.id.layout_choose_address).tapText("张明");
        assertEquals(ConfirmAnOrderActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("收货人: 张明") && driver.shows("示例路1号"));
        driver.clickText("提交订单");
        assertEquals(GeneOrderPayActivity.class, driver.current().getClass());
        assertEquals("GP01", driver.backend.last("gene/newGeneOrder").param("geneordProCode"));
        // The order request carries the product GP01 and family id 2, the member picked above.
        assertEquals("2", driver.backend.last("gene/newGeneOrder").param("geneordFamilyid"));

        driver.type(R.id.tiet_phone, "13800000001").clickText("获取验证码");
        // A wrong code is tried first and must be refused with the 验证码错误 toast.
        driver.type(R.id.tiet_verification_code, "000000").click(R.id.submit_button);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("验证码错误"));

        driver.type(R.id.tiet_verification_code, driver.backend.sentCode("13800000001")).click(R.id.submit_button);
        assertEquals(GeneSuccessPageActivity.class, driver.current().getClass());
        driver.clickText("完成");
        // 完成 on the success page goes back to the home screen.
        assertTrue(driver.current().getClass() == HomeActivity.class);

        // the paid order, within its 24 hours: 取消订单 cancels it
        openOrder(2);
        driver.settle();
        assertTrue(driver.screen(), driver.shows("已支付"));
        driver.clickText("取消订单").clickText(AppDriver.app().getString(R.string.dialog_positive));
        assertEquals("5003", driver.backend.last("gene/cancelGeneOrder").param("geneordId"));
        assertTrue(driver.screen(), driver.shows("已取消"));
    }

    @Test
    public void anUnpaidOrderIsCancelledAndAFinishedOrdersReportShows() {
        driver.start(new Intent(AppDriver.app(), GeneticTestOrderActivity.class));
        assertTrue(driver.screen(), driver.shows("儿童天赋基因检测"));
        RecyclerView orders = driver.current().findViewById(R.id.rv_all_order);
        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(GeneOrderDetailsActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("订单编号：GO4001"));

        driver.clickText("取消订单").clickText(AppDriver.app().getString(R.string.dialog_positive));
        assertEquals("4001", driver.backend.last("gene/cancelGeneOrder").param("geneordId"));
        assertTrue(driver.screen(), driver.shows("已取消"));

        driver.start(new Intent(AppDriver.app(), GeneticTestOrderActivity.class));
        orders = driver.current().findViewById(R.id.rv_all_order);
        // The reopened list reads the order's state from the backend again, so row 0 now shows
        // 已取消.
        assertEquals("已取消", ((TextView) orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_state)).getText().toString());

        // the finished order's report: its list, then the PDF fetched with the signed headers and shown
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle().clickText("查看报告");
        // 查看报告 first asks getTokens for the finished order 4002.
        assertEquals("4002", driver.backend.last("gene/getTokens").param("geneordId"));
        // The storage permission is granted before the report entry is tapped.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.tapText("肿瘤易感基因检测");
        WebView report = driver.current().findViewById(R.id.report_web_view);
        // Waits until the WebView has loaded some URL, which happens only after the PDF has been
        // fetched.
        driver.until("the report", () -> shadowOf(report).getLastLoadedUrl() != null);
        // The PDF request must carry the api_id header, and its body the order code GO4002.
        assertEquals("standin", driver.backend.last("images/gene_report.pdf").header("api_id"));
        assertTrue(driver.backend.last("images/gene_report.pdf").body.contains("GO4002"));
        assertTrue(shadowOf(report).getLastLoadedUrl(), shadowOf(report).getLastLoadedUrl().endsWith(".pdf"));
    }

    @Test
    public void aReportWhoseDownloadFailsSaysSoAndLeavesTheScreenFree() throws Exception {
        // the report host no longer serves the PDF: its download fails
        Field files = driver.backend.getClass().getDeclaredField("uploads");
        files.setAccessible(true);
        ((java.util.Map<?, ?>) files.get(driver.backend)).remove("images/gene_report.pdf");
        // Row 1 is the finished order that has a report.
        openOrder(1);
        driver.settle().clickText("查看报告");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.tapText("肿瘤易感基因检测");
        driver.until("the failure's message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("加载失败"));
        // After the failure, no ProgressDialog may be left on top holding the screen.
        assertTrue(driver.screen(), !(AppDriver.topDialog() instanceof android.app.ProgressDialog));
    }

    @Test
    public void anUnpaidOrderCancelledFromTheListLeavesTheUnpaidTabOnItsReload() throws Exception {
        driver.start(new Intent(AppDriver.app(), GeneticTestOrderActivity.class));
        // null selects the 全部 tab's list and 0 the 待支付 one, matched on each fragment's order
        // status.
        RecyclerView all = orderList(null);
        RecyclerView unpaid = orderList(0);
        assertEquals("待支付", ((TextView) unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_state)).getText().toString());

        // 全部: the row's 取消订单 → 确定; the list is read again
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_cancel_order).performClick();
        driver.settle().clickText(AppDriver.app().getString(R.string.dialog_positive));
        assertEquals("4001", driver.backend.last("gene/cancelGeneOrder").param("geneordId"));
        assertEquals("已取消", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_state)).getText().toString());

        // 待支付, pulled to refresh: no unpaid order is left, so the row goes
        ((TabLayout) driver.view(R.id.order_tabs)).getTabAt(1).view.performClick();
        // SwipeRefreshLayout keeps its listener in the private field mListener, read by reflection
        // so the refresh can be fired as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(unpaid.getParent())).onRefresh();
        driver.settle();
        // After the reload, the unpaid tab's adapter holds no rows, since its only unpaid order
        // was cancelled.
        assertEquals(0, ((BaseQuickAdapter) unpaid.getAdapter()).getData().size());
    }

    @Test
    public void theOrderTabsAreRecreatedWithTheirStatusWhenTheScreenIs() {
        driver.start(new Intent(AppDriver.app(), GeneticTestOrderActivity.class));
        // Recreating the activity rebuilds the tab fragments; orderList(0) still finds one with
        // status 0 listing the unpaid order.
        driver.current().recreate();
        driver.settle();
        RecyclerView unpaid = orderList(0);
        assertEquals("待支付", ((TextView) unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_state)).getText().toString());
    }

    @Test
    public void aMobileBoundFromThePayPagePaysAtTheFirstSubmit() {
        // An empty first mobile makes the pay page ask for binding, and the positive dialog button
        // opens the binding screen.
        driver.backend.user("880100000001").getAsJsonObject("person").addProperty("personMobile1", "");
        driver.start(new Intent(AppDriver.app(), GeneOrderPayActivity.class).putExtra("caogeneOrderCode", "GO4001"));
        driver.clickText(AppDriver.app().getString(R.string.dialog_positive));
        driver.type(R.id.et_tel_num, "13900000009").click(R.id.tv_sendMsg);
        driver.type(R.id.et_authcode, driver.backend.sentCode("13900000009")).click(R.id.bt_commit);
        // Binding returns to the pay page, and the first submit then pays with the newly bound
        // number.
        assertEquals(GeneOrderPayActivity.class, driver.current().getClass());

        driver.clickText("获取验证码");
        driver.type(R.id.tiet_verification_code, driver.backend.sentCode("13900000009")).click(R.id.submit_button);
        assertEquals(GeneSuccessPageActivity.class, driver.current().getClass());
    }

    @Test
    public void theSmsCountdownStopsWhenThePayPageCloses() throws Exception {
        driver.start(new Intent(AppDriver.app(), GeneOrderPayActivity.class).putExtra("caogeneOrderCode", "GO4001"));
        driver.type(R.id.tiet_phone, "13800000001").clickText("获取验证码");
        TextView label = driver.view(R.id.send_code_text);
        // Waits until the label shows the running countdown.
        driver.until("the countdown", () -> label.getText().toString().startsWith("倒计时"));
        driver.finishAll();
        String left = label.getText().toString();
        // Lets more than a second of real time pass after the pages finished; the label must still
        // read what it did at finishing.
        Thread.sleep(1500);
        driver.settle();
        assertEquals(left, label.getText().toString());
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsDetails() {
        driver.start(new Intent(AppDriver.app(), PackageClassificationActivity.class));
        ((RecyclerView) driver.current().findViewById(R.id.rv_pc)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Orders the first package but does not pay, leaving an unpaid order.
        driver.settle().clickText("立即下单").clickText("提交订单");
        assertEquals(GeneOrderPayActivity.class, driver.current().getClass());

        // Row 2 holds that new order, and 立即支付 from its details opens the pay page for GO5003.
        openOrder(2);
        driver.settle().clickText("立即支付");
        assertTrue(driver.screen(), driver.current() instanceof GeneOrderPayActivity && driver.shows("GO5003"));
        driver.type(R.id.tiet_phone, "13800000001").clickText("获取验证码");
        driver.type(R.id.tiet_verification_code, driver.backend.sentCode("13800000001")).click(R.id.submit_button);
        assertEquals(GeneSuccessPageActivity.class, driver.current().getClass());
    }

    /** Opens the order list and the order at the given row, scrolled into view. */
    private void openOrder(int position) {
        driver.start(new Intent(AppDriver.app(), GeneticTestOrderActivity.class));
        RecyclerView orders = driver.current().findViewById(R.id.rv_all_order);
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that has
        // not been laid out.
        orders.scrollToPosition(position);
        driver.settle();
        orders.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Compares each AllOrderFragment's status with Objects.equals, so null matches the tab without
     * a status; if no tab matches, an AssertionError is thrown.
     */
    private RecyclerView orderList(Integer status) {
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof AllOrderFragment && java.util.Objects.equals(status, ((AllOrderFragment) f).getOrderStatus())) {
                return f.getView().findViewById(R.id.rv_all_order);
            }
        }
        throw new AssertionError("no order tab " + status);
    }
}
