/*
 * Binds each partner entry of the pharmacy list to a row that shows only the partner's image,
 * loaded with Glide from the address UrlRemote.imageUrl builds from the entry's image path.
 */
package com.nordaria.taiyibao.home.online;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.taiyibao.model.PartnerOrderInfo;

public class OnlineMedicamentariuAdapter extends BaseQuickAdapter<PartnerOrderInfo.PartnerOrderListBean, BaseViewHolder> {
    public OnlineMedicamentariuAdapter(Context context) {
        super(R.layout.item_online_medicamentarius);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerOrderInfo.PartnerOrderListBean item) {
        ImageView iv = helper.getView(R.id.item_online_mall_iv);
        // Row taps are handled by the item click listener OnlineMedicamentariusViewModel sets, not
        // here.
        Glide.with(mContext).load(UrlRemote.imageUrl(item.getPartnerImage())).into(iv);
    }
}
