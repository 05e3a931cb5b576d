/*
 * Starts AddressActivity after login and drives the add form, the area picker, the manage screen
 * and the delete dialog. Each step checks both the screen text and the requests the backend
 * logged. row() and contains() search the RecyclerView's attached rows depth-first for a TextView
 * whose whole text equals the given string, so rows are found by content rather than position. The
 * last flow picks an address on the manage screen and then on the list. It then reads the result
 * code and the serialized address the list activity finishes with.
 */
package com.nordaria.taiyibao.personal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.UserAddressListInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses, opened by their intent (nothing in the program starts them): list, add with the area picker, edit, delete, default, pick. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.loginToHome("13800000001").start(new Intent(AppDriver.app(), AddressActivity.class));
    }

    /**
     * Toasts carry a fixed prefix; stripping it lets the assertions compare the message alone.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast().replace("太医保：", "");
    }

    /** The list row that shows this text. */
    private View row(String text) {
        RecyclerView list = driver.view(R.id.rv_my_address);
        // Only attached children are searched, so a row scrolled out of the RecyclerView is not
        // found and the failure includes the screen dump.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " on " + driver.screen());
    }

    private static boolean contains(View v, String text) {
        // contentEquals compares against the CharSequence directly, so spanned text matches too;
        // the whole text must match, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The view is marked pressed during the click, as a touch would leave it. settle then lets
     * whatever the click posted or started run before the next check.
     */
    private void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        driver.settle();
    }

    private void addLiLei() {
        driver.click(R.id.tv_my_address_add);
        assertEquals(EditAddressActivity.class, driver.current().getClass());
        driver.type(R.id.et_add_address_name, "李雷").type(R.id.et_add_address_tel, "13800000020")
                .click(R.id.tv_add_address_area).tapText("广东省").tapText("深圳市").tapText("南山区");
        assertTrue(driver.screen(), driver.shows("广东省深圳市南山区"));
        driver.type(R.id.et_add_address_detail, "科技园1号").click(R.id.tv_edit_address_save);
    }

    @Test
    public void addedAddressWithPickedAreaIsListed() {
        assertTrue(driver.screen(), driver.shows("张明") && driver.shows("北京市北京市东城区示例路1号"));
        addLiLei();
        assertEquals("保存成功", toast());
        assertEquals(AddressActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("李雷") && driver.shows("广东省深圳市南山区科技园1号"));
        // The city picked in the dialog is sent as its own uaCity parameter.
        assertEquals("深圳市", driver.backend.last("commUser/addUserAddress").param("uaCity"));
    }

    @Test
    public void manageSetsDefaultEditsDeletes_andAPickedAddressIsHandedBack() {
        addLiLei();
        // The options menu item opens the manage screen, and settle lets that activity start.
        shadowOf(driver.current()).clickMenuItem(R.id.menu_address_item);
        driver.settle();
        assertEquals(AddressManageActivity.class, driver.current().getClass());

        tap(row("李雷").findViewById(R.id.cb_my_address_is_default));
        assertEquals("修改成功", toast());
        // Ticking the default box sends a change request with uaPriority 1.
        assertEquals("1", driver.backend.last("commUser/changeUserAddress").param("uaPriority"));

        row("张明").findViewById(R.id.tv_my_address_change).performClick();
        driver.settle();
        assertEquals(EditAddressActivity.class, driver.current().getClass());
        // The edit form opens prefilled from the tapped row's address.
        assertTrue(driver.screen(), driver.shows("13800000001") && driver.shows("北京市北京市东城区"));
        driver.type(R.id.et_add_address_detail, "示例路2号").click(R.id.tv_edit_address_save);
        assertEquals(AddressManageActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("北京市北京市东城区示例路2号"));

        row("张明").findViewById(R.id.tv_my_address_delete).performClick();
        driver.settle();
        assertTrue(driver.screen(), driver.shows("确定删除收货地址?"));
        // The dialog's confirm button is found by its label.
        driver.clickText("OK");
        assertEquals("删除成功", toast());
        assertFalse(driver.screen(), driver.shows("张明"));

        // picking the one left hands it back to the address list, and from there to the caller
        tap(row("李雷"));
        Activity list = driver.current();
        assertEquals(AddressActivity.class, list.getClass());
        // A second tap, on the list, finishes it with result code 16 and the chosen bean under the
        // addressBean extra.
        tap(row("李雷"));
        assertTrue(list.isFinishing());
        assertEquals(16, shadowOf(list).getResultCode());
        UserAddressListInfo.AddressListBean picked = (UserAddressListInfo.AddressListBean)
                shadowOf(list).getResultIntent().getSerializableExtra("addressBean");
        assertEquals("科技园1号", picked.getUaAddress());
    }

    @Test
    public void formRefusesMissingFieldsAndAWrongPhone() {
        // Only the name is filled, so saving stops at the empty-field check.
        driver.click(R.id.tv_my_address_add).type(R.id.et_add_address_name, "李雷").click(R.id.tv_edit_address_save);
        assertEquals("请完善地址信息", toast());
        // A seven-digit phone number fails the format check even with the area and detail filled.
        driver.type(R.id.et_add_address_tel, "1380000").click(R.id.tv_add_address_area).tapText("广东省").tapText("广州市").tapText("天河区");
        driver.type(R.id.et_add_address_detail, "建国路1号").click(R.id.tv_edit_address_save);
        assertEquals("电话号码格式不正确", toast());
        assertEquals(EditAddressActivity.class, driver.current().getClass());
        // Neither refused save reached the backend.
        assertEquals(null, driver.backend.last("commUser/addUserAddress"));
    }
}
