/*
 * Card holding an expert appointment's time, expert name and order id; waitExpert passes the order
 * id on to HHSdk.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHSdk;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.ExpertDateView;

import java.lang.reflect.Method;

public class ExpertDateCard extends BaseCard<ExpertDateView> {
    private String time;
    private String name;
    private String orderId;

    public ExpertDateCard(String date, String expertName, String orderId) {
        this.time = date;
        this.name = expertName;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int typeId() {
        return 1005;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_expert_date_layout;
    }

    @Override
    int getViewId() {
        return R.id.expert_date_card;
    }

    /**
     * Does nothing when the order id is empty. The method is found by reflection as a public
     * wait(Context, String) on HHSdk and invoked with a null receiver, so it has to be static. Any
     * failure to look it up or invoke it is printed and ignored.
     */
    public void waitExpert(Context context) {
        if (!TextUtils.isEmpty(orderId)) {
            try {
                Method method = HHSdk.class.getMethod("wait", Context.class, String.class);
                if (method != null) {
                    method.invoke(null, context, orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
