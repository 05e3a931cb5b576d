/* Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (not served by any registry): one location
 * result. Loc type 61 is a fix; 62 means no location could be had. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private int locType = TypeCriteriaException;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        city = other.city;
        locType = other.locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    /**
     * Only type 61 reads as success in this stub, while the Baidu SDK also reports fixes under
     * other types, such as 161 for a network fix.
     */
    public String getLocTypeDescription() {
        return locType == TypeGpsLocation ? "location success" : "no location available";
    }
}
