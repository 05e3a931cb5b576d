package com.nordaria.taiyibao.comm.manager;

/**
 * The position handed out by LocationManager: coordinates and city name only, so callers do not
 * see the location SDK's own object.
 */
public class LocationInfo {

    private double latitude;
    private double longitude;
    private String city;

    public static LocationInfo from(double longitude, double latitude) {
        LocationInfo info = new LocationInfo();
        info.setLongitude(longitude);
        info.setLatitude(latitude);
        return info;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
