/*
 * Binds a mutable list of address beans to data-bound rows, giving each row a fresh
 * ItemAddressManageViewModel for its bean. A hand tick on a row's default checkbox passes that
 * bean to the IOperateClickListener. Row taps go to the listener inherited from KotlinAdapter,
 * which each holder receives when it is created.
 */
package com.nordaria.taiyibao.personal.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.event.OnItemClickListener
import com.nordaria.hhm.R
import com.nordaria.taiyibao.adapter.KotlinAdapter
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder
import com.nordaria.taiyibao.databinding.ItemAddressManageBinding
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.utils.IOperateClickListener

class AddressManageAdapter(override var context: AddressManageActivity,private val clickListener:IOperateClickListener<UserAddressListInfo.AddressListBean>) : KotlinAdapter<AddressManageAdapter.AddressViewHolder>(context) {
   var  addressList: MutableList<UserAddressListInfo.AddressListBean>? = null
    override fun getItemCount(): Int {
        // A null list, as before the first load, gives zero rows.
        return addressList?.size ?: 0
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        addressList?.let {
            val viewModel = ItemAddressManageViewModel(context, it[position])
            holder.binding.cbMyAddressIsDefault.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed && isChecked) {
                    clickListener.action(it[position])
                }
            }
            holder.binding.vm = viewModel
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = DataBindingUtil.inflate<ItemAddressManageBinding>(LayoutInflater.from(context), R.layout.item_address_manage, parent, false)
        return AddressViewHolder(binding, listener)
    }

    class AddressViewHolder(binding: ItemAddressManageBinding, listener: OnItemClickListener?) : PKRecyclerViewHolder<ItemAddressManageBinding>(binding, listener) {
       val binding = binding
       val listener = listener
    }
}
