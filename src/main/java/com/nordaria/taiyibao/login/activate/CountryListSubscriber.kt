/*
 * Receives the country-list result and passes only a non-empty list to onCountriesLoaded, together
 * with the showPicker flag fixed when the request was made.
 */
package com.nordaria.taiyibao.login.activate

import android.app.Activity
import com.nordaria.taiyibao.model.CountryBean
import com.nordaria.taiyibao.net.PKDataSubscriber

class CountryListSubscriber(private val activity: Activity, private val helper: ActivationInfoHelper, private val showPicker: Boolean) : PKDataSubscriber<List<CountryBean>>(activity) {

    override fun onNexted(list: List<CountryBean>?) {
        super.onNexted(list)
        if (list == null || list.isEmpty()) {
            return
        }
        helper.onCountriesLoaded(activity, showPicker, list)
    }
}
