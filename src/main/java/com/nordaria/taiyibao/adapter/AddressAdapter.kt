/*
 * Binds each user address straight into its row layout. Rows can be clicked through the listener
 * from the base adapter.
 */
package com.nordaria.taiyibao.adapter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemAddressBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.view.activity.AddressActivity

class AddressAdapter(override val context: AddressActivity) : KotlinAdapter<AddressAdapter.AddressViewHolder>(context) {

    /**
     * Must be assigned before the RecyclerView first asks for the item count. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var addressList: List<UserAddressListInfo.AddressListBean>

    inner class AddressViewHolder(val itemBinding: ItemAddressBinding,
                                  private val lifecycle: OnItemClickListener?) : PKRecyclerViewHolder<ItemAddressBinding>(itemBinding, lifecycle)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(context.layoutInflater,
                R.layout.item_address, parent, false) as ItemAddressBinding
        return AddressViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // Without executePendingBindings the new address shows at the next frame, not during this
        // bind.
        holder.itemBinding.address = addressList[position]
    }

    override fun getItemCount() = addressList.size
}
