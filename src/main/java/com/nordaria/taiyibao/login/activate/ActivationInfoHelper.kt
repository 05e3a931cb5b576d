/*
 * Drives the optional sections of an activation form. initDynamicView reads an ActiveRuleBean and
 * shows or hides the nationality, household-registration, occupation and address sections, then
 * wires each shown section to a picker or dialog that is built on first use. Picker callbacks
 * write the chosen text into the bound views and keep the country and address choices in fields.
 * The country list arrives asynchronously and returns through onCountriesLoaded. initDynamicView
 * must run first, because checkData and fillRequestParams read the binding it stores.
 */
package com.nordaria.taiyibao.login.activate

import android.app.Activity
import android.content.Context
import android.view.View
import com.nordaria.pickerview.view.OptionsPickerView
import com.nordaria.taiyibao.databinding.FragmentEditActivationInfoBinding
import com.nordaria.taiyibao.model.CareerBean
import com.nordaria.taiyibao.model.CountryBean
import com.nordaria.taiyibao.model.ProvinceSingle
import com.nordaria.taiyibao.net.NetParams
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.widget.OptionPickerHelper
import com.nordaria.taiyibao.widget.ProvincePicker
import com.nordaria.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActivationInfoHelper {
    private var countryPickerView: OptionsPickerView<CountryBean>? = null
    /**
     * Supplies the nation code and name in fillRequestParams. It is set by the silent default
     * preselection or by the picker.
     */
    private var mSelectCountryBean: CountryBean? = null
    private var hujiPickerView: ProvincePicker? = null
    private var mCareerDialog: CareerDialog? = null
    private var addressPickerView: ProvincePicker? = null
    /**
     * Set only by the address picker. The province, city and area codes are sent only once this is
     * non-null.
     */
    private var mSelectProvinceBean: ProvinceSingle? = null
    /**
     * Null until initDynamicView runs. While it is null, checkData passes and fillRequestParams
     * adds nothing.
     */
    private var binding: FragmentEditActivationInfoBinding? = null

    /**
     * The result is delivered on the main thread to CountryListSubscriber, which shows a loading
     * indicator on the activity and forwards the list to onCountriesLoaded.
     */
    private fun requestCountryList(activity: Activity, showPicker: Boolean, forceReload: Boolean) {
        RequestHelper.getRxRequest().countryList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountryListSubscriber(activity, this, showPicker).loading(activity))
    }

    internal fun onCountriesLoaded(context: Context, showPicker: Boolean, list: List<CountryBean>) {
        // The picker is built only from the first list that arrives. Later loads keep the existing
        // picker and its original items.
        if (countryPickerView == null) {
            countryPickerView = OptionPickerHelper.create(context, list) { cancel, items, position -> onCountrySelected(cancel, items, position) }
        }
        // On a silent load, the list is scanned for the fixed default name (China). If it sits at
        // index 3, the field shows it and the picker opens at position 3. If it is absent, the
        // field stays empty and checkData will block submission.
        if (!showPicker) {
            var i = 0
            while (i < list.size) {
                val bean = list[i]
                if ("中国" == bean.countryName) {
                    mSelectCountryBean = bean
                    binding?.editActiveCountryTv?.text = bean.countryName ?: ""
                    countryPickerView?.setSelectOptions(i)
                    break
                }
                i++
            }
            return
        }
        countryPickerView?.show()
    }

    /**
     * A cancel leaves the previous choice intact. position indexes the list the picker was built
     * with.
     */
    private fun onCountrySelected(cancel: Boolean, items: List<*>?, position: Int) {
        if (!cancel) {
            mSelectCountryBean = items?.get(position) as CountryBean?
            binding?.editActiveCountryTv?.text = (items?.get(position) as CountryBean?)?.countryName
        }
    }

    /**
     * Stops at the first visible but empty field and shows exactly one toast for it. Hidden
     * sections are never checked.
     */
    fun checkData(): Boolean {
        val binding = binding
        if (binding != null) {
            if (binding.editActiveCountryLl.visibility == View.VISIBLE) {
                if (binding.editActiveCountryTv.text.toString().isEmpty()) {
                    ToastUtil.show("请选择国籍")
                    return false
                }
            }
            if (binding.editActiveHujiLl.visibility == View.VISIBLE) {
                if (binding.editActiveHujiTv.text.toString().isEmpty()) {
                    ToastUtil.show("请选择户籍")
                    return false
                }
            }
            if (binding.editActiveJobLl.visibility == View.VISIBLE) {
                if (binding.editActiveJobTv.text.toString().isEmpty()) {
                    ToastUtil.show("请选择职业")
                    return false
                }
            }
            // A visible address section needs the picked region plus all three typed lines before
            // it passes.
            if (binding.editActiveAddressCl.visibility == View.VISIBLE) {
                if (binding.editActiveAddressTv.text.toString().isEmpty()) {
                    ToastUtil.show("请选择地址")
                    return false
                }
                if (binding.editActiveAddressTownEt.text.toString().isEmpty()) {
                    ToastUtil.show("请填写乡镇/街道")
                    return false
                }
                if (binding.editActiveAddressCommunityEt.text.toString().isEmpty()) {
                    ToastUtil.show("请填写村/社区")
                    return false
                }
                if (binding.editActiveDetailAddressEt.text.toString().isEmpty()) {
                    ToastUtil.show("请填写详细地址")
                    return false
                }
            }
        }
        return true
    }

    fun fillRequestParams(params: NetParams) {
        val binding = binding
        if (binding != null) {
            // The occupation code comes from the tag that setJobText stored. Household
            // registration is sent only as its display text.
            params.setNotNull("personNationCode", mSelectCountryBean?.personNationCode)
                .setNotNull("personNationName", mSelectCountryBean?.personNationName)
                .setNotNull("personOccupationCode", binding.editActiveJobTv.tag)
                .setNotNull("personOccupationName", binding.editActiveJobTv.text.toString())
                .setNotNull("personHouseholdRegistration", binding.editActiveHujiTv.text.toString())
                .setNotNull("personAddress", binding.editActiveDetailAddressEt.text.toString())
                .setNotNull("personTownName", binding.editActiveAddressTownEt.text.toString())
                .setNotNull("personVillageName", binding.editActiveAddressCommunityEt.text.toString())
            if (mSelectProvinceBean != null) {
                params.setNotNull("personProvinceCode", mSelectProvinceBean!!.provinceCode)
                    .setNotNull("personCityCode", mSelectProvinceBean!!.cityCode)
                    .setNotNull("personAreaCode", mSelectProvinceBean!!.districtCode)
            }
        }
    }

    fun initDynamicView(context: Activity, binding: FragmentEditActivationInfoBinding,
                        bean: ActiveRuleBean?) {
        // The binding is stored even when bean is null. In that case every section keeps the
        // visibility it already had.
        this.binding = binding
        if (bean == null) {
            return
        }
        //国籍
        if (bean.showNationality()) {
            // Preloads the list without showing it, so the default nationality is filled in before
            // any tap.
            requestCountryList(context, false, true)
            binding.editActiveCountryLl.visibility = View.VISIBLE
            binding.editActiveCountryLl.setOnClickListener {
                // The picker is still null when the preload failed or returned an empty list. A
                // tap then retries and opens the picker once data arrives.
                if (countryPickerView == null) {
                    requestCountryList(context, true, false)
                } else {
                    countryPickerView!!.show()
                }
            }
        } else {
            binding.editActiveCountryLl.visibility = View.GONE
        }
        //户籍
        if (bean.showCensusRegister()) {
            binding.editActiveHujiLl.visibility = View.VISIBLE
            binding.editActiveHujiLl.setOnClickListener {
                if (null == hujiPickerView) {
                    // Built on the first tap and cached, so later taps reopen the same picker with
                    // its last state.
                    hujiPickerView = ProvincePicker(context, false) { bean -> setHujiText(binding, bean) }
                        .loading(context)
                }
                hujiPickerView?.show()
            }
        } else {
            binding.editActiveHujiLl.visibility = View.GONE
        }
        //职业
        if (bean.showOccupation()) {
            binding.editActiveJobLl.visibility = View.VISIBLE
            binding.editActiveJobLl.setOnClickListener {
                if (mCareerDialog == null) {
                    // Built once from the career lists of the bean present at this call.
                    mCareerDialog = CareerDialog(context, bean.firstCareer, bean.secondCareer, bean.career) { bean -> setJobText(binding, bean) }
                }
                mCareerDialog?.show()
            }
        } else {
            binding.editActiveJobLl.visibility = View.GONE
        }

        //地址
        if (bean.showContactAddress()) {
            binding.editActiveAddressCl.visibility = View.VISIBLE
            // Only the text view opens the picker. The typed town, community and detail fields are
            // edited directly.
            binding.editActiveAddressTv.setOnClickListener {
                if (null == addressPickerView) {
                    addressPickerView = ProvincePicker(context) { bean -> setAddressText(binding, bean) }
                        .loading(context)
                }
                addressPickerView?.show()
            }
        } else {
            binding.editActiveAddressCl.visibility = View.GONE
        }
    }

    /**
     * Keeps the whole bean so fillRequestParams can send its region codes.
     */
    private fun setAddressText(binding: FragmentEditActivationInfoBinding, bean: ProvinceSingle) {
        mSelectProvinceBean = bean
        binding.editActiveAddressTv.text = bean.formatThree()
    }

    companion object {

        /**
         * The household field shows the two-level text. No bean is kept, so no codes are sent for
         * it.
         */
        private fun setHujiText(binding: FragmentEditActivationInfoBinding, bean: ProvinceSingle) {
            binding.editActiveHujiTv.text = bean.formatTwo()
        }

        /**
         * A null selection leaves the field unchanged. The tag carries the code that
         * fillRequestParams sends.
         */
        private fun setJobText(binding: FragmentEditActivationInfoBinding, bean: CareerBean?) {
            if (bean != null) {
                binding.editActiveJobTv.text = bean.name ?: ""
                binding.editActiveJobTv.tag = bean.code
            }
        }
    }
}
