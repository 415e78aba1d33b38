package com.ixtefen.net;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * Base connect timeout for a network: 10 s on Wi-Fi and on fast mobile data (3G and later), 20 s
 * on slower mobile data and anything else. The region does not change it.
 */
public final class TimeoutPolicy {
    private TimeoutPolicy() {
    }

    public static int getConnectTimeout(String region, int type, int subtype) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 10000;
        }
        if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 10000;
                default:
                    return 20000;
            }
        }
        return 20000;
    }
}
