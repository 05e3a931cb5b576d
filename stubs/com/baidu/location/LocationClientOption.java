/* Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (not served by any registry): the
 * options a LocationClient is started with. Only the scan span (0 = one result) changes what the stand-in client
 * does; the other options are taken and have nothing to act on here. */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String type) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setWifiCacheTimeOut(int timeOut) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedNewVersionRgc(boolean need) {
    }
}
