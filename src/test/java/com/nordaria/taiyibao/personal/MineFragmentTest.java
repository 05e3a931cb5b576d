/*
 * Logs in to the home screen and opens the mine tab. It then checks the default card details,
 * changing the default card through the card list and the PUT that sends, and that confirming the
 * card already in use sends nothing. It also seeds a menu code list in the backend so a card
 * switch changes which rows show. Finally it clicks each row and checks which activity class the
 * next started intent names.
 */
package com.nordaria.taiyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.message.MineMessageActivity;
import com.nordaria.taiyibao.insure.InsuranceDriver;
import com.nordaria.taiyibao.insure.insurance.MyInsuranceActivity;
import com.nordaria.taiyibao.insure.record.MyRecordActivity;
import com.nordaria.taiyibao.personal.familly.FamilyActivity;
import com.nordaria.taiyibao.personal.order.HealthOrderActivity;
import com.nordaria.taiyibao.personal.order.MyOrderActivity;
import com.nordaria.taiyibao.personal.setting.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: the default card from the stand-in, switching card, and the rows that open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        // loginToHome returns the driver, so the click lands on the mine tab once home is showing.
        driver.loginToHome("13800000001").click(R.id.ll_mine);
    }

    @Test
    public void showsTheDefaultCardAndSwitchesToTheOtherCard() {
        assertTrue(driver.screen(), driver.shows("示例人寿") && driver.shows("卡号：880100000001") && driver.shows("张明"));

        driver.click(R.id.change_default_card);
        // The list shows two accounts with the current one marked; picking the other card and
        // confirming sends a PUT to that card's path.
        assertTrue(driver.screen(), driver.shows("我的账户(2)") && driver.shows("当前") && driver.shows("设为默认卡"));
        driver.tapText("卡号：880300000001").click(R.id.change_card_sure_btn);

        assertEquals("PUT", driver.backend.last("card/defaultCard/880300000001").method);
        assertTrue(driver.screen(), driver.shows("示例健康") && driver.shows("卡号：880300000001"));
        // The account count text is gone after confirming, so the list closed.
        assertFalse(driver.screen(), driver.shows("我的账户(2)"));
    }

    @Test
    public void sureWithoutPickingAnotherCardSendsNothing() {
        driver.click(R.id.change_default_card).tapText("卡号：880100000001").click(R.id.change_card_sure_btn);
        assertTrue(driver.screen(), driver.shows("我的账户(2)"));
        // last() gives null when no logged request matches the path, so confirming the card
        // already in use sent no default-card request.
        assertEquals(null, driver.backend.last("card/defaultCard/880100000001"));
    }

    @Test
    public void simpleModeItemsGoWhenASwitchTurnsItOff() {
        // the stand-in answers slipLimitMenuTyb from this list: with SL2026001 in it simple mode is on
        JsonArray menu = new JsonArray();
        menu.add("SL2026001");
        // Gson keeps the array itself, so the later menu.remove(0) changes what the backend
        // answers without seeding again.
        InsuranceDriver.seed(driver.backend).getAsJsonObject("sysCodes").add("slipLimitMenuTyb", menu);
        // Each change to the menu list is followed by a card switch, and the checks come after it,
        // so the tab's response to the new list is what gets tested.
        driver.click(R.id.change_default_card).tapText("卡号：880300000001").click(R.id.change_card_sure_btn);
        // With the code in the list, the lower block of rows is hidden while the message row
        // stays.
        assertEquals(driver.screen(), android.view.View.GONE, driver.view(R.id.fragment_mine_down_ll).getVisibility());
        assertTrue(driver.screen(), driver.shows("我的消息"));

        menu.remove(0);
        driver.click(R.id.change_default_card).tapText("卡号：880100000001").click(R.id.change_card_sure_btn);
        String screen = driver.screen();
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // occurrence. For example, "a理赔记录" gives two pieces, one match. The text must appear
        // exactly once.
        assertEquals(screen, 1, screen.split("理赔记录", -1).length - 1);
    }

    /**
     * getNextStartedActivity pops the intent, so each call sees only the activity its own click
     * started.
     */
    private void assertOpens(int row, Class<?> screen) {
        driver.view(row).performClick();
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachRowOpensItsScreen() {
        assertOpens(R.id.fragment_mine_avatar, UserInfoActivity.class);
        assertOpens(R.id.fragment_mine_policy, MyInsuranceActivity.class);
        assertOpens(R.id.fragment_mine_record, MyRecordActivity.class);
        assertOpens(R.id.fragment_mine_my_medical, FamilyActivity.class);
        assertOpens(R.id.fragment_mine_my_order, MyOrderActivity.class);
        assertOpens(R.id.fragment_mine_service_order, HealthOrderActivity.class);
        assertOpens(R.id.fragment_mine_message_center, MineMessageActivity.class);
        // This row is checked by the request it sends, with type WSYF, rather than by an intent.
        driver.click(R.id.fragment_mine_online_medical);
        assertEquals("WSYF", driver.backend.last("home/getPKH5Url").param("type"));
    }
}
