/* Stand-in for the Baidu map SDK's geocoder (com.baidu.mapapi.search.geocode.GeoCoder, not served by any registry):
 * answers a reverse look-up from its own small table of city centres -- the nearest city within 100 km -- and hands
 * the result to the listener on the main thread, as the real search service answers later. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    private static final Object[][] CITIES = {
            {"北京市", 39.9042, 116.4074}, {"上海市", 31.2304, 121.4737}, {"广州市", 23.1291, 113.2644},
            {"深圳市", 22.5431, 114.0579}, {"天津市", 39.3434, 117.3616}, {"重庆市", 29.5630, 106.5516},
            {"成都市", 30.5728, 104.0668}, {"杭州市", 30.2741, 120.1551}, {"武汉市", 30.5928, 114.3055},
            {"南京市", 32.0603, 118.7969}, {"西安市", 34.3416, 108.9398}, {"沈阳市", 41.8057, 123.4315},
    };
    private static final double MAX_KM = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        ReverseGeoCodeResult.AddressComponent detail = null;
        double best = MAX_KM;
        for (Object[] city : CITIES) {
            double km = distanceKm(point, (Double) city[1], (Double) city[2]);
            if (km <= best) {
                best = km;
                detail = new ReverseGeoCodeResult.AddressComponent();
                detail.city = (String) city[0];
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(detail);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static double distanceKm(LatLng a, double lat, double lng) {
        double dLat = Math.toRadians(lat - a.latitude), dLng = Math.toRadians(lng - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
