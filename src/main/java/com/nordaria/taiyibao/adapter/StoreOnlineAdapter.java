/*
 * Shows partner orders as rows of item_store_online, built with the parent adapter's context and
 * listener. Binding only hands the order bean to the layout, which does any formatting. The list
 * given to the constructor is read directly by count and bind, so changes to it appear once the
 * caller notifies the adapter.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemStoreOnlineBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.PartnerOrderInfo;

import java.util.List;

/**
 * @explain 功能描述 ： 我的订单列表
 */
public class StoreOnlineAdapter extends PKRecyclerViewAdapter {

  private List<PartnerOrderInfo.PartnerOrderListBean> orderList;

  public StoreOnlineAdapter(Context context, List<PartnerOrderInfo.PartnerOrderListBean> list) {
    super(context);
    orderList = list;
  }

  @Override public int getItemCount() {
    return orderList.size();
  }

  /**
   * @param holder 当前 holder
   * @param position 当前位置
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder returns only this holder type.
    StoreOnlineViewHolder viewHolder = (StoreOnlineViewHolder) holder;
    viewHolder.getBinding().setBean(orderList.get(position));
    // Flushes the binding now so a recycled row shows its new order at once.
    viewHolder.getBinding().executePendingBindings();
  }

  /**
   * @param parent parent view
   * @param viewType viewType
   * @return PKRecyclerViewHolder
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StoreOnlineViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.item_store_online, parent, false), listener);
  }

  private class StoreOnlineViewHolder extends PKRecyclerViewHolder<ItemStoreOnlineBinding> {
    StoreOnlineViewHolder(ItemStoreOnlineBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }
}
