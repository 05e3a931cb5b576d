/*
 * Handles device location in one place. Static helpers check location permission and initialise
 * the map SDK once, and a singleton caches the latest fix plus a fallback city and fallback
 * coordinates. startLocation configures a one-shot LocationClient with a MyLocationListener. The
 * first result is either reported as a failure or stored into the singleton and passed on, after
 * which the client is stopped and the listener unregistered. The returned IUnregister lets a
 * caller cancel before a result arrives.
 */
package com.nordaria.taiyibao.comm.manager;

import android.Manifest;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

/**
 * <pre>
 *     desc    : 统一一个地方处理定位相关的管理
 * </pre>
 */

public class LocationManager {

    private static final String TAG = "LocationManager";

    private LocationManager() {
    }

    /**
     * Requires both coarse and fine location to be granted.
     */
    public static boolean checkLocationPermission() {
        return PermissionUtils.isGrantedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    //Location对象对外部不透明，这里做一层转换，需要什么信息再给什么
    private static LocationInfo toLocationInfo(BDLocation bdLocation) {
        // Only latitude, longitude and city are copied; the other fields of the raw result stay
        // reachable only through getBdLocation.
        LocationInfo info = new LocationInfo();
        info.setLatitude(bdLocation.getLatitude());
        info.setLongitude(bdLocation.getLongitude());
        info.setCity(bdLocation.getCity());
        return info;
    }

    /**
     * 裸数据，尽量不要使用，可以得到详细的信息
     */
    private BDLocation bdLocation;

    /**
     * Last successful fix; null until one arrives or until getLocation creates the fallback.
     */
    private LocationInfo mLocation;

    /**
     * 获取定位城市名称
     */
    private String cityName;

    private static LocationManager instance;

    public static synchronized LocationManager get() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public interface IUnregister {
        void unregister();
    }

    public interface ILocation {
        void location(LocationInfo defaultLoc);

        void locationFail();
    }

    /**
     * Reads the stored userLocation preference, falling back to the fixed city name when none is
     * saved.
     */
    public static String getDefaultLocIfFailed() {
        return (String) SpUtil.getParam(CoreUtil.getApp(), "userLocation", "北京市");
    }

    /**
     * Returns null when permission is missing or when construction throws. Otherwise it returns a
     * client with no options or listener, which the caller must configure and start.
     */
    @Nullable
    public static LocationClient getLocationClient() {
        if (!checkLocationPermission()) {
            return null;
        }
        initBaiduMapSdk();
        LocationClient.setAgreePrivacy(true);
        LocationClient locationClient = null;
        try {
            locationClient = new LocationClient(CoreUtil.getApp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationClient;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    /**
     * Fills from the stored default on the first read while empty. Location results do not update
     * this field; only setCityName does.
     */
    public String getCityName() {
        //取缓存
        if (StringUtil.isNull(cityName)) {
            cityName = getDefaultLocIfFailed();
        }
        return cityName;
    }

    /**
     * The fallback object is created once and cached, so later callers share it until setLocation
     * replaces it.
     */
    public LocationInfo getLocation() {
        if (mLocation == null) {
            mLocation = new LocationInfo();
            mLocation.setLatitude(39.915046);//北京天安门纬度
            mLocation.setLongitude(116.403838);//北京天安门经度
            mLocation.setCity("");
        }
        return mLocation;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLocation(LocationInfo location) {
        this.mLocation = location;
    }

    /************************ 百度地图 start ************************/
    private static volatile boolean isInitBaiduMapSdk = false;

    /**
     * Double-checked with a volatile flag, so initialisation runs at most once across threads. The
     * flag is set even when either step threw, so a failed initialisation is not retried.
     */
    public static void initBaiduMapSdk() {
        if (isInitBaiduMapSdk) {
            return;
        }
        synchronized (LocationManager.class) {
            if (isInitBaiduMapSdk) {
                return;
            }
            Log.i(TAG, "---baidu map init start---");
            try {
                SDKInitializer.setAgreePrivacy(CoreUtil.getApp(), true);
            } catch (Exception e) {
                PKLogUtil.e(TAG, e.getMessage(), e);
            }
            try {
                SDKInitializer.initialize(CoreUtil.getApp());
            } catch (BaiduMapSDKException e) {
                PKLogUtil.e(TAG, e.getMessage(), e);
            }
            Log.i(TAG, "---baidu map init end---");
            isInitBaiduMapSdk = true;
        }
    }

    private void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

    /**
     * Delivers at most one result per start, because onReceiveLocation and cancel both stop the
     * client, unregister this listener and drop the caller's callback.
     */
    private static class MyLocationListener extends BDAbstractLocationListener {

        private LocationClient client;
        private ILocation listener;

        public MyLocationListener(LocationClient oClient, ILocation iLocation) {
            this.client = oClient;
            this.listener = iLocation;
        }

        private String printLoc(BDLocation bdLocation) {
            if (bdLocation == null) {
                return "";
            }
            return "latitude=" + bdLocation.getLatitude() + ", longitude=" + bdLocation.getLongitude() + ", city=" + bdLocation.getCity();
        }

        /**
         * Nulling listener also keeps a result that arrives after cancelling from reaching the
         * caller.
         */
        public void cancel() {
            if (client != null) {
                client.stop();
                client.unRegisterLocationListener(this);
            }
            listener = null;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            PKLogUtil.e(TAG, "定位结果："+((location != null) ? ("errorCode:" + location.getLocType() + ", errorMsg:" + location.getLocTypeDescription()) : ""));
            // A null result, or one of these four location types, counts as failure: the cache is
            // left unchanged and only locationFail is called.
            if (location == null || location.getLocType() == 167 || location.getLocType() == 67 || location.getLocType() == 62 || location.getLocType() == 63) {
                PKLogUtil.e(TAG, "定位失败：" + printLoc(location));
                if (listener != null) {
                    listener.locationFail();
                }
            } else {
                PKLogUtil.d(TAG, "定位成功：" + printLoc(location));
                // Success updates both the raw result and the converted LocationInfo on the
                // singleton before the caller is notified, so the caller can read either back.
                LocationManager.get().setBdLocation(location);
                LocationInfo locationInfo = LocationManager.toLocationInfo(location);
                LocationManager.get().setLocation(locationInfo);
                if (listener != null) {
                    listener.location(locationInfo);
                }
            }
            // Runs on both paths, making each listener single-use.
            client.stop();
            client.unRegisterLocationListener(this);
            listener = null;
        }
    }

    /**
     * Without permission, the callback gets locationFail and null is returned. With a null
     * callback, or a client that fails to construct, null is returned and no callback is made.
     * Otherwise the returned handle cancels the request.
     */
    public IUnregister startLocation(ILocation iLocation) {
        if (!checkLocationPermission()) {
            if (iLocation != null) {
                iLocation.locationFail();
            }
            return null;
        }
        initBaiduMapSdk();

        if (iLocation == null) {
            Log.d(TAG, "定位城市是传入监听器为null,定位无效");
            return null;
        }
        LocationClient.setAgreePrivacy(true);
        LocationClient oLocationClient = null;
        try {
            oLocationClient = new LocationClient(CoreUtil.getApp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (oLocationClient == null) {
            PKLogUtil.e(TAG, "初始化LocationClient失败");
            return null;
        }

        final MyLocationListener myLocationListener = new MyLocationListener(oLocationClient, iLocation);

        //注册监听函数
        oLocationClient.registerLocationListener(myLocationListener);
        // These settings request a single fix (scan span 0 plus once-location) in bd09ll
        // coordinates with GPS on. The wifi cache timeout of 5 * 60 * 1000 is 300000 ms, or five
        // minutes.
        LocationClientOption option = new LocationClientOption();

        /*
         * 可选，LocationClientOption，该类用来设置定位SDK的定位方式
         */
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，仅定位一次
        option.setOnceLocation(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，设置是否允许返回模拟GPS结果
        option.setEnableSimulateGps(false);
        //可选，是否需要地址信息
        option.setIsNeedAddress(true);
        //可选，是否需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //可选，是否需要最新版本的地址信息
        option.setNeedNewVersionRgc(true);
        oLocationClient.setLocOption(option);
        // Options are applied before start, so this request uses them.
        oLocationClient.start();

        // Calling unregister after the result has arrived repeats the stop and unregister on the
        // same client.
        return new IUnregister() {
            @Override
            public void unregister() {
                if (myLocationListener != null) {
                    myLocationListener.cancel();
                }
            }
        };
    }
}
