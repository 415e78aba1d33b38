package com.veltenex.util;

import android.media.MediaMetadataRetriever;

import com.squareup.wire.ByteString;

import java.nio.charset.Charset;

/**
 * Text from the UTF-8 bytes of messages and comments (null gives ""), string resources, and the
 * play length of a media file.
 */
public final class StringUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private StringUtil() {
    }

    public static String fromBytes(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, UTF8);
    }

    public static String asString(byte[] bytes) {
        return fromBytes(bytes);
    }

    public static String decodeComment(byte[] bytes) {
        return fromBytes(bytes);
    }

    public static String fromByteString(ByteString bytes) {
        return bytes == null ? "" : fromBytes(bytes.toByteArray());
    }

    public static String toText(ByteString bytes) {
        return fromByteString(bytes);
    }

    public static String decodeString(ByteString bytes) {
        return fromByteString(bytes);
    }

    public static boolean floatEquals(float a, float b) {
        return Math.abs(a - b) < 1e-6f;
    }

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return ResourceUtils.getFormattedString(resId, args);
    }

    public static String format(int resId, Object... args) {
        return ResourceUtils.getFormattedString(resId, args);
    }

    /** The play length of the media file at path in ms, 0 when it can't be read. */
    public static int getDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            Logger.exception(e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    public static int getDurationInMs(String path) {
        return getDurationMs(path);
    }
}
