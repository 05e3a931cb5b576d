/*
 * Shows partner orders as data-bound rows. onCreateViewHolder inflates item_partner_order with the
 * parent adapter's listener. onBindViewHolder gives each row its order bean and a fresh
 * MyOrderItemViewModel. The shared AKGBOrderInfo from setOrderInfo goes only to the last row's
 * view model, so it must be set before that row is bound to reach it.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemPartnerOrderBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.AKGBOrderInfo;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.MyOrderItemViewModel;

import java.util.List;

/**
 * @explain 功能描述 ： 我的订单 adapter
 */
public class MyOrderAdapter extends PKRecyclerViewAdapter {

  /**
   * Backing list read directly by getItemCount and onBindViewHolder; the adapter keeps the
   * caller's reference rather than a copy.
   */
  private List<PartnerOrderInfo.PartnerOrderListBean> orderList;
  private BaseActivity activity;
  /**
   * Null until setOrderInfo is called; a null value is still passed to the last row's view model.
   */
  private AKGBOrderInfo orderInfo;

  public MyOrderAdapter(BaseActivity activity, List<PartnerOrderInfo.PartnerOrderListBean> list) {
    super(activity);
    this.activity = activity;
    this.orderList = list;
  }

  /**
   * Only stores the value; rows already bound keep what they had until they are bound again.
   */
  public void setOrderInfo(AKGBOrderInfo orderInfo) {
    this.orderInfo = orderInfo;
  }

  @Override public int getItemCount() {
    return orderList.size();
  }

  /**
   * @param holder 当前 holder
   * @param position 当前位置
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
    PartnerOrderInfo.PartnerOrderListBean bean = orderList.get(position);
    orderViewHolder.getBinding().setItem(bean);
    // A new view model is made on each bind, so nothing from a recycled row's previous item
    // carries over.
    MyOrderItemViewModel viewModel = new MyOrderItemViewModel(activity, bean);
    orderViewHolder.getBinding().setViewModel(viewModel);
    // 只有最后一项持有订单信息
    if (position == getItemCount() - 1) {
      viewModel.setOrder(orderInfo);
    }
    // Flushes the bindings now so the row shows this item before layout, not on the next frame.
    orderViewHolder.getBinding().executePendingBindings();
  }

  /**
   * @param parent parent view
   * @param viewType viewType
   * @return PKRecyclerViewHolder
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return new OrderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity),
        R.layout.item_partner_order, parent, false), listener);
  }

  private class OrderViewHolder extends PKRecyclerViewHolder<ItemPartnerOrderBinding> {

    OrderViewHolder(ItemPartnerOrderBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }
}
