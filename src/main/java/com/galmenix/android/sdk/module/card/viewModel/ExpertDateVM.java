/*
 * Card view model for an expert appointment holding its time, name and order id. waitExpert finds
 * the class HHSdk by name at run time and calls its static "wait" method with the context and
 * order id.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.ExpertDateView;

import java.lang.reflect.Method;

public class ExpertDateVM extends ICardViewModel<ExpertDateView> {
    private String name;
    private String orderId;
    private String time;

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_expert_date_layout;
    }

    @Override
    int getId() {
        return R.id.expert_date_card;
    }

    @Override
    public int typeId() {
        return 1005;
    }

    public String getTime() {
        return this.time;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public ExpertDateVM(String time, String name, String orderId) {
        this.time = time;
        this.name = name;
        this.orderId = orderId;
    }

    /**
     * Does nothing for a null or empty order id. The null receiver in invoke requires a static
     * method taking exactly a Context and a String. A missing class or method, or an exception
     * inside the call, is caught and printed, so the caller gets no signal of failure.
     */
    public void waitExpert(Context context) {
        if (!TextUtils.isEmpty(this.orderId)) {
            try {
                Class<?> cls = Class.forName("com.galmenix.android.sdk.HHSdk");
                if (cls != null) {
                    Method method = cls.getMethod("wait", new Class[]{Context.class, String.class});
                    if (method != null) {
                        method.invoke(null, new Object[]{context, this.orderId});
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
