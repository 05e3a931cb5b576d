/*
 * RecyclerView adapter that binds each address bean to an item_address row. The click listener
 * from KotlinAdapter goes into each PKRecyclerViewHolder. addressList has to be assigned before
 * the RecyclerView asks for a count; otherwise the lateinit access throws.
 */
package com.nordaria.taiyibao.personal.address

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.event.OnItemClickListener

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.adapter.KotlinAdapter
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder
import com.nordaria.taiyibao.databinding.ItemAddressBinding
import com.nordaria.taiyibao.model.UserAddressListInfo

class AddressAdapter(override val context: AddressActivity) : KotlinAdapter<AddressAdapter.AddressViewHolder>(context) {
    /**
     * Read directly by getItemCount and onBindViewHolder, so after replacing it the adapter needs
     * a notify call to redraw.
     */
    lateinit var addressList: List<UserAddressListInfo.AddressListBean>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // Each holder gets the listener held by the base adapter, so row clicks go wherever that
        // listener was set.
        return AddressViewHolder(DataBindingUtil.inflate(context.layoutInflater, R.layout.item_address, parent, false), listener)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, i: Int) {
        holder.binding.bean = addressList[i]
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    inner class AddressViewHolder(var binding: ItemAddressBinding, val listener: OnItemClickListener?): PKRecyclerViewHolder<ItemAddressBinding>(binding, listener)
}
