package com.veltenex.location;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * The point as the text a post keeps it in (its address column).
     */
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", (double) latitude).put("lng", (double) longitude).put("address", address).put("label", label);
        } catch (JSONException e) {
            // only non-finite numbers are refused
        }
        return json.toString();
    }

    /**
     * Reads what toTransferString wrote; null or other text leaves the fields as they are.
     */
    public void fromTransferString(String text) {
        if (text == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            latitude = (float) json.optDouble("lat", latitude);
            longitude = (float) json.optDouble("lng", longitude);
            address = json.optString("address", address);
            label = json.optString("label", label);
        } catch (JSONException e) {
            // not a transfer string
        }
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
