/*
 * Shows one level of the address picker at a time: provinces, cities or districts, chosen by
 * selectedPosition 0, 1 or 2. getItemCount and onBindViewHolder both switch on that same value, so
 * the row count and row text always come from the same list. Any other value gives an empty list.
 */
package com.nordaria.taiyibao.personal.address

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.event.OnItemClickListener

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.adapter.KotlinAdapter
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder
import com.nordaria.taiyibao.databinding.ItemEditAddressContentBinding
import com.nordaria.taiyibao.model.AddressCityInfo
import com.nordaria.taiyibao.model.AddressDistrictInfo
import com.nordaria.taiyibao.model.AddressProvinceInfo

class AddressContentAdapter(override val context: EditAddressActivity) : KotlinAdapter<AddressContentAdapter.ContentViewHolder>(context) {

    lateinit var provinces: List<AddressProvinceInfo.ProvinceBean>
    lateinit var cities: List<AddressCityInfo.ProvinceBean>
    lateinit var districts: List<AddressDistrictInfo.PkecSysDistrictsBean>
    /**
     * Set the matching list before changing this value and then notify the adapter. For example,
     * selectedPosition 1 with 20 cities gives 20 rows showing cityName. Only the list for the
     * current level is read, so the lateinit lists for other levels may stay unset.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(DataBindingUtil.inflate(context.layoutInflater, R.layout.item_edit_address_content, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, i: Int) {
        holder.binding.content = when(selectedPosition) {
            0 -> provinces[i].provinceName
            1 -> cities[i].cityName
            2 -> districts[i].districtName
            else -> ""
        }
        // Applies the new text at once, so a recycled row does not keep its old text until the
        // next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int{
        return when(selectedPosition) {
            0 -> provinces.size
            1 -> cities.size
            2 -> districts.size
            else -> 0
        }
    }

    inner class ContentViewHolder(val binding: ItemEditAddressContentBinding, val listener: OnItemClickListener?): PKRecyclerViewHolder<ItemEditAddressContentBinding>(binding, listener)
}
