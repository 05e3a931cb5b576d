/*
 * Books a physical exam through AppointmentActivity against the backend's seeded merchants,
 * packages, shops and places. setUp logs in, loads home, then walks from the located city's
 * merchants through the package choice to the booking form, asserting the product id and package
 * code requested along the way, so each test starts on the form for the first shop. Tests then
 * pick a day, member or shop and assert on shown text, toasts and the body of the order request.
 * pickSecondShop and aSubPackageWithNoShopSaysSo edit the seed, then go back and re-enter the form
 * so it loads again from the edited data. Places appear as remaining over total, e.g. 2/3 when one
 * of three is taken.
 */
package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.insure.InsuranceDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Physical-exam booking (AppointmentActivity, opened by its intent): merchant → package → shop, day and member → booked. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalExamTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // The seed is reset so edits made by pickSecondShop or the no-shop test do not carry into
        // the next test.
        driver.backend.reset();
        driver.login("880100000001", "258147");
        driver.start(new Intent(AppDriver.app(), HomeActivity.class));
        // Home may leave prompts open; they are dismissed so topDialog finds only the booking
        // screen's dialogs.
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        // the located city's merchants → the partner centre's package → its page → 立即预约
        driver.start(new Intent(AppDriver.app(), AppointmentActivity.class));
        assertTrue(driver.screen(), driver.shows("示例健康体检中心"));
        driver.clickText("选择套餐");
        assertTrue(driver.screen(), driver.shows("示例健康体检中心（朝阳店）"));
        driver.tapText("入职体检套餐");
        // The package page is loaded for product 601, the product whose sub-packages the seed
        // edits below address.
        assertEquals("601", driver.backend.last("checkup/getPackageInfo").param("productId"));
        driver.clickText("立即预约");
        // The sub-package code TJ01-M is the one the shop list is requested for and that the order
        // later carries.
        assertEquals("TJ01-M", driver.backend.last("checkup/getAKGBShop").param("ppcCode"));
    }

    @After
    public void tearDown() {
        driver.settle().finishAll();
    }

    @Test
    public void aPackageIsBookedAtTheShopOnTheDayPickedForTheMemberTicked() {
        assertTrue(driver.screen(), driver.shows("示例健康体检中心（朝阳店）"));
        // a week from today: one of the shop's 3 places is taken
        Calendar day = Calendar.getInstance();
        // Seven days ahead is the day on which the seed has one of the first shop's three places
        // taken.
        day.add(Calendar.DAY_OF_MONTH, 7);
        driver.click(R.id.tv_appointment_now_date);
        DatePickerDialog picker = (DatePickerDialog) AppDriver.topDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog's month is, so it is passed unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(driver.screen(), driver.shows("2/3"));

        driver.clickText("张明");
        driver.click(R.id.tv_appointment_now_commit);
        // Committing opens a confirmation dialog naming the package; its positive button sends the
        // order.
        assertTrue(driver.screen(), driver.shows("入职体检套餐"));
        ((AlertDialog) AppDriver.topDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();

        // The order body must carry the ticked member's name and the sub-package code chosen in
        // setUp.
        String body = driver.backend.last("checkup/createThirdOrder").body;
        assertTrue(body, body.contains("\"checkupUserName\":\"张明\"") && body.contains("\"orderProductCode\":\"TJ01-M\""));
        assertTrue(driver.screen(), driver.shows("预约成功"));
        driver.clickText("确定");
        // the booking is the shop's second on that day
        driver.start(new Intent(AppDriver.app(), MyAppointmentActivity.class));
        assertTrue(driver.screen(), driver.shows("入职体检套餐"));
    }

    @Test
    public void aMemberTheSubPackageIsNotForAndNoMemberAreRefused() {
        driver.clickText("王丽");
        // This member does not fit the sub-package, which is only for men, so the tick is refused
        // with a toast and the box stays unticked.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("该套餐仅限男性预约"));
        assertTrue(driver.screen(), driver.shows("[checkbox [ ]] 王丽"));
        driver.click(R.id.tv_appointment_now_commit);
        // Committing with no member ticked gives the select-family toast instead of a
        // confirmation.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(AppDriver.app().getString(R.string.please_select_family)));
    }

    @Test
    public void theConfirmShowsTheDayPickedAfterAnEarlierConfirmWasCancelled() {
        driver.clickText("张明");
        pickDay(7);
        driver.click(R.id.tv_appointment_now_commit);
        ((AlertDialog) AppDriver.topDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        driver.settle();
        String day = pickDay(8);
        driver.click(R.id.tv_appointment_now_commit);
        android.widget.TextView shownDay = AppDriver.topDialog().findViewById(R.id.tv_dialog_date);
        // pickDay formats the day as yyyy-MM-dd, the same text the dialog's date field must show.
        assertEquals(day, shownDay.getText().toString());
    }

    @Test
    public void aCityWithoutExamMerchantsSaysSoOutsideTheNewApp() {
        // The located city is saved so it can be set back in finally.
        String located = com.nordaria.taiyibao.comm.manager.LocationManager.get().getCityName();
        com.nordaria.taiyibao.App.getInsuLogo().setNewAPP(0);
        // The seed has no exam merchants for this city, so opening the screen gives the no-data
        // toast.
        com.nordaria.taiyibao.comm.manager.LocationManager.get().setCityName("广州市");
        try {
            driver.start(new Intent(AppDriver.app(), AppointmentActivity.class));
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(AppDriver.app().getString(R.string.http_no_data)));
        } finally {
            com.nordaria.taiyibao.comm.manager.LocationManager.get().setCityName(located);
        }
    }

    @Test
    public void theShopPickedFromTheSubPackagesShopsIsTheOneBooked() {
        pickSecondShop();
        assertTrue(driver.screen(), driver.shows("示例健康体检中心（望京店）"));
        // Choosing the second shop requests its times with its code S03.
        assertEquals("S03", driver.backend.last("checkup/getPackageTimeInfo").param("shopCode"));
        driver.clickText("张明");
        driver.click(R.id.tv_appointment_now_commit);
        ((AlertDialog) AppDriver.topDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        String body = driver.backend.last("checkup/createThirdOrder").body;
        // The order's mecShopId is the chosen shop's shopId, 803, as set in pickSecondShop.
        assertTrue(body, body.contains("\"mecShopId\":\"803\""));
    }

    @Test
    public void afterAMemberIsAddedThePlacesShownAreThoseOfTheShopShown() {
        pickSecondShop();
        // S03 is seeded with 2 places and none taken, hence 2/2.
        assertTrue(driver.screen(), driver.shows("2/2"));
        driver.click(R.id.rl_appointment_now_add);
        driver.click(R.id.tv_relation).tapText("子女");
        driver.type(R.id.et_family_name, "张小宝").type(R.id.et_family_tel, "13800000013").type(R.id.et_family_idcard, "110105201503012243")
                .type(R.id.et_family_stature, "110").type(R.id.et_family_weight, "20").type(R.id.et_family_nation, "汉");
        driver.click(R.id.tv_save);
        // the page loads again on its first shop, with that shop's places
        assertTrue(driver.screen(), driver.shows("张小宝") && driver.shows("示例健康体检中心（朝阳店）") && driver.shows("3/3"));
    }

    @Test
    public void aSubPackageWithNoShopSaysSo() {
        // An empty shops array for product 601's first sub-package; going back and re-entering
        // makes the form load with no shop.
        InsuranceDriver.seed(driver.backend).getAsJsonObject("examProducts").getAsJsonObject("601").getAsJsonArray("children").get(0).getAsJsonObject().add("shops", new JsonArray());
        driver.current().onBackPressed();
        driver.settle().clickText("立即预约");
        // The form still opens, showing the no-shop texts while the member list is shown.
        assertTrue(driver.screen(), driver.shows(AppDriver.app().getString(R.string.no_shop_to_select)) && driver.shows("暂无体检机构") && driver.shows("张明"));
    }

    /** The sub-package is also offered at a second shop, which the package's own list does not name: pick it. */
    private void pickSecondShop() {
        JsonObject seed = InsuranceDriver.seed(driver.backend);
        // The new shop is copied from S01, so only id, code, name and places differ from the first
        // shop.
        JsonObject shop = seed.getAsJsonObject("examShops").getAsJsonObject("S01").deepCopy();
        shop.addProperty("shopId", 803);
        shop.addProperty("shopCode", "S03");
        shop.addProperty("shopName", "示例健康体检中心（望京店）");
        seed.getAsJsonObject("examShops").add("S03", shop);
        // examPlaces gives each shop's total places; 2 for S03 yields the 2/2 shown.
        seed.getAsJsonObject("examPlaces").addProperty("S03", 2);
        seed.getAsJsonObject("examProducts").getAsJsonObject("601").getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonArray("shops").add("S03");
        // Back and re-entry make the form load the package again, now with the edited seed.
        driver.current().onBackPressed();
        driver.settle().clickText("立即预约");
        driver.click(R.id.tv_appointment_now_shop);
        ((AlertDialog) AppDriver.topDialog()).getListView().performItemClick(null, 1, 1);
        driver.settle();
    }

    /**
     * Picks a day the given number of days from today and returns it as yyyy-MM-dd for comparison
     * with the confirmation dialog.
     */
    private String pickDay(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        driver.click(R.id.tv_appointment_now_date);
        DatePickerDialog picker = (DatePickerDialog) AppDriver.topDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }
}
