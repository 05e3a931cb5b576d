/*
 * Drives a three-step province, city and district picker in the address editor's bottom panel,
 * with a horizontal list of chosen names as tabs and a vertical list of choices below.
 * Construction wires both lists and starts the province fetch. Each response subscriber fills the
 * content adapter, switches its level and selects the matching tab. A tap on a choice trims the
 * tab names back to that step and fetches the next level, and a tap on a district hands the
 * finished names to the activity and the event bus. All three fetches share the loading flag.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.taiyibao.R
import app.event.OnItemClickListener
import app.event.RxBus
import com.nordaria.taiyibao.adapter.AddressContentAdapter
import com.nordaria.taiyibao.adapter.AddressTitleAdapter
import com.nordaria.taiyibao.databinding.BottomEditAddressBinding
import com.nordaria.taiyibao.model.AddressCityInfo
import com.nordaria.taiyibao.model.AddressDistrictInfo
import com.nordaria.taiyibao.model.AddressProvinceInfo
import com.nordaria.taiyibao.model.eventModel.ActionBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.RequestService
import com.nordaria.taiyibao.view.activity.EditAddressActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 编辑收货地址界面的底部item的ViewModel
 */
class BottomEditAddressViewModel(private val activity: EditAddressActivity, private val binding: BottomEditAddressBinding) : BaseObservable() {
    private val requestService: RequestService
    private val contentAdapter: AddressContentAdapter
    val titleAdapter: AddressTitleAdapter
    /**
     * True from construction until the province fetch ends, and set true again before each city or
     * district fetch; every subscriber clears it on completion or error, so it also clears after a
     * response with no data.
     */
    val loading = ObservableField(true)

