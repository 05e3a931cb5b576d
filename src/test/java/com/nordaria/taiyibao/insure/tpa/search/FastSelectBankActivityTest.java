/*
 * Drives the bank search screen through AppDriver after a card login, with driver.backend
 * answering the requests. The tests read the rendered screen for the lettered list, search by
 * keyword and tap a result row. Through chosen they then check that the screen finished with
 * RESULT_OK and a BankBean under "bank_bean". They also cover a search after the activity is
 * recreated, an empty keyword and a keyword that matches nothing.
 */
package com.nordaria.taiyibao.insure.tpa.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.InsuranceDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Bank search, opened as the payee form's 开户行 row opens it (for a result): the list, the search, the chosen bank handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FastSelectBankActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Clears what earlier tests left in the backend, so the login and the bank list start from
        // the same data each time.
        driver.backend.reset();
        InsuranceDriver.logIn(driver, "880100000001", "258147");
        driver.start(new Intent(driver.current(), FastSelectBankActivity.class));
    }

    /**
     * Fails unless the screen is finishing with RESULT_OK, then returns the BankBean under
     * "bank_bean". Callers pass the activity captured before the row tap, because that tap
     * finishes it.
     */
    private BankBean chosen(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return (BankBean) shadowOf(screen).getResultIntent().getSerializableExtra("bank_bean");
    }

    @Test
    public void searchingTheBanksHandsTheChosenOneBack() {
        String screen = driver.screen();
        assertTrue(screen, screen.contains("选择银行") && screen.contains("G") && screen.contains("招商银行"));
        // the letters in order: Y (中国邮政储蓄银行, last in the stand-in's list) before Z
        assertTrue(screen, screen.contains("中国邮政储蓄银行") && screen.indexOf("中国邮政储蓄银行") < screen.indexOf("招商银行"));

        driver.click(R.id.select_bank_search_view);
        driver.type(R.id.view_search_et, "工商").click(R.id.view_search_btn);
        Activity bankScreen = driver.current();
        InsuranceDriver.clickRow(driver, driver.view(R.id.search_bank_rv), "中国工商银行");
        assertEquals("ICBC", chosen(bankScreen).bankCode);
    }

    @Test
    public void theSearchStillFindsBanksWhenTheScreenIsMadeAgain() {
        driver.click(R.id.select_bank_search_view);
        // Recreates the activity while the search view is open to check that the new instance
        // still searches. The settle below lets the recreated activity come up before typing.
        driver.current().recreate();
        driver.settle().type(R.id.view_search_et, "工商").click(R.id.view_search_btn);
        Activity bankScreen = driver.current();
        InsuranceDriver.clickRow(driver, driver.view(R.id.search_bank_rv), "中国工商银行");
        assertEquals("ICBC", chosen(bankScreen).bankCode);
    }

    @Test
    public void anEmptySearchAsksForWordsAndNoMatchShowsNoData() {
        // Presses search with the field empty, so the screen should answer with a toast instead of
        // searching.
        driver.click(R.id.select_bank_search_view).click(R.id.view_search_btn);
        assertEquals("请输入关键词搜索", InsuranceDriver.toast());
        // "农业" matches no bank the backend lists, so the empty-state text shows.
        driver.type(R.id.view_search_et, "农业").click(R.id.view_search_btn);
        assertTrue(driver.screen(), driver.shows("暂无数据"));
    }
}
