/*
 * Binds store rows in a list. It loads the store image through UrlRemote.imageUrl and an optional
 * activity image straight from its URL, fills the text fields, and looks up the store type name in
 * a map set from outside. The phone number and store image are registered as child click targets.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<ShopsListInfo.RowsBean, BaseViewHolder> {

    /**
     * Null until setStoreTypeMap is called; rows bound before then show an empty type.
     */
    private HashMap<String, String> storeTypeMap;

    public StoreAdapter(@Nullable List<ShopsListInfo.RowsBean> data) {
        super(R.layout.item_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsListInfo.RowsBean item) {
        ImageView imgStore = helper.getView(R.id.img_store);
        // Only the store image path goes through UrlRemote.imageUrl; the activity image URL is
        // loaded as given.
        Glide.with(mContext).load(UrlRemote.imageUrl(item.getImgUrl())).into(imgStore);

        // Visibility is set in both branches because rows are recycled and may keep the previous
        // row's state.
        if (StringUtil.isNull(item.getActivityImgUrl())) {
            helper.getView(R.id.img_activity).setVisibility(View.GONE);
        } else {
            ImageView imgActivity = helper.getView(R.id.img_activity);
            imgActivity.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getActivityImgUrl()).into(imgActivity);
        }
        helper.setText(R.id.tv_store_title, item.getShopName())
                .setText(R.id.tv_label, item.getShopMerchantname())
                .setText(R.id.tv_address, item.getShopAddress())
                .setText(R.id.tv_km, item.getShopDistance())
                .setText(R.id.tv_tel, item.getShopTel())
                .setGone(R.id.tv_tel, StringUtil.isNotNull(item.getShopTel()))
                .setText(R.id.tv_store_type, getStoreTypeName(item.getShopType()))
                .addOnClickListener(R.id.tv_tel)
                .addOnClickListener(R.id.img_store);
    }

    /**
     * Only stores the map; rows already bound keep their old type text until they are bound again.
     */
    void setStoreTypeMap(HashMap<String, String> map) {
        this.storeTypeMap = map;
    }

    /**
     * Returns "" when the map is null or empty or the code is null or empty. A code missing from a
     * non-empty map returns the map's null.
     */
    private String getStoreTypeName(String code) {
        if (storeTypeMap != null && !storeTypeMap.isEmpty() && !StringUtil.isNull(code)) {
            return storeTypeMap.get(code);
        }
        return "";
    }
}