    init {
        this.requestService = RequestHelper.getRxRequest(activity)
        this.titleAdapter = AddressTitleAdapter(activity)
        this.contentAdapter = AddressContentAdapter(activity)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvEditAddressTittle.layoutManager = layoutManager
        binding.rvEditAddressContent.layoutManager = LinearLayoutManager(activity)
        // Taps on a tab go to ContentResetListener and taps on a choice go to TitleClickListener,
        // whatever their names suggest.
        this.titleAdapter.setOnItemClickListener(ContentResetListener())
        this.contentAdapter.setOnItemClickListener(TitleClickListener())
        // Level 3 holds until the province list arrives, when ProvinceSubscriber switches it to 0.
        this.contentAdapter.setLevel(3)
        binding.rvEditAddressContent.adapter = contentAdapter
        binding.rvEditAddressTittle.adapter = titleAdapter
        requestService.addressProvince
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProvinceSubscriber(activity))
    }

    /**
     * Receives the province list once at start-up; a null list leaves the content at level 3 and
     * only shows a no-data toast.
     */
    inner class ProvinceSubscriber(context: EditAddressActivity) : PKSubscriber<AddressProvinceInfo>(context) {
        private val activity: EditAddressActivity

        init {
            this.activity = context
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            loading.set(false)
            activity.showToast(R.string.http_post_error)
        }

        override fun onNext(addressProvinceInfo: AddressProvinceInfo) {
            super.onNext(addressProvinceInfo)
            if (addressProvinceInfo.province != null) {
                contentAdapter.setProvinces(addressProvinceInfo.province)
                contentAdapter.setLevel(0)
                contentAdapter.notifyDataSetChanged()
            } else {
                activity.showToast(R.string.http_no_data)
            }
        }

        override fun onCompleted() {
            super.onCompleted()
            loading.set(false)
        }
    }

    /**
     * Handles a tap on a choice; each branch rebuilds the tab names up to the tapped step, so
     * names from a later step never survive a change made at an earlier one.
     */
    inner class TitleClickListener : OnItemClickListener {
        override fun onClick(v: View, position: Int) {
            // The selected title tab tells which level (province, city, district) the clicked item belongs to
            when (titleAdapter.selectedIndex) {
                0 -> {
                    // Picking a province discards any city and district names, leaving the
                    // province as the only tab until CitySubscriber selects tab 1.
                    titleAdapter.titles.clear()
                    titleAdapter.titles.add(0, contentAdapter.provinces[position].provinceName)
                    loading.set(true)
                    requestService.getAddressCity(contentAdapter.provinces[position].provinceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CitySubscriber(titleAdapter.activity))
                }
                1 -> {
                    // The higher index is removed first so that index 1 is still valid. Example:
                    // [P, C, D] drops D then C to give [P], and the new city makes [P, C2]; [P, C]
                    // drops C; [P] is left as it is.
                    if (titleAdapter.titles.size == 3) {
                        titleAdapter.titles.removeAt(2)
                        titleAdapter.titles.removeAt(1)
                    }
                    if (titleAdapter.titles.size == 2) {
                        titleAdapter.titles.removeAt(1)
                    }
                    titleAdapter.titles.add(1, contentAdapter.cities[position].cityName)
                    loading.set(true)
                    requestService.getAddressDistrict(contentAdapter.cities[position].cityId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DistrictSubscriber(titleAdapter.activity))
                }
                2 -> {
                    // Replaces an earlier district; add at index 2 needs the province and city
                    // names already in place, which the city step leaves.
                    if (titleAdapter.titles.size == 3) {
                        titleAdapter.titles.removeAt(2)
                    }
                    titleAdapter.titles.add(2, contentAdapter.districts[position].districtName)
                    // The activity receives the same list object that the adapter keeps, and the
                    // event carries it under the key "titleNames".
                    titleAdapter.activity.setTitleNames(titleAdapter.titles)
                    RxBus.getInstance().post(ActionBean("titleNames", titleAdapter.titles))
                }
            }
        }
    }

    /**
     * Handles a tap on a tab by showing that step's list again from what the content adapter
     * already holds, without a new request; the tab position doubles as the content level.
     */
    inner class ContentResetListener : OnItemClickListener {
        override fun onClick(v: View, position: Int) {
            titleAdapter.selectedIndex = position
            titleAdapter.notifyDataSetChanged()
            contentAdapter.setLevel(position)
            contentAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Loads cities for the chosen province; on data it moves both lists to step 1, and on null it
     * keeps the current level and only shows a no-data toast.
     */
    inner class CitySubscriber(context: EditAddressActivity) : PKSubscriber<AddressCityInfo>(context) {
        private val activity: EditAddressActivity

        init {
            this.activity = context
        }

        override fun onNext(addressCityInfo: AddressCityInfo) {
            super.onNext(addressCityInfo)
            if (addressCityInfo.province != null) {
                contentAdapter.setCities(addressCityInfo.province)
                contentAdapter.setLevel(1)
                titleAdapter.selectedIndex = 1
                titleAdapter.notifyDataSetChanged()
                contentAdapter.notifyDataSetChanged()
            } else {
                activity.showToast(R.string.http_no_data)
            }
        }

        override fun onCompleted() {
            super.onCompleted()
            loading.set(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            loading.set(false)
            activity.showToast(R.string.http_post_error)
        }
    }

    /**
     * Follows the same pattern as CitySubscriber one step further down, reading the
     * pkecSysDistricts list and moving both lists to step 2.
     */
    inner class DistrictSubscriber(context: EditAddressActivity) : PKSubscriber<AddressDistrictInfo>(context) {
        private val activity: EditAddressActivity

        init {
            this.activity = context
        }

        override fun onNext(addressDistrictInfo: AddressDistrictInfo) {
            super.onNext(addressDistrictInfo)
            if (addressDistrictInfo.pkecSysDistricts != null) {
                contentAdapter.setDistricts(addressDistrictInfo.pkecSysDistricts)
                contentAdapter.setLevel(2)
                titleAdapter.selectedIndex = 2
                titleAdapter.notifyDataSetChanged()
                contentAdapter.notifyDataSetChanged()
            } else {
                activity.showToast(R.string.http_no_data)
            }
        }

        override fun onCompleted() {
            super.onCompleted()
            loading.set(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            loading.set(false)
            activity.showToast(R.string.http_post_error)
        }
    }
}
