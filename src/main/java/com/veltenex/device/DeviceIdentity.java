package com.veltenex.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.veltenex.config2.AppContext;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.nio.ByteBuffer;

public final class DeviceIdentity
{

	/**
	 * Returns a unique instance identifier for a device, for the life of an
	 * application.
	 */
	public static String getDeviceId()
	{

		SharedPreferences sharedPref = AppContext.getApplication().getSharedPreferences(
				"myinfo", Context.MODE_PRIVATE);

		// Null only on first use or after app data is cleared. Once stored, the same value is
		// returned on every later call.
		String rid = sharedPref.getString("deviceid", null);
		if (rid == null)
		{
			RequestId bpuid = new RequestId();
			// The long is written big-endian into 8 bytes. Base64 of 8 bytes is 12 characters with
			// one '=' pad, and DEFAULT adds a line break.
			ByteBuffer bytes = ByteBuffer.allocate(8);
			bytes.putLong(0, bpuid.getValue());
			rid = Base64.encodeToString(bytes.array(), Base64.DEFAULT);

			// store this ID for consecutive runs,
			// initialize and save if it doesn't already exist

			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("deviceid", rid);
			editor.commit();

			Logger.d("device id new - %s", rid);
		}

		// Base64.DEFAULT output ends with a line break.
		return rid.trim();
	}

	/**
	 * Returns the ANDROID_ID.
	 */
	public static String getAndroidId()
	{
		return Settings.Secure.getString(AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

}
