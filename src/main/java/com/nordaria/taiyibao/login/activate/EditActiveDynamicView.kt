/*
 * Drives the optional nationality, household registration, occupation and residential address
 * sections of an activation form, showing each one only when the supplied rule asks for it.
 * initDynamicView must be called first: it stores the view binding and wires click handlers that
 * build each picker or dialog on the first tap and reuse it after that. Selections land either in
 * the bound views or in the cached country and province fields. validateForm then checks the
 * visible sections, and fillNetParams copies the collected values into request parameters.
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
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.widget.PKOptionsPicker
import com.nordaria.taiyibao.widget.ProvincePicker
import com.nordaria.utils.IOperateClickListener
import com.nordaria.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EditActiveDynamicView {

    /**
     * Set by initDynamicView; while it is null, validateForm passes and fillNetParams adds
     * nothing.
     */
    private var binding: FragmentEditActivationInfoBinding? = null
    /**
     * Stays null until a non-empty country list arrives, so the nationality click handler keeps
     * requesting the list until then.
     */
    private var countryPicker: OptionsPickerView<CountryBean>? = null
    private var censusPicker: ProvincePicker? = null
    private var addressPicker: ProvincePicker? = null
    private var careerDialog: CareerDialog? = null

    /**
     * Only the address picker assigns this; it supplies the province, city and area codes in
     * fillNetParams.
     */
    private var province: ProvinceSingle? = null
    /**
     * Set either by the default match on "中国" or by a picker selection; its code and name are sent
     * in fillNetParams.
     */
    private var country: CountryBean? = null

    /**
     * Loads countries off the main thread and handles them on the main thread behind a loading
     * indicator. The reserved argument is not read here.
     */
    private fun requestCountryList(activity: Activity, showPicker: Boolean, reserved: Boolean) {
        RequestHelper.getRxRequest().countryList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKDataSubscriber<List<CountryBean>>(activity) {
                override fun onNexted(countries: List<CountryBean>?) {
                    super.onNexted(countries)
                    // A null or empty list builds no picker, leaving countryPicker null.
                    if (countries.isNullOrEmpty()) return
                    showCountryPicker(activity, showPicker, countries)
                }
            }.loading(activity))
    }

    private fun showCountryPicker(context: Context, showPicker: Boolean, countries: List<CountryBean>) {
        // Built only once; a later call, such as a second list request raced by a tap, reuses the
        // existing picker with its original list.
        if (countryPicker == null) {
            countryPicker = PKOptionsPicker.buildPicker(context, countries, object : PKOptionsPicker.PickerListener<CountryBean> {
                override fun onSelectedListener(isChanged: Boolean, strings: MutableList<CountryBean>?, position: Int) {
                    // Only callbacks with isChanged false record a selection.
                    if (isChanged) return
                    country = strings?.get(position)
                    binding?.editActiveCountryTv?.text = strings?.get(position)?.countryName ?: ""
                }
            })
        }
        // An explicit tap shows the picker without applying the default match below.
        if (showPicker) {
            countryPicker?.show()
            return
        }

        // Preselects the first entry whose name is exactly "中国"; if none matches, no country is
        // set and the text stays unchanged.
        for ((index, value) in countries.withIndex()) {
            if ("中国" == value.countryName) {
                country = value
                binding?.editActiveCountryTv?.text = value.countryName ?: ""
                countryPicker?.setSelectOptions(index)
                break
            }
        }
    }

    /**
     * Checks only visible sections, in screen order, and stops at the first empty one with a
     * toast. For example, with nationality hidden and occupation shown but empty, it returns false
     * with the occupation message even if the address is empty too.
     */
    fun validateForm(): Boolean {
        val binding = binding ?: return true
        if (binding.editActiveCountryLl.visibility == View.VISIBLE
            && binding.editActiveCountryTv.text.toString().isEmpty()
        ) {
            ToastUtil.show("请选择国籍")
            return false
        }

        if (binding.editActiveHujiLl.visibility == View.VISIBLE
            && binding.editActiveHujiTv.text.toString().isEmpty()
        ) {
            ToastUtil.show("请选择户籍")
            return false
        }

        if (binding.editActiveJobLl.visibility == View.VISIBLE
            && binding.editActiveJobTv.text.toString().isEmpty()
        ) {
            ToastUtil.show("请选择职业")
            return false
        }

        if (binding.editActiveAddressCl.visibility == View.VISIBLE
            && binding.editActiveAddressTv.text.toString().isEmpty()
        ) {
            ToastUtil.show("请选择地址")
            return false
        }

        // The three free-text address fields are required only while the address section is
        // visible.
        if (binding.editActiveAddressCl.visibility == View.VISIBLE
            && binding.editActiveAddressTownEt.text.toString().isEmpty()
        ) {
            ToastUtil.show("请填写乡镇/街道")
            return false
        }

        if (binding.editActiveAddressCl.visibility == View.VISIBLE
            && binding.editActiveAddressCommunityEt.text.toString().isEmpty()
        ) {
            ToastUtil.show("请填写村/社区")
            return false
        }

        if (binding.editActiveAddressCl.visibility == View.VISIBLE
            && binding.editActiveDetailAddressEt.text.toString().isEmpty()
        ) {
            ToastUtil.show("请填写详细地址")
            return false
        }

        return true
    }

    /**
     * Hidden sections still contribute their view text, normally empty. The occupation code comes
     * from the tag that the career dialog sets, not from the displayed name.
     */
    fun fillNetParams(params: NetParams) {
        val binding = binding ?: return
        params.setNotNull(
            "personNationCode", country?.personNationCode
        ).setNotNull(
            "personNationName", country?.personNationName
        ).setNotNull(
            "personOccupationCode", binding.editActiveJobTv.tag
        ).setNotNull(
            "personOccupationName", binding.editActiveJobTv.text.toString()
        ).setNotNull(
            "personHouseholdRegistration", binding.editActiveHujiTv.text.toString()
        ).setNotNull(
            "personAddress", binding.editActiveDetailAddressEt.text.toString()
        ).setNotNull(
            "personTownName", binding.editActiveAddressTownEt.text.toString()
        ).setNotNull(
            "personVillageName", binding.editActiveAddressCommunityEt.text.toString()
        )

        // Skipped when no address was picked; household registration is sent only as text because
        // its picker does not set province.
        province?.also {
            params.setNotNull("personProvinceCode", it.provinceCode)
                .setNotNull("personCityCode", it.cityCode)
                .setNotNull("personAreaCode", it.districtCode)
        }
    }

    /**
     * The binding is stored before the rule check so validation and parameter filling work even
     * when activeRule is null; in that case the sections keep their layout visibility and no
     * handlers are attached.
     */
    fun initDynamicView(activity: Activity, binding: FragmentEditActivationInfoBinding, activeRule: ActiveRuleBean?) {
        this.binding = binding
        activeRule ?: return

        // 初始化国籍视图
        if (activeRule.showNationality()) {
            // Fetched up front without showing the picker, so that a default nationality can be
            // filled in.
            requestCountryList(activity, false, true)
            binding.editActiveCountryLl.visibility = View.VISIBLE
            binding.editActiveCountryLl.setOnClickListener {
                // A null picker means the earlier fetch failed, returned nothing, or is still
                // pending, so the list is requested again with showPicker true.
                if (countryPicker == null) {
                    requestCountryList(activity, true, false)
                } else {
                    countryPicker?.show()
                }
            }
        } else {
            binding.editActiveCountryLl.visibility = View.GONE
        }

        // 初始化户籍视图
        if (activeRule.showCensusRegister()) {
            binding.editActiveHujiLl.visibility = View.VISIBLE
            binding.editActiveHujiLl.setOnClickListener {
                if (censusPicker == null) {
                    // Unlike the address picker, this one is built with an extra false argument,
                    // and its result only fills the text through formatTwo; province is not
                    // updated.
                    censusPicker = ProvincePicker(activity, false, object : ProvincePicker.OnProvinceSelectListener {
                        override fun select(last: ProvinceSingle) {
                            binding.editActiveHujiTv.text = last.formatTwo()
                        }
                    }).also { it.loading(activity) }
                }
                censusPicker?.show()
            }
        } else {
            binding.editActiveHujiLl.visibility = View.GONE
        }

        // 初始化职业视图
        if (activeRule.showOccupation()) {
            binding.editActiveJobLl.visibility = View.VISIBLE
            binding.editActiveJobLl.setOnClickListener {
                // Created on the first tap from the rule's career data and reused for every later
                // tap.
                if (null == careerDialog) careerDialog = CareerDialog(activity, activeRule.firstCareer, activeRule.secondCareer, activeRule.career, object : IOperateClickListener<CareerBean> {
                    override fun action(data: CareerBean?) {
                        data?.also {
                            binding.editActiveJobTv.text = it.name ?: ""
                            // The tag holds the code that fillNetParams sends as
                            // personOccupationCode.
                            binding.editActiveJobTv.tag = it.code
                        }
                    }
                })
                careerDialog?.show()
            }
        } else {
            binding.editActiveJobLl.visibility = View.GONE
        }

        // 初始化居住地址视图
        if (activeRule.showContactAddress()) {
            binding.editActiveAddressCl.visibility = View.VISIBLE
            // The listener sits on the text view rather than on the container, so only taps on
            // that text open the picker.
            binding.editActiveAddressTv.setOnClickListener {
                if (addressPicker == null) {
                    addressPicker = ProvincePicker(activity, object : ProvincePicker.OnProvinceSelectListener {
                        override fun select(last: ProvinceSingle) {
                            // Keeping the whole selection lets fillNetParams send its codes, while
                            // the view shows the formatThree text.
                            province = last
                            binding.editActiveAddressTv.text = last.formatThree()
                        }
                    }).also { it.loading(activity) }
                }
                addressPicker?.show()
            }
        } else {
            binding.editActiveAddressCl.visibility = View.GONE
        }
    }

}
