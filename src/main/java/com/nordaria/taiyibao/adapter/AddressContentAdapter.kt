/*
 * Lists the names in one level of the address picker, which covers provinces, cities and
 * districts. The level value chooses which list feeds both the count and the bound name, so the
 * caller sets the list, then the level, then notifies the adapter.
 */
package com.nordaria.taiyibao.adapter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemEditAddressContentBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.AddressCityInfo
import com.nordaria.taiyibao.model.AddressDistrictInfo
import com.nordaria.taiyibao.model.AddressProvinceInfo
import com.nordaria.taiyibao.view.activity.EditAddressActivity

class AddressContentAdapter(override val context: EditAddressActivity) : KotlinAdapter<AddressContentAdapter.ContentViewHolder>(context) {

    /**
     * 0 is provinces, 1 is cities and 2 is districts. Any other value shows an empty list.
     */
    var level = 0

    inner class ContentViewHolder(val itemBinding: ItemEditAddressContentBinding,
                                  private val lifecycle: OnItemClickListener?) : PKRecyclerViewHolder<ItemEditAddressContentBinding>(itemBinding, lifecycle)

    /**
     * Only the list of the current level has to be initialised, since the others are never read
     * until level points at them.
     */
    lateinit var provinces: List<AddressProvinceInfo.ProvinceBean>
    lateinit var cities: List<AddressCityInfo.ProvinceBean>
    lateinit var districts: List<AddressDistrictInfo.PkecSysDistrictsBean>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                context.layoutInflater, R.layout.item_edit_address_content, parent, false
        ) as ItemEditAddressContentBinding
        return ContentViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // With level 1 and cities of size 5, position 3 shows the city name at index 3.
        holder.itemBinding.name = when (level) {
            0 -> provinces[position].provinceName
            1 -> cities[position].cityName
            2 -> districts[position].districtName
            else -> ""
        }
        // Forces the text in now so a recycled row does not briefly show the name it had before.
        holder.itemBinding.executePendingBindings()
    }

    override fun getItemCount() = when (level) {
        0 -> provinces.size
        1 -> cities.size
        2 -> districts.size
        else -> 0
    }
}
