/*
 * Runs the bottom region picker as a three-step drill-down from province to city to district. Init
 * wires both lists and requests provinces. Each content tap is routed by the title adapter's
 * level: it records the tapped name in titleAdapter.titleNames at that level's index and requests
 * the next level. Each subscriber stores the reply in contentAdapter and moves both adapters to
 * the new level. A district tap passes the three names to the activity and to the RxBus.
 */
package com.nordaria.taiyibao.personal.address

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.OnItemClickListener
import app.event.RxBus
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.BottomEditAddressBinding
import com.nordaria.taiyibao.model.AddressCityInfo
import com.nordaria.taiyibao.model.AddressDistrictInfo
import com.nordaria.taiyibao.model.AddressProvinceInfo
import com.nordaria.taiyibao.model.eventModel.ActionBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BottomEditAddressViewModel(val context: EditAddressActivity, val binding: BottomEditAddressBinding) : BaseObservable() {

    /**
     * Starts true because init already issues the province request; each subscriber clears it on
     * completion or error, and the province and city taps set it again before their requests.
     */
    var showProgress = ObservableField(true)
    val titleAdapter = AddressTitleAdapter(context)
    private val contentAdapter = AddressContentAdapter(context)

    inner class ProvinceSubscriber(val context: EditAddressActivity) : PKSubscriber<AddressProvinceInfo>(context) {

        override fun onCompleted() {
            super.onCompleted()
            showProgress.set(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            showProgress.set(false)
            context.showToast(R.string.error_data)
        }

        override fun onNext(provinceInfo: AddressProvinceInfo) {
            super.onNext(provinceInfo)
            if (provinceInfo.province != null) {
                contentAdapter.provinces = provinceInfo.province!!
                // Replaces the value 3 set in init, so the content list now shows level 0; a null
                // reply leaves the adapter unchanged and only shows a toast.
                contentAdapter.selectedPosition = 0
                contentAdapter.notifyDataSetChanged()
            }else{
                context.showToast(R.string.data_error)
            }
        }
    }

    inner class CitySubscriber(val context: EditAddressActivity) : PKSubscriber<AddressCityInfo>(context) {

        override fun onCompleted() {
            super.onCompleted()
            showProgress.set(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            showProgress.set(false)
            context.showToast(R.string.error_data)
        }

        override fun onNext(addressCityInfo: AddressCityInfo) {
            super.onNext(addressCityInfo)
            if (addressCityInfo.province != null){
                // Cities arrive in the reply's province field and become the city list.
                contentAdapter.cities = addressCityInfo.province!!
                // Both adapters move to level 1 together, so the next content tap takes the city
                // branch of ContentClickListener.
                contentAdapter.selectedPosition = 1
                titleAdapter.selectedPosition = 1
                titleAdapter.notifyDataSetChanged()
                contentAdapter.notifyDataSetChanged()
            }else{
                context.showToast(R.string.data_error)
            }
        }
    }

    inner class DistrictSubscriber(val context: EditAddressActivity) : PKSubscriber<AddressDistrictInfo>(context) {

        override fun onCompleted() {
            super.onCompleted()
            showProgress.set(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            showProgress.set(false)
            context.showToast(R.string.error_data)
        }

        override fun onNext(addressDistrictInfo: AddressDistrictInfo) {
            super.onNext(addressDistrictInfo)
            if (addressDistrictInfo.pkecSysDistricts != null){
                contentAdapter.districts = addressDistrictInfo.pkecSysDistricts!!
                contentAdapter.selectedPosition = 2
                titleAdapter.selectedPosition = 2
                titleAdapter.notifyDataSetChanged()
                contentAdapter.notifyDataSetChanged()
            }else{
                context.showToast(R.string.data_error)
            }
        }
    }

    /**
     * Listeners are attached before the adapters, and the province request goes last, running on
     * an IO thread with results delivered on the main thread.
     */
    init {
        val titleLayoutManager = LinearLayoutManager(context)
        titleLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvEditAddressTittle.layoutManager = titleLayoutManager
        binding.rvEditAddressContent.layoutManager = LinearLayoutManager(context)
        titleAdapter.setListener(TitleClickListener())
        contentAdapter.setListener(ContentClickListener())
        contentAdapter.selectedPosition = 3
        binding.rvEditAddressContent.adapter = contentAdapter
        binding.rvEditAddressTittle.adapter = titleAdapter

        RequestHelper.getRxRequest().addressProvince
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProvinceSubscriber(context))
    }

    /**
     * Routing uses the title adapter's level, so it and the content adapter's level must stay
     * equal; the subscribers and TitleClickListener keep them in step.
     */
    inner class ContentClickListener : OnItemClickListener {

        override fun onClick(view: View?, position: Int) {
            when (titleAdapter.selectedPosition) {
                0 -> {
                    // A new province drops any earlier city and district names.
                    titleAdapter.titleNames!!.clear()
                    titleAdapter.titleNames!!.add(0, contentAdapter.provinces[position].provinceName)
                    showProgress.set(true)
                    RequestHelper.getRxRequest().getAddressCity(contentAdapter.provinces[position].getProvinceId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CitySubscriber(titleAdapter.context))
                }
                1 -> {
                    // Trims titleNames back to the province alone before inserting the city. For
                    // example, [P, C, D] loses index 2 and then index 1 to become [P], so the next
                    // check does not fire, and adding C2 gives [P, C2].
                    if (titleAdapter.titleNames!!.size == 3) {
                        titleAdapter.titleNames!!.removeAt(2)
                        titleAdapter.titleNames!!.removeAt(1)
                    }
                    if (titleAdapter.titleNames!!.size == 2){
                        titleAdapter.titleNames!!.removeAt(1)
                    }
                    titleAdapter.titleNames!!.add(1, contentAdapter.cities[position].cityName)
                    showProgress.set(true)
                    RequestHelper.getRxRequest().getAddressDistrict(contentAdapter.cities[position].getCityId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DistrictSubscriber(titleAdapter.context))
                }
                2 -> {
                    // add at index 2 needs exactly two names, which the city branch leaves; for
                    // example, [P, C, D] becomes [P, C] and then [P, C, D2].
                    if (titleAdapter.titleNames!!.size == 3) {
                        titleAdapter.titleNames!!.removeAt(2)
                    }
                    titleAdapter.titleNames!!.add(2, contentAdapter.districts[position].districtName)
                    // No request or progress flag is used at this level; the activity shows the
                    // names and closes the dialog, and then the same list is posted under the key
                    // titleNames.
                    titleAdapter.context.dismissAreaDialog(titleAdapter.titleNames!!)
                    RxBus.getDefault().post(ActionBean("titleNames",titleAdapter.titleNames!!))
                }
            }
        }
    }

    /**
     * Going back only switches the shown level. titleNames and the loaded lists stay until a later
     * content tap replaces them.
     */
    inner class TitleClickListener : OnItemClickListener {

        override fun onClick(view: View?, position: Int) {
            titleAdapter.selectedPosition = position
            titleAdapter.notifyDataSetChanged()
            contentAdapter.selectedPosition = position
            contentAdapter.notifyDataSetChanged()
        }
    }
}
