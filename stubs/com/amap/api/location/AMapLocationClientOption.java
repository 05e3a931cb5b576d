/* Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption (see AMapLocationClient): the
 * options a client is started with; the stand-in client reports once a start, so they have nothing to act on here. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationPurpose { SignIn }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }
}
