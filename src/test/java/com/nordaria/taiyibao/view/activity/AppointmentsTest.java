package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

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

import java.util.Calendar;

/** My physical-exam appointments (opened by its intent): tabs by state, cancel, change the day. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), HomeActivity.class));
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    @After
    public void tearDown() {
        driver.settle().finishAll();
    }

    @Test
    public void aBookedAppointmentIsCancelled() {
        driver.start(new Intent(AppDriver.app(), MyAppointmentActivity.class));
        assertTrue(driver.screen(), driver.shows("入职体检套餐"));
        TabLayout tabs = driver.view(R.id.tab_layout);
        tabs.getTabAt(1).select();
        driver.settle();
        assertTrue(driver.screen(), driver.shows("中老年全面体检"));

        driver.clickText("取消预约").clickText(AppDriver.app().getString(R.string.dialog_positive));
        assertEquals("7002", driver.backend.last("checkup/cancelOrder").param("orderId"));
        assertTrue(driver.screen(), !driver.shows("中老年全面体检"));
    }

    @Test
    public void anAppointmentIsMovedToADayWithPlaces() {
        driver.start(new Intent(AppDriver.app(), MyAppointmentActivity.class));
        driver.clickText("改期");
        assertEquals(ReviceDateActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("入职体检套餐"));

        // the day of the shop's other appointment, a week from today: 2 of its 3 places free
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7);
        driver.click(R.id.tv_appointment_date);
        DatePickerDialog picker = (DatePickerDialog) AppDriver.topDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(driver.screen(), driver.shows("2/3"));

        driver.click(R.id.bt_revice_date_commit);
        assertEquals("S01", driver.backend.last("checkup/getPackageTimeInfo").param("shopCode"));
        assertTrue(driver.screen(), driver.shows("修改预约成功"));
        driver.clickText("确定");
        assertEquals(MyAppointmentActivity.class, driver.current().getClass());
        String moved = String.format("%tF", day);
        assertEquals(moved, driver.backend.last("checkup/reviceAppointmentDate").param("checkupTime"));
    }
}
