/*
 * Maps phone numbers and locales to countries, regions and dialing codes. A static table from
 * dialing prefixes to region codes drives lookupRegion, getCurrentCountryCode and
 * getCountryCodeForNumber, and the last two read the account state in MyInfoManager.
 * libphonenumber handles parsing and formatting. The lazily built singleton also caches
 * resource-backed data: the country list (rebuilt whenever a different locale is requested), the
 * language array, the region map and a region string used only in debug builds.
 */
package com.veltenex.session;

import com.zalsabex.ArrayResources;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.model.CountryInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PhoneCountryUtil {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static PhoneCountryUtil instance;

    /**
     * No key is a prefix of another, so at most one key matches a given number and the HashMap's
     * unspecified iteration order cannot change any lookup result.
     */
    private static HashMap<String, String> regionCodes = new HashMap<String, String>();
    private String[] languages;
    private HashMap<String, String> regions;

    private Locale locale;
    private ArrayList<CountryInfo> countries;

    private String cachedRegion = null;

    private PhoneCountryUtil() {
    }

    public static PhoneCountryUtil getInstance() {

        if (instance == null) {
            synchronized (PhoneCountryUtil.class) {
                if (instance == null) {
                    instance = new PhoneCountryUtil();
                }
            }
        }

        return instance;
    }

    /**
     * Each resource item has the form CODE:name. The display name comes from the JDK locale data
     * in the requested language; if that throws, the text after the colon is used. The locale is
     * stored so getCountries can tell when to rebuild.
     */
    private void loadCountries(Locale loc) {
        if (loc == null) {
            loc = Locale.getDefault();
        }

        this.locale = loc;
        countries = new ArrayList<CountryInfo>();

        String[] items = ResourceUtils.getStringArray(ArrayResources.countries);
        for (String item : items) {
            String[] pairs = item.split(":");

            try {
                Locale l = new Locale("", pairs[0]);
                countries.add(new CountryInfo(pairs[0], l.getDisplayCountry(loc)));
            } catch (Exception e) {
                countries.add(new CountryInfo(pairs[0], pairs[1]));
            }
        }
    }

    public String[] getLanguages() {
        if (languages == null) {
            languages = ResourceUtils.getStringArray(ArrayResources.languages);
        }
        return languages;
    }

    /**
     * Splits each resource item at ':' into key and value; a repeated key keeps the value from its
     * last item.
     */
    public HashMap<String, String> getRegions() {
        if (regions == null) {
            String[] items = ResourceUtils.getStringArray(ArrayResources.regions);
            regions = new HashMap<String, String>();
            for (String item : items) {
                String[] pairs = item.split(":");
                regions.put(pairs[0], pairs[1]);
            }
        }
        return regions;
    }

    /**
     * An unrecognized region gives calling code 0 from libphonenumber rather than an exception.
     * Only a thrown exception, such as from a null locale, selects the Singapore fallback.
     */
    public static CountryInfo getCountryFromLocale(Locale loc) {
        CountryInfo countryInfo;

        try {
            String countryISOCode = loc.getCountry();

            final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            int countryCodeInt = phoneNumberUtil.getCountryCodeForRegion(countryISOCode);
            countryInfo = new CountryInfo(countryISOCode, loc.getDisplayCountry(loc), countryCodeInt);
        } catch (Exception e) {
            Logger.error("Exception encountered: %s", e);

            // default Singapore
            countryInfo = new CountryInfo("SG", "Singapore", 65);

        }

        return countryInfo;
    }

    public static String formatPhoneNumber(final String phoneNum) {
        String formattedPhoneNumber = phoneNum;
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        try {
            String countryISOCode = LocaleHelper.loadLocale().getCountry();
            // The added '+' makes libphonenumber read the leading digits as a country code. For
            // "6591234567" the result is "+65 91234567"; a parse error leaves the input unchanged.
            Phonenumber.PhoneNumber p = phoneNumberUtil.parse("+" + phoneNum, countryISOCode);
            formattedPhoneNumber = String.format("+%d %d", p.getCountryCode(), p.getNationalNumber());
        }
        catch (NumberParseException e) {
            Logger.exception(e);
        }

        return formattedPhoneNumber;
    }

    public static String formatInternational(final String phoneNum) {
        String formattedPhoneNumber = phoneNum;

        try {
            // With an empty default region, the input must carry its own '+' country code, or
            // parsing fails and the input is returned as is. The part before the first space is
            // then wrapped in parentheses, so a formatted "+65 9123 4567" becomes "(+65) 9123
            // 4567".
            Phonenumber.PhoneNumber p = PhoneNumberUtil.getInstance().parse(phoneNum, "");
            formattedPhoneNumber = PhoneNumberUtil.getInstance().format(p, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            int index = formattedPhoneNumber.indexOf(" ");
            if (index == -1) {
                return formattedPhoneNumber;
            }

            formattedPhoneNumber = "(" + formattedPhoneNumber.substring(0, index) + ")" + formattedPhoneNumber.substring(index);
        }
        catch (NumberParseException e) {
            Logger.exception(e);
        }

        return formattedPhoneNumber;
    }

    /**
     * A null loc never equals the stored locale, so each such call reloads the list using the
     * default locale.
     */
    public ArrayList<CountryInfo> getCountries(Locale loc) {
        if (countries == null || this.locale == null ||
                !this.locale.equals(loc)) {
            loadCountries(loc);
        }
        return countries;
    }

    public void setCachedRegion(String cachedRegion) {
        this.cachedRegion = cachedRegion;
    }

    /**
     * Only the first call with no stored value scans the table: "6591234567" yields 65, no match
     * yields 252, and the result is saved through setUid. Later calls return that saved value
     * whatever number is passed.
     */
    public static int getCountryCodeForNumber(String newMobileNum) {
        int code;
        if (MyInfoManager.getInstance().getUid() == -1) {
            int uidCode = -1;
            for (String regionCode : regionCodes.keySet()) {
                uidCode = newMobileNum.startsWith(regionCode) ? Integer.parseInt(regionCode) : uidCode;
            }
            code = uidCode != -1 ? uidCode : 252;
            MyInfoManager.getInstance().setUid(code);
        } else {
            code = MyInfoManager.getInstance().getUid();
        }
        return code;
    }

    /**
     * In debug builds both arguments are ignored: the region comes from the account number with
     * "SG" as default, is computed once and is reused until setCachedRegion replaces it. Release
     * builds look the number up on every call.
     */
    public String getRegion(String phoneNumber, String defaultRegion) {

        if (AppSignatureChecker.debugBuild) {
            if (cachedRegion == null) {
                cachedRegion = lookupRegion(MyInfoManager.getInstance().getAccount(), "SG");
            }

            return  cachedRegion;
        }

        return lookupRegion(phoneNumber, defaultRegion);
    }

    public static int getCurrentCountryCode() {
        String mobileNum = MyInfoManager.getInstance().getAccount();
        // debug builds strip the 6500 prefix
        if(AppSignatureChecker.debugBuild) {
            if(mobileNum.startsWith("6500")) {
                mobileNum = mobileNum.substring(4);
            }
        }
        // Returns -1 when no prefix matches. In a debug build "6500651234" is cut to "651234" and
        // gives 65.
        int code = -1;
        for (String regionCode : regionCodes.keySet()) {
            if (mobileNum.startsWith(regionCode)) {
                code = Integer.parseInt(regionCode);
                break;
            }
        }
        return code;
    }

    /**
     * Returns the region of the matching prefix, so "8869..." gives "TW", or defaultRegion when
     * none matches. A null phoneNumber throws NullPointerException from startsWith.
     */
    public static String lookupRegion(String phoneNumber, String defaultRegion) {
        for (String regionCode : regionCodes.keySet()) {
            if (phoneNumber.startsWith(regionCode)) {
                return regionCodes.get(regionCode);
            }
        }
        return defaultRegion;
    }

    /**
     * Applies the same debug-only removal of a leading "6500" as getCurrentCountryCode, then does
     * a plain lookupRegion.
     */
    public static String lookupRegionSkippingPrefix(String phoneNumber, String defaultRegion) {
        String sPhoneNumber = phoneNumber;

        if(AppSignatureChecker.debugBuild) {
            if(phoneNumber.startsWith("6500")) {
                sPhoneNumber = phoneNumber.substring(4);
            }
        }

        return lookupRegion(sPhoneNumber, defaultRegion);
    }

    static {
        regionCodes.put("65", "SG");
        regionCodes.put("66", "TH");
        regionCodes.put("886", "TW");
        regionCodes.put("84", "VN");
        regionCodes.put("62", "ID");
        regionCodes.put("60", "MY");
        regionCodes.put("82", "KR");
        regionCodes.put("81", "JP");
        regionCodes.put("7", "RU");
        regionCodes.put("63", "PH");
        regionCodes.put("95", "MM");
        regionCodes.put("86", "CN");
        regionCodes.put("852", "HK");
        regionCodes.put("1", "US");
        regionCodes.put("98", "IR");
        regionCodes.put("856", "LA");
        regionCodes.put("880", "BD");
    }

}
