/*
 * Lists saved addresses for management. Each row binds to a new item view model that holds the
 * activity and its address.
 */
package com.nordaria.taiyibao.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemAddressManageBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.view.activity.AddressManageActivity
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemAddressManageViewModel

class AddressManageAdapter(override val context: AddressManageActivity) : KotlinAdapter<AddressManageAdapter.AddressViewHolder>(context) {

    /**
     * Must be set before the list is first laid out. Replacing it needs an adapter notify.
     */
    lateinit var addressList: List<UserAddressListInfo.AddressListBean>

    class AddressViewHolder(val itemBinding: ItemAddressManageBinding,
                            private val lifecycle: OnItemClickListener?) : PKRecyclerViewHolder<ItemAddressManageBinding>(itemBinding, lifecycle)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // Inflates from the activity context through LayoutInflater.from.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                R.layout.item_address_manage, parent, false) as ItemAddressManageBinding
        return AddressViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.itemBinding.viewModel = ItemAddressManageViewModel(context, addressList[position])
        // Applies the new view model at once, so recycled rows don't show the old address for a
        // frame.
        holder.itemBinding.executePendingBindings()
    }

    override fun getItemCount() = addressList.size
}
