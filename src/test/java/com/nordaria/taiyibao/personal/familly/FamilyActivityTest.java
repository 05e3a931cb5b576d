/*
 * Reaches FamilyActivity through the mine tab and drives FamilyDetailActivity to add, edit and
 * delete members. Each step checks the list text and the parameters the backend received. fill()
 * types all six form fields, so each validation case changes only the field under test. One test
 * seeds an empty member list for the logged-in card, reopens the screen and adds a member to it.
 * Another walks the form's checks in order, from a missing name to an ID number already in the
 * family.
 */
package com.nordaria.taiyibao.personal.familly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.InsuranceDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Family members from the mine tab: list, add with the relation picker, edit, delete, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        // Each call returns the driver, so each click lands on the screen the previous one opened.
        driver.loginToHome("13800000001").click(R.id.ll_mine).click(R.id.fragment_mine_my_medical);
        assertEquals(FamilyActivity.class, driver.current().getClass());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }

    private void fill(String name, String tel, String idCard) {
        // Height, weight and nation get fixed values; only the weight is ever checked, in the edit
        // test.
        driver.type(R.id.et_family_name, name).type(R.id.et_family_tel, tel).type(R.id.et_family_idcard, idCard)
                .type(R.id.et_family_stature, "110").type(R.id.et_family_weight, "20").type(R.id.et_family_nation, "汉");
    }

    @Test
    public void addedMemberWithPickedRelationIsListed() {
        assertTrue(driver.screen(), driver.shows("张明") && driver.shows("自己") && driver.shows("王丽") && driver.shows("配偶"));
        // The menu item opens an empty detail form for a new member.
        shadowOf(driver.current()).clickMenuItem(R.id.family_item);
        driver.settle();
        assertEquals(FamilyDetailActivity.class, driver.current().getClass());

        driver.click(R.id.tv_relation).tapText("子女");
        fill("张小宝", "13800000013", "110105201503012243");
        driver.click(R.id.tv_save);

        assertEquals(FamilyActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("张小宝") && driver.shows("子女"));
        // The picked relation is sent as a code, and a new member is sent with no familyId.
        assertEquals("2", driver.backend.last("user/change_user_family").param("familyRelationship"));
        assertEquals(null, driver.backend.last("user/change_user_family").param("familyId"));
    }

    @Test
    public void editedMemberIsSavedAndDeletedMemberLeavesTheList() {
        driver.tapText("王丽");
        assertEquals(FamilyDetailActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("13800000011") && driver.shows("310104199002124563") && driver.shows("1990-02-12"));
        // Only the weight is changed; unlike the add case, this save carries the member's
        // familyId.
        driver.type(R.id.et_family_weight, "55").click(R.id.tv_save);
        assertEquals(FamilyActivity.class, driver.current().getClass());
        assertEquals("2", driver.backend.last("user/change_user_family").param("familyId"));
        assertEquals("55", driver.backend.last("user/change_user_family").param("familyWeight"));

        // Tapping the member reopens its form, where the delete button asks for confirmation.
        driver.tapText("王丽").click(R.id.tv_delete);
        assertTrue(driver.screen(), driver.shows("确定删除该家庭成员吗？"));
        driver.clickText("确定");
        assertEquals(FamilyActivity.class, driver.current().getClass());
        assertFalse(driver.screen(), driver.shows("王丽"));
        // The delete request names the same member id that the edit sent.
        assertEquals("2", driver.backend.last("user/delete_user_family").param("userFamilyId"));
    }

    @Test
    public void aMemberAddedToAnEmptyFamilyOpensOnTap() {
        // The emptied list only shows once the screen fetches it again, hence going back and
        // reopening the screen.
        InsuranceDriver.seed(driver.backend).getAsJsonObject("mineFamily").add("880100000001", new JsonArray());
        driver.current().onBackPressed();
        driver.settle().click(R.id.fragment_mine_my_medical);
        // The earlier member is absent, so the reopened list came from the emptied seed.
        assertFalse(driver.screen(), driver.shows("王丽"));
        shadowOf(driver.current()).clickMenuItem(R.id.family_item);
        driver.settle().click(R.id.tv_relation).tapText("子女");
        fill("李小宝", "13800000015", "110105201503012243");
        driver.click(R.id.tv_save);
        assertTrue(driver.screen(), driver.shows("李小宝"));

        // The new member's row responds to a tap and opens its detail form.
        driver.tapText("李小宝");
        assertEquals(FamilyDetailActivity.class, driver.current().getClass());
    }

    @Test
    public void formRefusesMissingOrWrongFields_andAnIdNumberAlreadyInTheFamily() {
        shadowOf(driver.current()).clickMenuItem(R.id.family_item);
        // Saving an empty form stops at the name check first.
        driver.settle().click(R.id.tv_save);
        assertEquals("请输入姓名", toast());
        fill("李雷", "1380000", "110105201503012243");
        driver.click(R.id.tv_save);
        assertEquals("手机号格式不正确", toast());
        // A fourteen-digit ID number fails the ID format check.
        fill("李雷", "13800000014", "11010520150301");
        driver.click(R.id.tv_save);
        assertEquals("身份证号格式不正确", toast());

        // This ID number matches a member already in the family, so the save is refused and the
        // form stays open.
        fill("李雷", "13800000014", "310104199002124563");
        driver.click(R.id.tv_save);
        assertEquals("该证件号的家庭成员已存在", toast());
        assertEquals(FamilyDetailActivity.class, driver.current().getClass());
    }
}
