package com.veltenex.prefs;

/**
 * The shape of a picture: long means one side more than 3.5 times the other.
 */
public enum ImageOrientation {
    SQUARE,
    LANDSCAPE,
    PORTRAIT,
    LONG_LANDSCAPE,
    LONG_PORTRAIT
}
