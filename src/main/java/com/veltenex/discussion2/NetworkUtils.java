/*
 * Static connectivity queries over Android's ConnectivityManager. BaseRequest uses
 * isNetworkConnected and isFastNetwork to pick its timestamp value.
 */
package com.veltenex.discussion2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.veltenex.config2.AppContext;

public final class NetworkUtils {

	/**
	 * ConnectivityManager returns null when no network is active, so every caller here checks for
	 * null.
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo();
	}

	/**
	 * Uses the application context from AppContext instead of a context passed in by the caller.
	 */
	public static boolean isNetworkConnected() {
		final NetworkInfo info = getActiveNetworkInfo(AppContext
				.getApplication());
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(final Context context) {
		final NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * Wi-Fi always counts as fast. A mobile network counts only for the listed UMTS, EVDO,
	 * HSPA-family, eHRPD and LTE subtypes, so GPRS or EDGE give false. Other network types, or no
	 * active network at all, also give false.
	 */
	public static boolean isFastNetwork(final Context context) {
		boolean result = false;
		NetworkInfo info = getActiveNetworkInfo(context);

		if (info != null) {
			final int type = info.getType();
			final int subType = info.getSubtype();
			switch (type) {
			case ConnectivityManager.TYPE_WIFI:
				result = true;
				break;
			case ConnectivityManager.TYPE_MOBILE:
				switch (subType) {
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_LTE:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					result = true;
					break;
				default:
					result = false;
					break;
				}
				break;
			default:
				break;
			}
		}

		return result;
	}

}
