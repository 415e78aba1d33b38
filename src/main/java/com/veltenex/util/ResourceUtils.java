/*
 * Gives static access to the application's resources and screen for code that has no Context at
 * hand. Every method that reads resources first calls ensureResources, which fetches the
 * application's Resources once and keeps them in a static field. The screen-size methods and
 * getResourceUri go to the window service and the configured package name instead. Most getters
 * pass straight through to Resources; the rest decode bitmaps, measure images and read a raw JSON
 * file.
 */
package com.veltenex.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.WindowManager;

import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class ResourceUtils {

	private static Resources resources;

	/**
	 * The field is filled lazily, so the first call must come after AppContext can supply the
	 * application.
	 */
	private static void ensureResources() {
		if (ResourceUtils.resources == null) {
			ResourceUtils.resources = AppContext.getApplication().getResources();
		}
	}

	public static int getColor(int id) {
		ensureResources();
		return resources.getColor(id);
	}

	public static boolean getBoolean(int id) {
		ensureResources();
		return resources.getBoolean(id);
	}

	public static float getDimension(int id) {
		ensureResources();
		return resources.getDimension(id);
	}

	public static String getString(int id) {
		ensureResources();
		return resources.getString(id);
	}

	/**
	 * Looks up a string by its resource name in the app's package. Resources.getIdentifier returns
	 * 0 when no such name exists.
	 */
	public static int getStringId(String str) {
		ensureResources();
		int id = resources.getIdentifier(str, "string",
				AppContext.getApplication().getPackageName());
		return id;
	}

	public static String getFormattedString(int id, Object... args) {
		ensureResources();
		return resources.getString(id, args);
	}

	public static Drawable getDrawable(int id) {
		ensureResources();
		return resources.getDrawable(id);
	}

	public static Drawable getDrawableByName(String Name) {
		ensureResources();

		int resourceId = resources.getIdentifier(Name, "drawable",
				AppContext.getApplication().getPackageName());

		return getDrawable(resourceId);

	}

	public static int getInteger(int id) {
		ensureResources();
		return resources.getInteger(id);
	}

	public static int getScreenWidth() {
		int screenWidth = 0;
		WindowManager wm = (WindowManager) AppContext.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point point = new Point();
			wm.getDefaultDisplay().getSize(point);
			screenWidth = point.x;
		} else {
			screenWidth = wm.getDefaultDisplay().getWidth();
		}
		return screenWidth;
	}

	public static int getScreenHeight() {
		int screenHeight = 0;
		WindowManager wm = (WindowManager) AppContext.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point point = new Point();
			wm.getDefaultDisplay().getSize(point);
			screenHeight = point.y;
		} else {
			screenHeight = wm.getDefaultDisplay().getHeight();
		}
		return screenHeight;
	}

	public static Locale getLocale() {
		ensureResources();
		return resources.getConfiguration().locale;
	}

	public static String[] getStringArray(int arrayId) {
		ensureResources();
		return resources.getStringArray(arrayId);
	}

	/**
	 * Builds an android.resource URI from the numeric id, so id 5 ends in /5 after the package
	 * name; RingtonePlayer passes this URI to RingtoneManager.
	 */
	public static Uri getResourceUri(int resourceId) {
		return Uri.parse("android.resource://" + AppConfig.packageName + "/"
				+ resourceId);
	}

	public static Bitmap getBitmap(int resourceId) {
		ensureResources();
		return BitmapFactory.decodeResource(resources, resourceId);
	}

	public static Drawable toDrawable(Bitmap bitmap) {
		ensureResources();
		return new BitmapDrawable(resources, bitmap);
	}

	public static int[] getImageSize(int resourceId) {
		ensureResources();
		Options opt = new Options();
		// inJustDecodeBounds makes decodeResource fill only outWidth and outHeight without
		// allocating pixels, and the pair is returned as {width, height}.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resourceId, opt);
		return new int[] { opt.outWidth, opt.outHeight };
	}

	public static final int dpToPx(float dp) {
		ensureResources();
		// applyDimension multiplies by the display density and the cast truncates. At density 1.5,
		// 4dp gives 6, and 3dp gives 4.5, returned as 4.
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp,
				ResourceUtils.resources.getDisplayMetrics());
	}

	/**
	 * A raw resource holding one JSON object; an empty object when it can't be read.
	 */
	public static JSONObject getJsonResource(int rawId) {
		ensureResources();
		try {
			InputStream in = resources.openRawResource(rawId);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				// read returns -1 at the end of the stream, which stops the loop. Chunks of up to
				// 4096 bytes are collected and decoded as UTF-8 only after the whole resource is
				// read, so a multi-byte character split across chunks stays intact.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				return new JSONObject(out.toString("UTF-8"));
			} finally {
				// The inner finally closes the stream even when parsing fails. The outer catch
				// then logs the error and returns an empty object.
				in.close();
			}
		} catch (IOException | JSONException | Resources.NotFoundException e) {
			Logger.exception(e);
			return new JSONObject();
		}
	}
}
