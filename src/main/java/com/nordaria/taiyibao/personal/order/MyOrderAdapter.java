/*
 * Binds each partner order entry into one list row with the partner name, a sentence built from
 * getOrderCount, and an image that Glide loads from UrlRemote.URL_IMAGE followed by getOrderImage.
 */
package com.nordaria.taiyibao.personal.order;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.taiyibao.model.PartnerOrderInfo;

public class MyOrderAdapter extends BaseQuickAdapter<PartnerOrderInfo.PartnerOrderListBean, BaseViewHolder> {

    public MyOrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerOrderInfo.PartnerOrderListBean item) {
        // The detail text view is registered as a child click target, so taps reach the item-child
        // listener set in MyOrderViewModel, which opens that entry's order URL.
        helper.setText(R.id.tv_item_order_name, item.getPartnerName())
                .setText(R.id.tv_item_order_status, "已有[" + item.getOrderCount() + "]条订单信息")
                .addOnClickListener(R.id.tv_item_order_detail);
        ImageView imageView = helper.getView(R.id.iv_item_order);
        Glide.with(mContext)
                .load(UrlRemote.URL_IMAGE + item.getOrderImage())
                .into(imageView);
    }
}
