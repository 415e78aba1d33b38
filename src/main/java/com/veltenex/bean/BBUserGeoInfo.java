/*
 * Stores a user's last known position, keyed by user id, with both coordinates persisted in masked
 * form: each float's bits are XORed with the complement of the user id. XOR with the same key
 * undoes itself, so the getters pass the stored value through encrypt again to recover it. This
 * only works while userId is the id that was used for masking. The distance is memory-only and is
 * used solely for ordering; equality and hashing go by user id alone.
 */
package com.veltenex.bean;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.nio.ByteBuffer;

@DatabaseTable(tableName = "bb_user_geo_info")
public class BBUserGeoInfo implements Comparable<BBUserGeoInfo> {

    @DatabaseField(columnName = "uid", id = true)
    private int userId;

    @DatabaseField(defaultValue = "0")
    private int timestamp;

    @DatabaseField(defaultValue = "0.0")
    private float latitude;

    @DatabaseField(defaultValue = "0.0")
    private float longitude;

    private double distance = 0.0;

    public int getUserId() {
        return userId;
    }

    /**
     * userId is assigned first because encrypt reads it as the key. In the other order, the
     * coordinates would be masked with the previous id.
     */
    public void set(int userId, float lat, float log) {
        this.userId = userId;
        this.latitude = encrypt(lat);
        this.longitude = encrypt(log);
    }

    private float encrypt(float v) {
        int auth = ~userId;
        int b = ByteBuffer.allocate(4).putFloat(v).getInt(0);
        float result = ByteBuffer.allocate(4).putInt(auth ^ b).getFloat(0);
        return result;
    }

    public void setUserId(int userid) {
        this.userId = userid;
        this.latitude = encrypt(0.0f);
        this.longitude = encrypt(0.0f);
    }

    public float getLatitude() {
        return this.encrypt(this.latitude);
    }

    public float getLongitude() {
        return this.encrypt(this.longitude);
    }

    public int getTimeStamp() {
        return timestamp;
    }

    public void setTimeStamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof BBUserGeoInfo) {
            equal = (obj == this) || (((BBUserGeoInfo) obj).getUserId() == userId);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return userId;
    }

    @Override
    public int compareTo(@NonNull BBUserGeoInfo another) {
        // The sign is taken after subtracting so that small gaps are not truncated to zero.
        // Distances 1.2 and 1.7 give -0.5, signum -1, so the nearer entry sorts first.
        return (int) Math.signum(this.distance - another.distance);
    }
}
