package com.veltenex.util;

/**
 * A coordinate travels as its millionths of a degree, rounded, xor the shared key.
 */
public final class CoordinateCipher {
    private CoordinateCipher() {
    }

    public static double decrypt(long key, long value) {
        return (value ^ key) / 1000000.0;
    }
}
