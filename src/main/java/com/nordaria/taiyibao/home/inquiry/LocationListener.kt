/*
 * Passes a located city to LocationManager and tells the activity to check for a city change and
 * reload; location failures are ignored.
 */
package com.nordaria.taiyibao.home.inquiry

import com.nordaria.taiyibao.comm.manager.LocationInfo
import com.nordaria.taiyibao.comm.manager.LocationManager

/**
 * 定位监听
 */
class LocationListener(private val activity: InquiryStoreActivity) : LocationManager.ILocation {

    override fun location(locationInfo: LocationInfo?) {
        locationInfo?.run {
            LocationManager.get().cityName = this.city

            activity.changeCityRefresh()
        }
    }

    override fun locationFail() { }
}
