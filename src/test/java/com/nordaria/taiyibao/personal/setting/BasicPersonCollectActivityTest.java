/*
 * Walks the settings' collected-info list and each page it opens, checking texts built from the
 * backend's user record. setUp logs in and goes from the mine tab to the avatar and then to the
 * collect list, and it asserts that the list is on top, so the test begins there. Each page is
 * left with leftIcon or back, and settle runs before the next click so that the list is the
 * current screen again.
 */
package com.nordaria.taiyibao.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.familly.FamilyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collected-info list, from settings: base info from the stand-in, behaviour info, and the other info's rows. */
@RunWith(RobolectricTestRunner.class)
public class BasicPersonCollectActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.loginToHome("13800000001").click(R.id.ll_mine).click(R.id.fragment_mine_avatar).click(R.id.user_info_collect_list);
        assertEquals(BasicPersonCollectActivity.class, driver.current().getClass());
    }

    @Test
    public void listedInfoOpensItsPages() {
        assertTrue(driver.screen(), driver.shows("个人信息收集清单"));
        driver.clickText("基础信息");
        assertEquals(BasicPersonInfoActivity.class, driver.current().getClass());
        // Each line joins a field's label, the collected mark and that field's value from the
        // backend's user record.
        assertTrue(driver.screen(), driver.shows("基础信息") && driver.shows("姓名：已收集 张明") && driver.shows("民族：已收集 汉族")
                && driver.shows("证件有效期：已收集 2016-05-06至2036-05-06"));
        driver.click(R.id.leftIcon);

        // Settling first lets the finished page go away, so the click reaches the list.
        driver.settle().clickText("个人行为信息");
        assertEquals(PersonBehaviorActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("个人行为信息"));
        driver.click(R.id.leftIcon);

        assertEquals(BasicPersonCollectActivity.class, driver.current().getClass());
        driver.settle().clickText("常用人信息及其他信息");
        assertEquals(HabitPersonInfoActivity.class, driver.current().getClass());
        // the patient list opens over the rows, from their top
        driver.click(R.id.habit_patient_info);
        // getLocationOnScreen fills x and then y, so index 1 compares the top edges of the patient
        // list's bar and the rows.
        int[] list = new int[2], rows = new int[2];
        driver.view(R.id.patient_info_actionbar).getLocationOnScreen(list);
        driver.view(R.id.habit_patient_info).getLocationOnScreen(rows);
        assertEquals(rows[1], list[1]);
        // Back closes the patient list that was laid over the rows, so the next row can be
        // clicked.
        driver.current().onBackPressed();
        driver.settle().click(R.id.habit_health_info);
        assertEquals(FamilyActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("王丽"));
    }
}
