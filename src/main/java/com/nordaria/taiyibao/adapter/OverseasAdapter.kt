/*
 * Binds a fixed list of OverseasInfo.Overseas items to data-bound rows inflated from
 * item_overseas. Each bound row gets the item at its position through the layout's overseas
 * variable, and item clicks are passed to the holder through the itemClickListener inherited from
 * KotlinAdapter.
 */
package com.nordaria.taiyibao.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemOverseasBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.OverseasInfo

class OverseasAdapter(context: Context, private val list: List<OverseasInfo.Overseas>) : KotlinAdapter<OverseasAdapter.OverseasViewHolder>(context) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverseasViewHolder {
        return OverseasViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_overseas,
                parent,
                false
        ), itemClickListener)
    }

    override fun onBindViewHolder(holder: OverseasViewHolder, position: Int) {
        holder.binding.overseas = list[position]
    }

    /**
     * Adds nothing beyond PKRecyclerViewHolder, so the binding and click handling come from that
     * base class.
     */
    class OverseasViewHolder(binding: ItemOverseasBinding,
                             itemClickListener: OnItemClickListener?) : PKRecyclerViewHolder<ItemOverseasBinding>(binding, itemClickListener)
}
