package com.veltenex.location;

/** A point on the map, with the address and label shown for it. */
public final class GeoLocation {
    public float latitude;
    public float longitude;
    public String address;
    public String label;

    public GeoLocation() {
    }

    public GeoLocation(float latitude, float longitude) {
        this(latitude, longitude, "", "");
    }

    public GeoLocation(float latitude, float longitude, String address, String label) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.label = label;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
