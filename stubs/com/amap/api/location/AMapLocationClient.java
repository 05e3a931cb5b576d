/* Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (served as com.amap.api:location,
 * whose client reports nothing without the vendor's location service; replaced here). There is no device position:
 * each startLocation reports once to the listener, on the main thread, the place the stand-in is set to with
 * setStandInLocation, or else a location with no place (latitude and longitude 0). */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation standInLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = standInLocation != null ? new AMapLocation(standInLocation) : new AMapLocation("lbs");
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    /** Stand-in control: the place every client reports from now on (latitude, longitude), or null for none. */
    public static void setStandInLocation(AMapLocation location) {
        standInLocation = location == null ? null : new AMapLocation(location);
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
