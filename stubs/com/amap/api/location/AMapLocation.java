/* Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (see AMapLocationClient): one location
 * result, an android.location.Location; no place is latitude and longitude 0. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }
}
