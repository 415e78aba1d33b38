/*
 * Turns raw profile values into display forms. A level becomes a pixel size, gender codes become
 * icons and colors, and message type keys become label resources. A yyyymmdd birthday becomes an
 * age or a zodiac name, coordinates become a distance, distances become localized text, and a
 * status code becomes an online label. The methods are independent static functions that share one
 * map, filled once in a static block.
 */
package com.veltenex.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;

import java.util.Calendar;
import java.util.HashMap;

public final class ProfileUtils
{
	/**
	 * Level 1 returns the 70dp minimum and level 60 the 200dp maximum. Level 30 gives
	 * (29/59)^(5/7) ≈ 0.602, so at one pixel per dp the result is 70 + (int)(130 × 0.602) = 148.
	 * Levels above 60 go past the maximum; levels below 1 make pow return NaN, which casts to 0
	 * and leaves the minimum.
	 */
	public static int scaleByLevel(int level)
	{
		// interpolates between 70dp and 200dp along a 5/7 power curve of (level - 1) / 59
		int maxSize = ScreenDensity.getInstance().dpToPx(200);
		int minSize = ScreenDensity.getInstance().dpToPx(70);
		return (int)(((double) maxSize - minSize) * Math.pow((level - 1.0) / 59.0, 5.0 / 7.0)) + minSize;
	}

	/**
	 * Gender 1 gives the small female icon, gender 2 returns null, and any other value gives the
	 * male icon; getLargeGenderIcon follows the same rule.
	 */
	public static Drawable getSmallGenderIcon(int gender) {
		Drawable bgKey = null;

		if (gender == 2) {

		} else if (gender == 1) {
			bgKey = ResourceUtils.getDrawable(DrawableResourceIds.female_icon_s);
		} else {
			bgKey = ResourceUtils.getDrawable(DrawableResourceIds.male_icon_s);
		}

		return bgKey;
	}

	public static Drawable getLargeGenderIcon(int gender) {
		Drawable bgKey = null;

		if (gender == 2) {

		} else if (gender == 1) {
			bgKey = ResourceUtils.getDrawable(DrawableResourceIds.female_icon_l);
		} else {
			bgKey = ResourceUtils.getDrawable(DrawableResourceIds.male_icon_l);
		}

		return bgKey;
	}

	/**
	 * Unlike the sized icons, codes 1 and 2 both map to the female drawable here, and
	 * getGenderBackground groups them the same way for its color.
	 */
	public static Drawable getGenderIcon(int gender) {
		Drawable bgKey = null;

		if ((gender == 1) || (gender == 2)) {
			bgKey = ResourceUtils.getDrawable(DrawableResourceIds.gender_female);
		} else {
			bgKey = ResourceUtils.getDrawable(DrawableResourceIds.gender_male);
		}
		return bgKey;
	}

	public static int getGenderBackground(int gender)
	{
		int bgKey = R.color.zalsabex_male_bg;

		if ((gender == 1) || (gender == 2))
		{
			bgKey = R.color.zalsabex_female_bg;
		}

		return ResourceUtils.getColor(bgKey);
	}

	// ---------------------------------------------------------
	// Message type labels
	private static HashMap<String, Integer> typeLabels = new HashMap<String, Integer>();
	static
	{
		typeLabels.put("sticker.r", R.string.label_sticker);
		typeLabels.put("img.r", R.string.label_picture);
		typeLabels.put("vcard.r", R.string.label_contact);
		typeLabels.put("vn.r", R.string.label_voice_note);
		typeLabels.put("loc.r", R.string.bt_location);
		typeLabels.put("text.r", R.string.label_message);
	}

	/**
	 * Matches exact keys such as img.r. Any key not in the map, including null, falls back to the
	 * generic message string.
	 */
	public static int getLabelResId(String type)
	{
		return (typeLabels.containsKey(type)) ? typeLabels.get(type) : R.string.bt_message;
	}

