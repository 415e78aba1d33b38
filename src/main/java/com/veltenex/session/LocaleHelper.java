/*
 * Resolves the app's display language and locale from a choice saved as an integer code in the
 * "lang" preferences, falling back to the device locale when nothing is saved. The same code
 * numbers appear in saveLanguage, getSavedLanguage and getLanguageCode, so the three must stay in
 * step. toLocale turns the resolved language into a Locale, and getCurrentLocale chains these
 * steps with a policy picked from AppConfig.mmEnvironment. loadLocale adds a home country kept in
 * the "mylocale" preferences, detecting it from a channel setting or the time zone when none is
 * stored. A separate "timezone" preference holds a time zone ID.
 */
package com.veltenex.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class LocaleHelper
{
	/**
	 * Fallback passed to pickSupportedLocale in getLanguageCode, so an unsupported device locale
	 * gives English's code 0.
	 */
	public static final Locale ENGLISH_LOCALE = Locale.ENGLISH;

    /**
     * Tests the resolved app language, not the device's: getCurrentLocale applies the saved choice
     * or the fallback policy first, so a device set to Persian with English saved gives false.
     */
    public static boolean isPersianLocale()
    {
        String lang = getCurrentLocale().getLanguage();
        boolean isPersian = lang.equals("fa");
        return isPersian;
    }

    /**
     * Whether a Buzz post's action label ("shared a link"...) is left out after the poster's name:
     * so in Persian, where the right-to-left name would run into it.
     */
    public static boolean shouldHideActionLabel()
    {
        return isPersianLocale();
    }

	/**
	 * Returns the device default locale when the app supports it, else fallback, which may be
	 * null. Most languages match on a prefix of toString, so "en_GB" or "ru_RU" pass, but Chinese
	 * must equal zh_TW or zh_CN exactly, so "zh_HK" gets the fallback.
	 */
	private static Locale pickSupportedLocale(Locale fallback)
	{
		Locale def = Locale.getDefault();
		if (def != null && 
			(def.toString().startsWith("en") ||
			def.toString().startsWith("th") ||
			def.toString().startsWith("vi") ||
			def.toString().startsWith("in") ||
			def.toString().startsWith("ko") || 
			def.toString().startsWith("ja") || 
			def.toString().startsWith("ru") || 
                def.toString().startsWith("fa") ||
			def.toString().startsWith("ms") || 
			def.toString().startsWith("my") || 
			def.equals(Locale.TRADITIONAL_CHINESE) ||
			def.equals(Locale.SIMPLIFIED_CHINESE) ||
			def.toString().startsWith("ph") ||
			def.toString().startsWith("bn"))) {
			return def;
		}
		return fallback;
	}
    
    /**
     * Maps the supported device locale to a LanguageSupport, or returns def when
     * pickSupportedLocale finds it unsupported and gives null. For example "th_TH" gives
     * LANG_SUPPORT_THAI and "de_DE" gives def. The branches mirror the list in
     * pickSupportedLocale, so a language added there needs a branch here as well.
     */
    public static LanguageSupport detectSystemLanguage(LanguageSupport def)
    {
    	LanguageSupport ret = def;
    	Locale range = pickSupportedLocale(null);
    	if (range != null) {
    		String defaultVal = range.toString();
    		// A locale that passed pickSupportedLocale matches exactly one branch, since the
    		// prefixes don't overlap and the Chinese ones are exact matches.
    		if (defaultVal.startsWith("en")){
    			ret = LanguageSupport.LANG_SUPPORT_ENGLISH;
    		} else if (range.equals(Locale.TRADITIONAL_CHINESE)) {
    			ret = LanguageSupport.LANG_SUPPORT_TRADITIONAL_CHINESE;
    		} else if (range.equals(Locale.SIMPLIFIED_CHINESE)) {
    			ret = LanguageSupport.LANG_SUPPORT_SIMPLIFIED_CHINESE;
    		} else if (defaultVal.startsWith("th")){
    			ret = LanguageSupport.LANG_SUPPORT_THAI;
    		} else if (defaultVal.startsWith("vi")){
                ret = LanguageSupport.LANG_SUPPORT_VN;
            } else if (defaultVal.startsWith("in")){
                ret = LanguageSupport.LANG_SUPPORT_BAHASA_INDONESIA;
            } else if (defaultVal.startsWith("ko")){
                ret = LanguageSupport.LANG_SUPPORT_KOREAN;
            } else if (defaultVal.startsWith("ja")){
                ret = LanguageSupport.LANG_SUPPORT_JAPANESE;
            } else if (defaultVal.startsWith("ru")) {
            	ret = LanguageSupport.LANG_SUPPORT_RUSSIAN;
            } else if (defaultVal.startsWith("fa")) {
                ret = LanguageSupport.LANG_SUPPORT_PERSIAN;
            } else if (defaultVal.startsWith("ms")) {
            	ret = LanguageSupport.LANG_SUPPORT_MALAY;
            } else if (defaultVal.startsWith("ph")) {
            	ret = LanguageSupport.LANG_SUPPORT_FILIPINO;
        	} else if (defaultVal.startsWith("my")) {
        		ret = LanguageSupport.LANG_SUPPORT_BURMESE;
            } else if (defaultVal.startsWith("bn")) {
                ret = LanguageSupport.LANG_SUPPORT_BENGALI;
        	}
        }
    	return ret;
    }
    
    /**
     * A missing key reads as -1, and codes 9, 10, 12 or any other unlisted value also read as
     * unknown; defaultPolicy then decides what unknown becomes.
     */
    public static LanguageSupport getSavedLanguage(DefaultLanguagePolicy defaultPolicy)
    {
        SharedPreferences lang = AppContext.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE);

        LanguageSupport result;
        switch (lang.getInt("lang_code", -1)) {
            case -1:
                result = LanguageSupport.LANG_SUPPORT_UNKNOWN;
                break;
            case 0:
                result = LanguageSupport.LANG_SUPPORT_ENGLISH;
                break;
            case 1:
                result = LanguageSupport.LANG_SUPPORT_TRADITIONAL_CHINESE;
                break;
            case 2:
                result = LanguageSupport.LANG_SUPPORT_SIMPLIFIED_CHINESE;
                break;
            case 3:
                result = LanguageSupport.LANG_SUPPORT_THAI;
                break;
			case 4:
			    result = LanguageSupport.LANG_SUPPORT_VN;
			    break;
			case 5:
			    result = LanguageSupport.LANG_SUPPORT_BAHASA_INDONESIA;
			    break;
			case 6:
				result = LanguageSupport.LANG_SUPPORT_RUSSIAN;
				break;
			case 7:
				result = LanguageSupport.LANG_SUPPORT_KOREAN;
				break;
			case 8:
				result = LanguageSupport.LANG_SUPPORT_JAPANESE;
				break;
            case 11:
                result = LanguageSupport.LANG_SUPPORT_PERSIAN;
                break;
			case 13:
			    result = LanguageSupport.LANG_SUPPORT_MALAY;
			    break;
			case 14:
			    result = LanguageSupport.LANG_SUPPORT_FILIPINO;
			    break;
			case 15:
			    result = LanguageSupport.LANG_SUPPORT_BURMESE;
			    break;
			case 16:
				result = LanguageSupport.LANG_SUPPORT_BENGALI;
				break;
			default:
				result = LanguageSupport.LANG_SUPPORT_UNKNOWN;
				break;
		}
        // nothing saved yet: fall back according to the policy
        if (result == LanguageSupport.LANG_SUPPORT_UNKNOWN) {
            // Under DEFAULT_UNKNOWN or a null policy the result stays LANG_SUPPORT_UNKNOWN. The
            // Burmese policy gives the supported system language, or Burmese when it is unsupported.
            if (defaultPolicy == DefaultLanguagePolicy.DEFAULT_SYSTEM_OR_ENGLISH) {
                // English is used only when the device language is one pickSupportedLocale
                // rejects.
                result = detectSystemLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH);
            } else if (defaultPolicy == DefaultLanguagePolicy.DEFAULT_SYSTEM_OR_BURMESE) {
                result = detectSystemLanguage(LanguageSupport.LANG_SUPPORT_BURMESE);
            }
        }
        return result;
	}
	
	/**
	 * Stores the code for language; LANG_SUPPORT_UNKNOWN stores -1, which getSavedLanguage reads
	 * back as unknown, so the fallback policy applies again. A null language throws
	 * NullPointerException at the enum switch.
	 */
	public static void saveLanguage(LanguageSupport language)
	{
	    SharedPreferences lang = AppContext.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = lang.edit();
	    
	    // Left at -1 for LANG_SUPPORT_UNKNOWN, the same value getSavedLanguage treats as nothing
	    // saved.
	    int code = -1;
	    switch (language) {
	        case LANG_SUPPORT_ENGLISH:
	            code = 0;
	            break;
	        case LANG_SUPPORT_TRADITIONAL_CHINESE:
	            code = 1;
	            break;
	        case LANG_SUPPORT_SIMPLIFIED_CHINESE:
	            code = 2;
	            break;
	        case LANG_SUPPORT_THAI:
	            code = 3;
	            break;
	        case LANG_SUPPORT_VN:
	            code = 4;
	            break;
	        case LANG_SUPPORT_BAHASA_INDONESIA:
	            code = 5;
	            break;
	        case LANG_SUPPORT_BENGALI:
	        	code = 16;
	        	break;
	        case LANG_SUPPORT_RUSSIAN:
	            code = 6;
	            break;
	        case LANG_SUPPORT_KOREAN:
	            code = 7;
	            break;
	        case LANG_SUPPORT_JAPANESE:
	            code = 8;
	            break;
            case LANG_SUPPORT_PERSIAN:
                code = 11;
                break;
	        case LANG_SUPPORT_MALAY:
	            code = 13;
	            break;
	        case LANG_SUPPORT_FILIPINO:
	            code = 14;
	            break;
	        case LANG_SUPPORT_BURMESE:
	        	code = 15;
	        	break;
	        case LANG_SUPPORT_UNKNOWN:
	            break;
	    }
	    
	    editor.putInt("lang_code", code);
	    // commit writes to disk before returning, unlike the apply used in saveTimeZone.
	    editor.commit();
	}
	
	/**
	 * Turns a language into a Locale; LANG_SUPPORT_UNKNOWN gives the device locale when supported,
	 * else English. The initial English value is what any unlisted constant would get, and a null
	 * language throws NullPointerException at the switch.
	 */
	private static Locale toLocale(LanguageSupport language)
	{
	    Locale result = Locale.ENGLISH;
        switch (language) {
            case LANG_SUPPORT_ENGLISH:
                result = Locale.ENGLISH;
                break;
            case LANG_SUPPORT_TRADITIONAL_CHINESE:
                result = Locale.TRADITIONAL_CHINESE;
                break;
            case LANG_SUPPORT_SIMPLIFIED_CHINESE:
                result = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANG_SUPPORT_THAI:
                result = new Locale("th", "TH");
                break;
            case LANG_SUPPORT_VN:
                result = new Locale("vi", "VN");
                break;
            case LANG_SUPPORT_BAHASA_INDONESIA:
                // Uses the "in" language code, the same prefix pickSupportedLocale and
                // detectSystemLanguage test for Indonesian, so a saved choice and the device check
                // agree.
                result = new Locale("in", "ID");
                break;
            case LANG_SUPPORT_BENGALI:
            	result = new Locale("bn", "BD");
            	break;
            case LANG_SUPPORT_RUSSIAN:
                result = new Locale("ru", "RU");
                break;
            case LANG_SUPPORT_KOREAN:
                result = Locale.KOREA;
                break;
            case LANG_SUPPORT_JAPANESE:
                result = Locale.JAPAN;
                break;
            case LANG_SUPPORT_PERSIAN:
                result = new Locale("fa", "IR");
                break;
            case LANG_SUPPORT_MALAY:
                result = new Locale("ms", "MY");
                break;
            case LANG_SUPPORT_FILIPINO:
                result = new Locale("ph", "PH");
                break;
            case LANG_SUPPORT_BURMESE:
            	result = new Locale("my", "MM");
            	break;
            case LANG_SUPPORT_UNKNOWN:
                // Only reached when getSavedLanguage was called with DEFAULT_UNKNOWN or null; the
                // policies used in getCurrentLocale resolve unknown before this point.
                result = pickSupportedLocale(Locale.ENGLISH);
                break;
                
        }
        return result;
	}
	
    /**
     * Locale for the saved language; with nothing saved, the device language if supported,
     * otherwise Burmese when AppConfig.mmEnvironment is set and English when it is not.
     */
    public static Locale getCurrentLocale()
    {
        return toLocale(getSavedLanguage(
        		AppConfig.mmEnvironment? DefaultLanguagePolicy.DEFAULT_SYSTEM_OR_BURMESE : DefaultLanguagePolicy.DEFAULT_SYSTEM_OR_ENGLISH));
    }
    
    /**
     * Returns the same integer code saveLanguage stores for the current language, after the same
     * fallback policy as getCurrentLocale; a saved Persian choice gives 11 and a fallback to
     * English gives 0.
     */
    public static int getLanguageCode()
    {
    	int code = 0;
    	LanguageSupport curLang = getSavedLanguage(
    			AppConfig.mmEnvironment? DefaultLanguagePolicy.DEFAULT_SYSTEM_OR_BURMESE : DefaultLanguagePolicy.DEFAULT_SYSTEM_OR_ENGLISH);
    	switch (curLang) {
    		case LANG_SUPPORT_ENGLISH:
    			code = 0;
    			break;
    		case LANG_SUPPORT_TRADITIONAL_CHINESE:
    			code = 1;
    			break;
    		case LANG_SUPPORT_SIMPLIFIED_CHINESE:
    			code = 2;
    			break;
    		case LANG_SUPPORT_THAI:
    			code = 3;
    			break;
    		case LANG_SUPPORT_VN:
    	    	code = 4;
    	    	break;
    		case LANG_SUPPORT_BAHASA_INDONESIA:
    	    	code = 5;
    	    	break;
    		case LANG_SUPPORT_RUSSIAN:
    			code = 6;
    			break;
    		case LANG_SUPPORT_KOREAN:
    			code = 7;
    			break;
    		case LANG_SUPPORT_JAPANESE:
    			code = 8;
    			break;
            case LANG_SUPPORT_PERSIAN:
                code = 11;
                break;
    		case LANG_SUPPORT_MALAY:
    			code = 13;
    			break;
    		case LANG_SUPPORT_BENGALI:
    			code = 16;
    			break;
    		case LANG_SUPPORT_FILIPINO:
    			code = 14;
    			break;
    		case LANG_SUPPORT_BURMESE:
			code = 15;
			break;
    		case LANG_SUPPORT_UNKNOWN:
    			// Picks the code of the supported device language, else 0 for English, checking
    			// prefixes in the same way as detectSystemLanguage.
    			Locale range = pickSupportedLocale(LocaleHelper.ENGLISH_LOCALE);
    			String defaultVal = range.toString();
    			if (defaultVal.startsWith("en")){
        			code = 0;
    			} else if (range.equals(Locale.TRADITIONAL_CHINESE)) {
    				code = 1;
    			} else if (range.equals(Locale.SIMPLIFIED_CHINESE)) {
    				code = 2;
    			} else if (defaultVal.startsWith("th")){
    				code = 3;
    			} else if (defaultVal.startsWith("vi")){
    	            code = 4;
    	        } else if (defaultVal.startsWith("in")){
    	            code = 5;
    	        } else if (defaultVal.startsWith("ko")){
    	            code = 7;
    	        } else  if (defaultVal.startsWith("ja")){
    	            code = 8;
    	        } else  if (defaultVal.startsWith("ru")){
        			code = 6;
        		} else  if (defaultVal.startsWith("fa")){
                    code = 11;
                } else  if (defaultVal.startsWith("ms")){
    	            code = 13;
    	        } else  if (defaultVal.startsWith("ph")){
    	        	code = 14;
                } else  if (defaultVal.startsWith("my")){
                	code = 15;
                } else  if (defaultVal.startsWith("bn")) {
    				code = 16;
    			} else {
    	        	code = 0; // default
    	        }
    	        break;
    	}
    	return code;
    }
	 /**
     * Saves the country of the given locale.
     */
    public static void saveCountry(Locale l){
        // Stores only the country part, which is an empty string for a locale such as
        // Locale.ENGLISH; l must not be null.
        SharedPreferences share = AppContext.getApplication().getSharedPreferences("mylocale",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString("country",l.getCountry());
        edit.commit();
    }

    /**
     * Loads the current locale with the saved home country. If no country is saved yet,
     * it is detected and saved.
     */
    public static Locale loadLocale(){
        SharedPreferences share = AppContext.getApplication().getSharedPreferences("mylocale",Context.MODE_PRIVATE);
        // An empty string stands for no saved country and sends the method down the detection
        // path.
        String country = share.getString("country","");
        Locale loc = getCurrentLocale();
        if (!TextUtils.isEmpty(country)){
            // The saved country replaces the current locale's country but keeps its language:
            // current zh_CN with saved "SG" gives zh_SG.
            loc = new Locale(loc.getLanguage(), country);
        }
        else{

            // detect country based on timezone
        	// if channel name is "cafe_bazaar", always choose Persian by default
        	try {
        		Context context = AppContext.getApplication();
        		// A NameNotFoundException here is logged and detection goes on with the time zone.
        		ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        		String channelName = applicationInfo.metaData.getString("com.renvemex.ganalytics.channel");
                // A matching channel returns fa_IR even when another language is saved, and saves
                // "IR"; later calls then take IR with the current language.
                if ("cafe_bazaar".equals(channelName)) {
                    Locale locaFa = LocaleHelper.toLocale(LanguageSupport.LANG_SUPPORT_PERSIAN);
                    saveCountry(locaFa);
                    return locaFa;
                }
        	} catch (PackageManager.NameNotFoundException e) {
        		Logger.logException(e);
        	}
        	
            // The default time zone ID is looked up in the PhoneCountryUtil region map; its region
            // replaces the country only when the current language is also in that class's language
            // list.
            String tz = TimeZone.getDefault().getID();
            String[] langs = PhoneCountryUtil.getInstance().getLanguages();
            HashMap<String,String> regions = PhoneCountryUtil.getInstance().getRegions();
            if (regions.containsKey(tz)){
                for (String lang2: langs){
                    if (loc.getLanguage().equals(lang2)){
                        loc = new Locale(lang2,regions.get(tz));
                        break;
                    }
                }
            }
            // now saving the locale because it might have gotten modified, or the whole loaded default locale.
            saveCountry(loc);
        }

        return loc;
    }

	public static void saveTimeZone(String timezoneCod) 
	{
		SharedPreferences time = AppContext.getApplication().getSharedPreferences("timezone",Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = time.edit();
	    editor.putString("timezone_code", timezoneCod);
	    // apply updates memory at once and writes to disk in the background.
	    editor.apply();
	}
	public static String getSavedTimeZone()
	{
	    SharedPreferences time = AppContext.getApplication().getSharedPreferences("timezone",Context.MODE_PRIVATE);
	    // With nothing saved, returns the device's current time zone ID without storing it, so it
	    // follows later device changes.
	    return time.getString("timezone_code", TimeZone.getDefault().getID());
	}
}
