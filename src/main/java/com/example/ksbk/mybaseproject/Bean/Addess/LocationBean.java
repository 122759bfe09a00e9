/*
 * A plain mutable holder with a getter and a setter for each field and no parsing of its own.
 */
package com.example.ksbk.mybaseproject.Bean.Addess;

/**
 * A located place: its name as shown and sent with a post, and its coordinates.
 */
public class LocationBean {
    String location;
    /**
     * Coordinates are floats, which keep about seven significant digits, so a longitude like
     * 113.123456 may lose its last decimal.
     */
    float longitude;
    float latitude;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }
}
