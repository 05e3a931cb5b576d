/*
 * Shows the address levels already chosen as tabs, plus a trailing placeholder tab while fewer
 * than three are chosen. The selected tab is red and the others light gray. The caller changes
 * titles and selectedIndex and then notifies the adapter.
 */
package com.nordaria.taiyibao.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemEditAddressTitleBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.view.activity.EditAddressActivity

class AddressTitleAdapter(override val context: EditAddressActivity) : KotlinAdapter<AddressTitleAdapter.AddressTitleViewHolder>(context) {

    var selectedIndex = 0
    /**
     * Choices made so far, in level order.
     */
    val titles = mutableListOf<String>()

    inner class AddressTitleViewHolder(val itemBinding: ItemEditAddressTitleBinding,
                                       private val lifecycle: OnItemClickListener?) : PKRecyclerViewHolder<ItemEditAddressTitleBinding>(itemBinding, lifecycle)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressTitleViewHolder(
            DataBindingUtil.inflate<ItemEditAddressTitleBinding>(context.layoutInflater, R.layout.item_edit_address_title, parent, false),
            itemClickListener
    )

    override fun onBindViewHolder(holder: AddressTitleViewHolder, position: Int) {
        // Example: titles ["A","B"] give three items, and position 2 is the placeholder. With
        // three titles, position 2 shows titles[2].
        holder.itemBinding.title = if (position == itemCount - 1 && !(titles.size == 3 && position == 2)) "请选择" else titles[position]
        holder.itemBinding.titleView.setTextColor(if (position == selectedIndex) Color.RED else Color.LTGRAY)
    }

    /**
     * Three titles give exactly 3 tabs. Any other count gets one extra placeholder tab, so an
     * empty list still shows one.
     */
    override fun getItemCount() = if (titles.size != 3) titles.size + 1 else 3
}
