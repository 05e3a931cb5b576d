/*
 * Binds a ServiceOrderBean into one service-order row: its name, its number after a fixed prefix,
 * its start date and the status description supplied by the server.
 */
package com.nordaria.taiyibao.personal.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {

    public ServiceOrderAdapter() {
        super(R.layout.item_my_service_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderBean item) {
        // A null item binds nothing.
        if(item == null){
            return;
        }
        // statusDes is shown as received; the numeric status is not read here.
        helper.setText(R.id.tv_name, item.serviceName)
                .setText(R.id.tv_cost_order_value, "服务单号："+item.serviceNo)
                .setText(R.id.tv_start_time, item.startDate)
                .setText(R.id.tv_order_status, item.statusDes);
    }
}
