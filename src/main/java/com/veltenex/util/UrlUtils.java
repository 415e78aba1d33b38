package com.veltenex.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of the parts of a shared link, and the forms of its address.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotBlank(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isValidTitle(String title) {
        return isNotBlank(title);
    }

    public static boolean isValidDescription(String description) {
        return isNotBlank(description);
    }

    public static boolean isValidUrl(String url) {
        return isNotBlank(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /** The address with a scheme, "http" when it names none. */
    public static String getBrowserUrl(String url) {
        String trimmed = url.trim();
        return trimmed.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? trimmed : "http://" + trimmed;
    }

    /** The browser form without its fragment, so one page has one form. */
    public static String getCanonicalUrl(String url) {
        String full = getBrowserUrl(url);
        int hash = full.indexOf('#');
        return hash < 0 ? full : full.substring(0, hash);
    }
}