	// Age related
	public static int getAgeFromBirthday(String birthday)
	{
		if (TextUtils.isEmpty(birthday))
		{
			return 0;
		}

		// The birthday is a yyyymmdd number, and Integer.parseInt throws on anything that is not
		// digits. Today is packed the same way, so dividing the difference by 10000 counts whole
		// years. If today's month and day come before the birthday's, the lower four digits borrow
		// and the age is one less.
		int birthdate = Integer.parseInt(birthday);
		if (birthdate == 0)
			return 0;

		Calendar birthdayDate = Calendar.getInstance();
		int todayDate = birthdayDate.get(Calendar.YEAR) * 10000 + (birthdayDate.get(Calendar.MONTH)+1) * 100 + birthdayDate.get(Calendar.DAY_OF_MONTH);
		int age = (todayDate-birthdate)/10000;

		return age;
	}

	// Zodiac related
	public static String getZodiacName(String birthday)
	{
		if (TextUtils.isEmpty(birthday))
		{
			return "";
		}

		int birthdate = Integer.parseInt(birthday);
		if (birthdate == 0)
			return "";

		// Only the month and day are kept, as mmdd; for example, 320 is still Pisces and 321 is
		// Aries. Values above 1221 match no branch and keep the Capricorn default.
		int mmdd = birthdate%10000;
		int zodiacId = R.string.label_zodiac_capricorn;

		if(mmdd <= 119)
		{
			zodiacId = R.string.label_zodiac_capricorn;
		}
		else if(mmdd <= 218)
		{
			zodiacId = R.string.label_zodiac_aquarius;
		}
		else if(mmdd <= 320)
		{
			zodiacId = R.string.label_zodiac_pisces;
		}
		else if(mmdd <= 419)
		{
			zodiacId = R.string.label_zodiac_aries;
		}
		else if(mmdd <= 520)
		{
			zodiacId = R.string.label_zodiac_taurus;
		}
		else if(mmdd <= 621)
		{
			zodiacId = R.string.label_zodiac_gemini;
		}
		else if(mmdd <= 722)
		{
			zodiacId = R.string.label_zodiac_cancer;
		}		
		else if(mmdd <= 822)
		{
			zodiacId = R.string.label_zodiac_leo;
		}
		else if(mmdd <= 922)
		{
			zodiacId = R.string.label_zodiac_virgo;
		}
		else if(mmdd <= 1023)
		{
			zodiacId = R.string.label_zodiac_libra;
		}
		else if(mmdd <= 1121)
		{
			zodiacId = R.string.label_zodiac_scorpio;
		}
		else if(mmdd <= 1221)
		{
			zodiacId = R.string.label_zodiac_sagittarius;
		}

		return ResourceUtils.getString(zodiacId);
	}

	// Location related
    // Haversine distance between two lat/lng points in kilometers
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2)
    {
        // Earth's radius in kilometers
        final double EARTH_MEAN_RADIUS_KM = 6378.16;
        // In this haversine form, a is the squared half-chord between the points and c is the
        // central angle in radians. One degree of latitude therefore gives about 6378.16 × π/180 ≈
        // 111.3 km.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) +
                   Math.sin(dLng / 2.0) * Math.sin(dLng / 2.0) *
                   Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (EARTH_MEAN_RADIUS_KM * c);
    }

	public static String formatDistance(double distance)
	{
		String ret = "";
		// Written as !(distance > 0) so that zero, negative values and NaN all return an empty
		// string. From 1000 up the extra-long format is used, above 1 the long format, and
		// otherwise the short format with the value times 1000, so 0.25 prints as 250.
		if (!(distance > 0))
		{
			return ret;
		}
		if (distance >= 1000)
		{
		    ret = String.format(ResourceUtils.getString(R.string.label_location_extra_long_distance_shorthand), distance);
		}
		else if (distance > 1)
		{
			ret = String.format(ResourceUtils.getString(R.string.label_location_long_distance_shorthand), distance);
		}
		else
		{
			ret = String.format(ResourceUtils.getString(R.string.label_location_short_distance_shorthand), distance * 1000);
		}
		return ret;
	}

	// ------------------------------------------------------
	// Online Status Management
	public static String getOnlineStatus(int status)
	{
		String ret = "";

		// Only status 1 yields the online label; 0 and every other code give an empty string.
		switch (status)
		{
		case 0:
			break;
		case 1:
			// online
			ret = ResourceUtils.getString(R.string.label_online);
			break;
		default:
			break;
		}

		return ret;
	}
}
