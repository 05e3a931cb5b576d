/* Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCodeResult (not served by any registry).
 * The stand-in geocoder only answers reverse look-ups, so no forward result is ever handed out. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
    private GeoCodeResult() {
    }
}
