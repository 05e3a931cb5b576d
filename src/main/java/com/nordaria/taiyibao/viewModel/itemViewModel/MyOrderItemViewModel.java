/*
 * Handles taps on one partner order row. The tap sends the user either to AKGBOrderActivity or to
 * a web page showing the order.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import com.nordaria.taiyibao.model.AKGBOrderInfo;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.view.activity.AKGBOrderActivity;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.web.base.PkWebActivity;

public class MyOrderItemViewModel extends BaseItemViewModel {

    private PartnerOrderInfo.PartnerOrderListBean partnerOrder;

    /**
     * Holds the same activity that was passed to the base constructor.
     */
    private BaseActivity activity2;
    private AKGBOrderInfo order;

    public MyOrderItemViewModel(BaseActivity activity, PartnerOrderInfo.PartnerOrderListBean partnerOrder) {
        super(activity);
        this.partnerOrder = partnerOrder;
        this.activity2 = activity;
    }

    public void onClick(View view) {
        // With no partner order the tap is ignored.
        if (partnerOrder == null) {
            return;
        }
        // With neither an index URL nor an order URL, the order set through setOrder is passed as
        // the AKGBOrderList extra and the native screen opens. Otherwise the order URL opens in
        // the web activity titled for order details.
        if (partnerOrder.getIndexUrl() == null && partnerOrder.getOrderUrl() == null) {
            activity2.putExtra("AKGBOrderList",order);
            activity2.intentActivity(AKGBOrderActivity.class);
        } else {
            PkWebActivity.start(activity2, "订单详情", partnerOrder.getOrderUrl());
        }
    }

    public void setOrder(AKGBOrderInfo order) {
        this.order = order;
    }
}
