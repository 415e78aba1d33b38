/*
 * Holds a region code, a display name and a phone country calling code; the calling code is either
 * given or looked up lazily through libphonenumber.
 */
package com.veltenex.model;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class CountryInfo {

	public CountryInfo(String country_code, String name, int number) {
		super();
		this.region = country_code;
		this.name = name;
		this.countryCode = number;
	}
	
	public CountryInfo(String country_code, String name) {
		super();
		this.region = country_code;
		this.name = name;
		// -1 marks the calling code as not yet known; getCountryCode fills it in on the first
		// call.
		this.countryCode = -1;
	}
	
	private String region;
	private String name;
	private int countryCode;
	public String getRegion() {
		return region;
	}
	public int getCountryCode() {
		// The lookup runs once and its result is cached; libphonenumber returns 0 for an unknown
		// region, and that 0 is then stored and returned.
		if ( this.countryCode == -1 ) {
			this.countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(this.region);
		}
		return this.countryCode;
	}
	public String getName() {
		return name;
	}
}
