package com.veltenex.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex text of bytes and of their digests: MD5 for keys and hashes, SHA-1 for toHexDigest.
 */
public final class ByteUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteUtil() {
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = HEX[(data[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[data[i] & 0xF];
        }
        return new String(out);
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            return toHex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashBytes(byte[] data) {
        return digest("MD5", data);
    }

    public static String hashString(String text) {
        return hashBytes(text.getBytes(Charset.forName("UTF-8")));
    }

    /** A key of fixed length and safe characters for a URL. */
    public static String normalize(String url) {
        return hashString(url);
    }

    public static String toHexDigest(byte[] data) {
        return digest("SHA-1", data);
    }
}
