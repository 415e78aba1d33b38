package com.veltenex.config2;

/**
 * Keys the client shares with its servers.
 */
public final class Keys {
    /** Masks the coordinates of other users in location replies (see CoordinateCipher). */
    public static final long LOCATION_KEY = 0x5a3c96e1L;

    private Keys() {
    }
}
