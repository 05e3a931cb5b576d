/*
 * Tests `MemberInfoAct` opened in three ways from the agreed home, with camera and audio granted.
 * From the call popup's add row, saving posts `addMember` and then a video call for the new uuid.
 * From a member row lacking fields, the completed form posts `updateMember` and then the call.
 * From `SDKRoute.editMemberAndNotCall`, saving posts `updateMember` with no call at all. Each test
 * then reopens the member popup through `CallHomePopupTest`, which lists what the backend kept.
 */
package com.galmenix.android.sdk.module.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.widget.CallHomePopupTest;
import com.galmenix.android.sdk.module.home.HomeAct;
import com.galmenix.android.sdk.module.home.HomeActTest;
import com.google.gson.Gson;
import com.nordaria.taiyibao.AppDriver;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.SdkCallsStandIn;

/**
 * The member form, opened from the call list's "add" row (save, then call for the new member),
 * for a member the call needs more about (complete, then call) or to edit a member without a call;
 * the stand-in keeps what was saved for the next list.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        // The home is past the agreement, so the call button and member popup are usable straight
        // away.
        driver = HomeActTest.openAgreedHome();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void addsAMemberFromTheCallListThenCallsForHim() {
        // `openMembers` returns the popup's content view. `row` finds a row in it by its text.
        View popup = CallHomePopupTest.openMembers(driver);
        popup.findViewById(R.id.check_protocol).performClick();
        CallHomePopupTest.row(popup, "添加成员").performClick();
        driver.settle();
        assertEquals(MemberInfoAct.class, driver.current().getClass());
        assertTrue(driver.shows("添加成员"));

        // Saving is tried after each field is filled, so the checks show in order: name, then
        // relation, then birthday. Each missing field stops the save with its own toast.
        driver.click(R.id.save_btn);
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        driver.type(R.id.name_text, "王小明").click(R.id.save_btn);
        assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());
        driver.click(R.id.hh_relation_layout).clickText("儿子");
        driver.click(R.id.save_btn);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        // The date picker is confirmed on its default. The form then shows 1985-01-01, with 男
        // showing although no sex was picked here.
        driver.click(R.id.birthday_layout).clickText("确定");
        assertTrue(driver.shows("男") && driver.shows("1985-01-01"));
        driver.click(R.id.save_btn);

        Backend.Received added = driver.backend.last("hhsdk/user/addMember");
        assertEquals("王小明 儿子 男 1985-01-01", added.param("name") + " " + added.param("relation") + " "
                + added.param("sex") + " " + added.param("birthday"));
        // The new member gets uuid 100003, one past the existing member's 100002, and the call
        // goes out for it right after the save.
        assertEquals("100003", driver.backend.last("hhsdk/video/call").param("memberUuid"));
        driver.current().finish(); // the call's own screen
        assertEquals(HomeAct.class, driver.settle().current().getClass());
        // Looking the row up by name and relation checks that the reopened list has the new
        // member.
        CallHomePopupTest.row(CallHomePopupTest.openMembers(driver), "王小明 (儿子)");
    }

    @Test
    public void anAccountLoginAddsAMemberWithoutARelation() {
        // Switches the backend user to an account login, for which the form hides the relation
        // field.
        SdkCallsStandIn.accountLogin(driver.backend, "u-token-1");
        driver.background(true).background(false); // the home refreshes the user on its return
        View popup = CallHomePopupTest.openMembers(driver);
        popup.findViewById(R.id.check_protocol).performClick();
        CallHomePopupTest.row(popup, "添加成员").performClick();
        driver.settle();
        assertEquals(View.GONE, driver.view(R.id.hh_relation_layout).getVisibility());
        // With no relation to choose, sex is picked by hand before the birthday.
        driver.type(R.id.name_text, "王小明").click(R.id.sex_layout).clickText("男");
        driver.click(R.id.birthday_layout).clickText("确定");
        driver.click(R.id.save_btn);
        assertEquals("王小明", driver.backend.last("hhsdk/user/addMember").param("name"));
    }

    @Test
    public void editsAMemberWithoutACallOrShowsTheStandInsRefusal() {
        // Uuid 100009 matches no member on the backend. The birthday is in epoch milliseconds, as
        // `Gson` maps it to `HHUserPro`.
        HHUserPro gone = new Gson().fromJson("{\"uuid\":100009,\"name\":\"赵六\",\"sex\":\"男\","
                + "\"birthday\":578851200000,\"relation\":\"父亲\"}", HHUserPro.class);
        SDKRoute.editMemberAndNotCall(driver.current(), gone);
        driver.settle().click(R.id.save_btn);
        // The backend's refusal shows as a toast, and the form stays open.
        assertEquals("成员不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(MemberInfoAct.class, driver.current().getClass());
        driver.current().finish();

        HHUserPro li = new Gson().fromJson("{\"uuid\":100002,\"name\":\"李芳\",\"sex\":\"女\",\"auth\":true,"
                + "\"cardInfo\":\"110101199211150028\",\"birthday\":721756800000,\"relation\":\"配偶\"}", HHUserPro.class);
        SDKRoute.editMemberAndNotCall(driver.settle().current(), li);
        driver.settle();
        // For an 18-character card number, the form shows the first 3 and last 4 characters with
        // 11 asterisks between.
        assertTrue(driver.shows("110***********0028"));
        assertEquals("编辑成员", driver.<Toolbar>view(R.id.toolbar).getTitle().toString());
        driver.click(R.id.hh_relation_layout).clickText("妻子");
        driver.click(R.id.save_btn);
        // `updateMember` carries the uuid in its JSON body rather than as a parameter.
        assertEquals("100002", driver.backend.last("hhsdk/user/updateMember").json().get("uuid").getAsString());
        // No call request was made in this whole test, which is what "not call" means here.
        assertNull(driver.backend.last("hhsdk/video/call"));
        assertEquals(HomeAct.class, driver.current().getClass());
        CallHomePopupTest.row(CallHomePopupTest.openMembers(driver), "李芳 (妻子)");
    }

    @Test
    public void aMemberLackingSexAndBirthdayIsCompletedThenCalledFor() throws Exception {
        // a member added elsewhere with a name and relation only
        HttpURLConnection added = (HttpURLConnection) new URL(driver.backend.url()
                + "hhsdk/user/addMember?userToken=u-token-1").openConnection();
        added.setDoOutput(true);
        added.getOutputStream().write("{\"name\":\"王五\",\"relation\":\"父亲\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, added.getResponseCode());

        View popup = CallHomePopupTest.openMembers(driver);
        popup.findViewById(R.id.check_protocol).performClick();
        CallHomePopupTest.row(popup, "王五 (父亲)").performClick();
        // Tapping that incomplete row asks for completion. `确认修改` opens the form for it.
        driver.settle().clickText("确认修改");
        assertEquals(MemberInfoAct.class, driver.current().getClass());
        driver.click(R.id.sex_layout).clickText("男");
        driver.click(R.id.birthday_layout).clickText("确定");
        driver.click(R.id.save_btn);
        // The completed member, uuid 100003, is updated first and then called for.
        assertEquals("100003", driver.backend.last("hhsdk/user/updateMember").json().get("uuid").getAsString());
        assertEquals("100003", driver.backend.last("hhsdk/video/call").param("memberUuid"));
    }
}
