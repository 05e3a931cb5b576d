/*
 * Opens the slip picker dialog over a bare AppCompatActivity with five policies, S0 to S4, lays
 * its window out by hand, scrolls the wheel by one row and presses confirm. The callback adds each
 * chosen slip code to a list. The test then checks that the confirmed policy is the one scrolled
 * into the wheel's middle row and that confirming closes the dialog.
 */
package com.nordaria.taiyibao.insure.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.tpa.bean.PolicyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlipPickerDialogTest {

    @Test
    public void confirmHandsOnThePolicyInTheMiddleOfTheWheel() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<PolicyBean> policies = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            PolicyBean bean = new PolicyBean();
            bean.slipCode = "S" + i;
            bean.beginDate = "2024-01-01 00:00:00";
            bean.endDate = "2025-01-01 00:00:00";
            policies.add(bean);
        }
        List<String> chosen = new ArrayList<>();
        SlipPickerDialog dialog = new SlipPickerDialog(activity, policies, policy -> chosen.add(policy.slipCode));
        dialog.show();
        // Runs the work the dialog posted while showing, so its views exist before they are
        // measured.
        ShadowLooper.idleMainLooper();
        View root = dialog.getWindow().getDecorView();
        // Measured and laid out by hand at 1080 px wide so the wheel's rows have real heights to
        // read below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());

        RecyclerView wheel = root.findViewById(R.id.custom_pick_rv);
        int row = wheel.getChildAt(0).getHeight();
        // The wheel is exactly three rows tall, so one row sits above its middle row and one below
        // it.
        assertEquals(3 * row, wheel.getHeight());
        // Scrolling one row moves S1 into the middle where S0 was, which is why the callback must
        // receive "[S1]".
        wheel.scrollBy(0, row);
        TextView cancel = root.findViewById(R.id.custom_pick_cancel_tv), sure = root.findViewById(R.id.custom_pick_sure_tv);
        assertEquals("取消 确定", cancel.getText() + " " + sure.getText());
        sure.performClick();

        assertEquals("[S1]", chosen.toString());
        assertFalse(dialog.isShowing());
    }
}
