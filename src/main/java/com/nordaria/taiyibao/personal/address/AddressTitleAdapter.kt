/*
 * Shows a row of tabs for picking up to three levels: one tab per name in titleNames, plus a
 * trailing "请选择" tab until three names exist. The tab at selectedPosition is drawn red and the
 * others light gray.
 */
package com.nordaria.taiyibao.personal.address

import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.event.OnItemClickListener
import com.nordaria.hhm.R
import com.nordaria.taiyibao.adapter.KotlinAdapter
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder
import com.nordaria.taiyibao.databinding.ItemEditAddressTitleBinding

class AddressTitleAdapter(override  val context: EditAddressActivity) : KotlinAdapter<AddressTitleAdapter.AddressTitleViewHolder>(context) {

    /**
     * Neither field refreshes rows when changed; only rows bound afterwards pick up a new value.
     */
    var selectedPosition = 0
    var titleNames: MutableList<String> = ArrayList()

    // One extra "please select" tab until all three levels are chosen
    override fun getItemCount(): Int {
        // Two names give three tabs, the last reading "请选择"; three names give three tabs with no
        // prompt.
        return if (titleNames.size != 3) titleNames.size + 1 else 3
    }

    override fun onBindViewHolder(holder: AddressTitleViewHolder, position: Int) {
        if (position == itemCount - 1) {
            // This holds only when the last tab carries the third name; in every other case the
            // last tab is the prompt.
            if (titleNames.size == 3 && position == 2) {
                holder.binding.title = titleNames[position]
            } else {
                holder.binding.title = "请选择"
            }
        } else {
            holder.binding.title = titleNames[position]
        }
        if (position == this.selectedPosition) {
            holder.binding.tvTitle.setTextColor(Color.RED)
        } else {
            holder.binding.tvTitle.setTextColor(Color.LTGRAY)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressTitleViewHolder {
        val binding = DataBindingUtil.inflate<ItemEditAddressTitleBinding>(context.layoutInflater,R.layout.item_edit_address_title, parent, false)
        return AddressTitleViewHolder(binding!!, listener)
    }

    inner class AddressTitleViewHolder(val binding: ItemEditAddressTitleBinding, val listener: OnItemClickListener?) : PKRecyclerViewHolder<ItemEditAddressTitleBinding>(binding, listener)
}
