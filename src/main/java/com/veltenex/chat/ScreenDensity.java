/*
 * Caches the system display metrics in static fields and offers dp, px and sp conversions plus a
 * density bucket name. The static instance field runs the constructor when the class initializes,
 * so the fields are filled before any static method reads them.
 */
package com.veltenex.chat;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenDensity {

	private static float density;
	private static float scaledDensity;
	private static int densityDpi;
	private static int baseDpi;
	private static String densityBucket;
	
	private static ScreenDensity instance = new ScreenDensity();
	
	public static ScreenDensity getInstance() {
		return instance;
	}

    private ScreenDensity() {
        DisplayMetrics displaymetrics = Resources.getSystem().getDisplayMetrics();
        density = displaymetrics.density;
        // Rounds to the base dpi, e.g. 320 / 2.0 + 0.5 gives 160.
        baseDpi = (int)(displaymetrics.densityDpi / density  + 0.5f);
        scaledDensity = displaymetrics.scaledDensity;
        densityDpi = displaymetrics.densityDpi;
		switch (displaymetrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				densityBucket = "ldpi";
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				densityBucket = "mdpi";
				break;
			case DisplayMetrics.DENSITY_HIGH:
				densityBucket = "hdpi";
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				densityBucket = "xhdpi";
				break;
			// Values not matched exactly fall here: those above xhdpi become xxhdpi, and anything
			// else, such as 213, becomes hdpi.
			default:
				if (displaymetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
					densityBucket = "xxhdpi";
				} else {
					densityBucket = "hdpi";
				}
		}
    }

    public static int getDensityDpi(){
        return densityDpi;
    }

    public static int dpToPx(final int dp) {
        // Adds 0.5 before truncating in order to round, e.g. 3 dp at 1.5 gives 5 px.
        return (int)((dp * density) + 0.5f);
    }

    public static int pxToDp(final float px) {
        return (int)((px / density) + 0.5f);
    }

    public static float spToPx(final float sp) {
        return scaledDensity * sp;
    }

    public static String getDensityBucket() {
        return densityBucket;
    }
}
