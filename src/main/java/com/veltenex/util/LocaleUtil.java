package com.veltenex.util;

import android.text.TextUtils;
import android.text.BidiFormatter;

import com.zalsabex.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Text shown in the user's language: names kept in their own direction, numbers in local form,
 * and the hints shown when no location can be had.
 */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** A name written right to left stays whole inside left-to-right text, and the other way. */
    public static String formatName(String name) {
        return name == null ? "" : BidiFormatter.getInstance().unicodeWrap(name);
    }

    public static String formatNumber(long number) {
        return NumberFormat.getInstance(Locale.getDefault()).format(number);
    }

    public static String getLocationHint() {
        return ResourceUtils.getString(R.string.label_unable_get_location);
    }

    public static String getLocationOffText() {
        return ResourceUtils.getString(R.string.label_unable_get_location);
    }

    /** Text made safe to store between separators; decode gives it back. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
