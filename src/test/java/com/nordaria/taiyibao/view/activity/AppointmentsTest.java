/*
 * Drives the app's checkup and hospital appointment screens end to end under Robolectric through
 * AppDriver. AppDriver starts activities, clicks views or visible text, and settles pending work,
 * while its backend records requests so that last(path) can be checked for the parameters sent.
 * Every test starts from a reset backend, a logged-in user and the home screen with its startup
 * dialogs dismissed, and tearDown settles and finishes all activities. The tests cover cancelling
 * a checkup and moving it to another day, a revision the server refuses, a shop whose places
 * failed to load, and hospital listing, booking with SMS payment, search, department fee and
 * family-member selection.
 */
package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Physical-exam and hospital appointments (opened by their intents): hospital booking and payment, lists, cancel, change the day. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    /**
     * Recreated in setUp for each test, so no screen or request history carries over from an
     * earlier test.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Resets the backend data first, because tests below cancel orders or delete seeded
        // entries, and without a reset those changes would reach the next test.
        driver.backend.reset();
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), HomeActivity.class));
        // Dismisses whatever dialogs the home screen opened, so that AppDriver.topDialog and
        // clickText later find the dialogs of the screen under test and not these.
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    @After
    public void tearDown() {
        // Settles before finishing, so requests still pending complete inside this test instead of
        // answering into the next one.
        driver.settle().finishAll();
    }

    @Test
    public void aBookedAppointmentIsCancelled() {
        driver.start(new Intent(AppDriver.app(), MyAppointmentActivity.class));
        assertTrue(driver.screen(), driver.shows("入职体检套餐"));
        TabLayout tabs = driver.view(R.id.tab_layout);
        // The second tab, index 1, holds the other appointment; settle lets its list load before
        // the text check.
        tabs.getTabAt(1).select();
        driver.settle();
        assertTrue(driver.screen(), driver.shows("中老年全面体检"));

        // Confirming the dialog sends cancelOrder, and the assertions check that it carried the
        // second tab's order 7002 and that the row then left the list.
        driver.clickText("取消预约").clickText(AppDriver.app().getString(R.string.dialog_positive));
        assertEquals("7002", driver.backend.last("checkup/cancelOrder").param("orderId"));
        assertTrue(driver.screen(), !driver.shows("中老年全面体检"));
    }

    @Test
    public void anAppointmentIsMovedToADayWithPlaces() {
        driver.start(new Intent(AppDriver.app(), MyAppointmentActivity.class));
        driver.clickText("改期");
        // 改期 opens ReviceDateActivity for the first listed appointment.
        assertEquals(ReviceDateActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("入职体检套餐"));

        // the day of the shop's other appointment, a week from today: 2 of its 3 places free
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7);
        driver.click(R.id.tv_appointment_date);
        // The date field opens a DatePickerDialog, taken as the topmost dialog; updateDate
        // followed by the positive button picks a day without working the calendar view.
        DatePickerDialog picker = (DatePickerDialog) AppDriver.topDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // Once settled, the screen shows the shop's places for the picked day as free/total.
        assertTrue(driver.screen(), driver.shows("2/3"));

        driver.click(R.id.bt_revice_date_commit);
        // The commit first asks getPackageTimeInfo about shop S01 before sending the revision.
        assertEquals("S01", driver.backend.last("checkup/getPackageTimeInfo").param("shopCode"));
        assertTrue(driver.screen(), driver.shows("修改预约成功"));
        driver.clickText("确定");
        assertEquals(MyAppointmentActivity.class, driver.current().getClass());
        // %tF renders the Calendar as zero-padded year-month-day, the form the checkupTime
        // parameter is expected to take.
        String moved = String.format("%tF", day);
        assertEquals(moved, driver.backend.last("checkup/reviceAppointmentDate").param("checkupTime"));

        // again, to a day with all its places free (3/3): sent too
        driver.clickText("改期");
        // Moves the day on by three more, ten days from today, a day on which all places are free.
        day.add(Calendar.DAY_OF_MONTH, 3);
        driver.click(R.id.tv_appointment_date);
        picker = (DatePickerDialog) AppDriver.topDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(driver.screen(), driver.shows("3/3"));
        driver.click(R.id.bt_revice_date_commit);
        assertTrue(driver.screen(), driver.shows("修改预约成功"));
        assertEquals(String.format("%tF", day), driver.backend.last("checkup/reviceAppointmentDate").param("checkupTime"));
    }
    @Test
    public void aRevisionTheServerRefusesIsNotReportedAsDone() {
        driver.start(new Intent(AppDriver.app(), MyAppointmentActivity.class));
        driver.clickText("改期");
        // Kept as a reference because the activity finishes during the test and driver.current()
        // can then point elsewhere.
        ReviceDateActivity revise = (ReviceDateActivity) driver.current();
        // the appointment (7001, the stand-in's first) is gone from the server meanwhile: it refuses the new day
        com.google.gson.JsonArray orders = com.nordaria.taiyibao.insure.InsuranceDriver.seed(driver.backend).getAsJsonArray("mecOrders");
        // seed hands back the backend's live JSON, so removing the first mecOrders entry deletes
        // order 7001 on the server side before the commit.
        orders.remove(0);
        driver.click(R.id.bt_revice_date_commit);
        assertEquals("7001", driver.backend.last("checkup/reviceAppointmentDate").param("orderId"));
        // Confirming the result dialog finishes the revision screen with its result.
        driver.click(R.id.bt_appointment_dialog_confirm);
        assertTrue(revise.isFinishing());
        // The default of true means this passes only if isReviseSuccess was put explicitly as
        // false; a missing extra would fail it.
        assertTrue(!shadowOf(revise).getResultIntent().getBooleanExtra("isReviseSuccess", true));
    }

    @Test
    public void theDayCannotBePickedWhenTheShopsPlacesDidNotLoad() {
        // Deleting shop S01 from examPlaces before the screen opens makes its place count fail to
        // load.
        com.nordaria.taiyibao.insure.InsuranceDriver.seed(driver.backend).getAsJsonObject("examPlaces").remove("S01");
        driver.start(new Intent(AppDriver.app(), MyAppointmentActivity.class));
        driver.clickText("改期");
        // With no places loaded, the count reads 0/0.
        assertTrue(driver.screen(), driver.shows("0/0"));
        driver.click(R.id.tv_appointment_date);
        assertEquals(ReviceDateActivity.class, driver.current().getClass());
        // Whatever dialog is on top, if any, must not be a date picker; its string form is the
        // failure message.
        assertTrue(String.valueOf(AppDriver.topDialog()), !(AppDriver.topDialog() instanceof DatePickerDialog));
    }

    @Test
    public void myHospitalAppointmentsAreAskedForInPagesOfTen() {
        driver.start(new Intent(AppDriver.app(), MyHospitalAppointmentActivity.class));
        assertTrue(driver.screen(), driver.shows("示例第一人民医院"));
        // The list request asks for pages of ten through pageSize.
        assertEquals("10", driver.backend.last("hospital/getMyHospitalAppointment").param("pageSize"));
    }

    @Test
    public void aBookedHospitalAppointmentIsCancelledFromItsDetails() {
        driver.start(new Intent(AppDriver.app(), MyHospitalAppointmentActivity.class));
        assertTrue(driver.screen(), driver.shows("示例第一人民医院") && driver.shows("示例中医医院"));

        // a pending one has no cancel
        driver.tapText("示例中医医院");
        // The pending hospital's detail shows the waiting message and offers no cancel button.
        assertEquals(MyHospitalAppointmentDetailActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("预约处理中，请耐心等待客服联系") && !driver.shows("取消预约"));
        // Back returns to the list, and settle lets it redisplay before the next tap.
        driver.current().onBackPressed();
        driver.settle();

        driver.tapText("示例第一人民医院");
        assertTrue(driver.screen(), driver.shows("RG8001") && driver.shows("心内科"));
        driver.clickText("取消预约").clickText(AppDriver.app().getString(R.string.dialog_positive));
        // Cancelling from the detail sends the registration code shown on that page.
        assertEquals("RG8001", driver.backend.last("hospital/cancelHospitalAppointment").param("registCode"));
        assertTrue(driver.screen(), driver.shows("取消预约成功"));
        // Confirming the success dialog returns to the list, which now marks the row 已取消.
        driver.clickText(AppDriver.app().getString(R.string.dialog_positive));
        assertEquals(MyHospitalAppointmentActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("已取消"));
    }
    @Test
    public void aHospitalVisitIsBookedInAnotherCityAndPaidWithTheSmsCode() {
        driver.start(new Intent(AppDriver.app(), AppointmentHospitalActivity.class));
        assertTrue(driver.screen(), driver.shows("北京市") && driver.shows("示例第一人民医院"));
        driver.click(R.id.view_city);
        // The city control opens a popup window holding two lists: provinces in rv_first_level,
        // then that province's cities in rv_second_level.
        View popup = shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        RecyclerView provinces = popup.findViewById(R.id.rv_first_level);
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        RecyclerView cities = popup.findViewById(R.id.rv_second_level);
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        // Province row 1 then city row 0 selects 广州市, which the hospital list request sends as
        // cityName, replacing the earlier city's hospitals.
        assertEquals("广州市", driver.backend.last("hospital/getHospitalList").param("cityName"));
        assertTrue(driver.screen(), driver.shows("示例南方医院") && !driver.shows("示例第一人民医院"));

        driver.tapText("示例南方医院");
        assertTrue(driver.screen(), driver.shows("儿科") && driver.shows("挂号费：40.00"));
        driver.clickText("专家门诊");
        // Choosing 专家门诊 switches the fee from 40.00 to 90.00.
        assertTrue(driver.screen(), driver.shows("挂号费：90.00"));
        driver.clickText("立即预约");
        // Booking without ticking a family member is refused with a toast, and no booking is sent.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("请选择家庭成员"));
        driver.click(R.id.rb_user).clickText("立即预约");
        assertTrue(driver.screen(), driver.shows("示例南方医院") && driver.shows("张明"));
        driver.clickText(AppDriver.app().getString(R.string.dialog_positive));
        // After the member is ticked and the summary dialog confirmed, the expert-clinic choice is
        // sent as registVisitType "2".
        assertEquals("2", driver.backend.last("hospital/appointmentHospital").json().get("registVisitType").getAsString());

        String mobile = "13800000001";
        assertTrue(driver.screen(), driver.shows(mobile) && driver.shows("90.00"));
        driver.click(R.id.bt_get_verify_code);
        ((android.widget.CheckBox) driver.view(R.id.cb_appointment_hospital_pay)).setChecked(true);
        // A wrong code is tried first, and the pay request must answer with the 验证码错误 toast.
        driver.type(R.id.et_verify, "000000").click(R.id.bt_pay);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("验证码错误"));
        // sentCode gives back the code the backend sent to that mobile, so the second payment goes
        // through.
        driver.type(R.id.et_verify, driver.backend.sentCode(mobile)).click(R.id.bt_pay);
        assertTrue(driver.screen(), driver.shows("支付成功，预约已提交"));
        driver.clickText(AppDriver.app().getString(R.string.dialog_positive));

        driver.start(new Intent(AppDriver.app(), MyHospitalAppointmentActivity.class));
        // The paid booking then appears in the user's list as 预约成功.
        assertTrue(driver.screen(), driver.shows("示例南方医院") && driver.shows("预约成功"));
    }

    @Test
    public void aHospitalFoundAgainAfterTheSearchWasClearedOpensItsPage() {
        driver.start(new Intent(AppDriver.app(), AppointmentHospitalActivity.class));
        driver.click(R.id.tv_search_hospital);
        // Each typed query is followed by a wait until the list matches, covering search, a
        // cleared box, and a second search.
        driver.type(R.id.search_input, "第一").until("the result", () -> driver.shows("示例第一人民医院"));
        driver.type(R.id.search_input, "").until("the cleared list", () -> !driver.shows("示例第一人民医院"));
        driver.type(R.id.search_input, "中医").until("the result", () -> driver.shows("示例中医医院"));
        driver.tapText("示例中医医院");
        // Tapping the result found after the clear opens that hospital's page with its 针灸科
        // department.
        assertTrue(driver.screen(), driver.shows("针灸科"));
    }

    @Test
    public void theFeeIsAskedForTheDepartmentPicked() {
        driver.start(new Intent(AppDriver.app(), AppointmentHospitalActivity.class));
        driver.tapText("示例第一人民医院");
        assertTrue(driver.screen(), driver.shows("心内科"));
        driver.click(R.id.tv_appointment_hospital_department);
        ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog()).getListView().performItemClick(null, 1, 1);
        driver.settle();
        assertTrue(driver.screen(), driver.shows("骨科"));
        // The fee request then carries D02, the code of the department just picked.
        assertEquals("D02", driver.backend.last("hospital/getAppointmentAmt").param("dptCode"));
    }

    @Test
    public void aMemberTickedBeforeTheFamilyWasReloadedIsNotBookedUnticked() {
        driver.start(new Intent(AppDriver.app(), AppointmentHospitalActivity.class));
        driver.tapText("示例第一人民医院");
        // Ticks the member, opens its edit page and saves, which returns to the booking screen
        // with the family list reloaded.
        driver.click(R.id.rb_user).click(R.id.bt_edit_user).click(R.id.tv_save);
        assertEquals(AppointmentHospitalActivity.class, driver.current().getClass());
        // After the reload, the earlier tick must not still count, so booking is refused with the
        // member prompt.
        driver.clickText("立即预约");
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("请选择家庭成员"));
    }
}
