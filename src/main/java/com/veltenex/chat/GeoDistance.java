/*
 * Holds one reference point and computes great-circle distances from it with the haversine
 * formula, writing results into user geo records or turning a distance into a localized label.
 * formatDistance is static and does not use the stored point.
 */
package com.veltenex.chat;

import com.zalsabex.R;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.util.ResourceUtils;

public final class GeoDistance {

	private double latitude, longitude;

	/**
	 * Takes longitude first, while distanceTo takes latitude first.
	 */
	public GeoDistance(double longitude, double latitude) {

		this.longitude = longitude;
		this.latitude = latitude;

	}

	public final void updateDistance(BBUserGeoInfo geo) {
		// Update the distance
		geo.setDistance(distanceTo(geo.getLatitude(), geo.getLongitude()));
	}

	public final double distanceTo(float nLatitude, float nLongitude) {

		double dLatitude = Math.toRadians(latitude - nLatitude);

		double dLongitude = Math.toRadians(longitude - nLongitude);

		double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2)
				+ Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2)
				* Math.cos(Math.toRadians(latitude)) 
				* Math.cos(Math.toRadians(nLatitude));
		double c = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		// Identical points give a = 0 and c = 0, so 0 is returned.
		return 12756.32 * c;
	}

	public static String formatDistance(double distance) {

		// Example: 0.25 skips the first two branches and shows 250 with the short label; exactly 1
		// also lands there, as 1000; zero or a negative value shows 0.0.
		if (distance >= 1000) {
			return ResourceUtils.getFormattedString(
					R.string.label_location_extra_long_distance_shorthand,
					distance);
		} else if (distance > 1) {
			return ResourceUtils.getFormattedString(
					R.string.label_location_long_distance_shorthand, distance);
		} else if (distance > 0) {
			return ResourceUtils.getFormattedString(
					R.string.label_location_short_distance_shorthand,
					distance * 1000);
		} else {
			return ResourceUtils.getFormattedString(
					R.string.label_location_short_distance_shorthand, 0.0);
		}

	}
}
