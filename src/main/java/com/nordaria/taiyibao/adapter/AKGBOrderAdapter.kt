/*
 * Shows a list of AKGB orders in a RecyclerView through data binding. Each row gets a new item
 * view model built from the activity and that row's order.
 */
package com.nordaria.taiyibao.adapter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemAkgbOrderBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.AKGBOrderInfo
import com.nordaria.taiyibao.view.activity.AKGBOrderActivity
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemAKGBOrderViewModel

class AKGBOrderAdapter(override val context: AKGBOrderActivity, akgbOrderInfo: List<AKGBOrderInfo.RowsBean>) : KotlinAdapter<AKGBOrderAdapter.AKGBOrderViewHolder>(context) {

    /**
     * Both the count and the binding read this list on every call. A new list needs an adapter
     * notify before the rows change.
     */
    var orderList: List<AKGBOrderInfo.RowsBean> = akgbOrderInfo

    /**
     * Nested rather than inner, so holders keep no reference to the adapter. Clicks go through the
     * listener the base adapter supplies.
     */
    class AKGBOrderViewHolder(binding: ItemAkgbOrderBinding, itemClickListener: OnItemClickListener?) : PKRecyclerViewHolder<ItemAkgbOrderBinding>(binding, itemClickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AKGBOrderViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(context.layoutInflater,
                R.layout.item_akgb_order, parent, false) as ItemAkgbOrderBinding
        return AKGBOrderViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: AKGBOrderViewHolder, position: Int) {
        // The view model is rebuilt on every bind, so a recycled holder never keeps the previous
        // row's order.
        holder.binding.viewModel = ItemAKGBOrderViewModel(context, orderList[position])
    }

    override fun getItemCount() = orderList.size
}
