/*
 * Reads profile fields from the user's raw JSON. Each getter catches JSONException, logs it and
 * returns its default: null for strings and 0 for numbers. Work and education use the last array
 * entry.
 */
package com.zalsabex.d.facebook;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalsabex.facebook.FacebookUser;
import com.veltenex.util.Logger;

public final class FacebookProfileParser {

	private FacebookUser profile;

	public FacebookProfileParser(FacebookUser user) {
		profile = user;
	}

	/**
	 * Takes the last entry of "work". A missing "employer" object or "name" throws JSONException,
	 * which is logged, and the method returns null.
	 */
	public final String getEmployerName() {
		JSONObject userObject = profile.getJson();
		String employer_name = null;
		try {
			if (userObject.has("work")) {
				JSONArray worklist = userObject.getJSONArray("work");
				if (worklist.length() != 0) {
					JSONObject work = worklist.getJSONObject(worklist.length() - 1);
					employer_name = work.getJSONObject("employer").getString("name");
				}
			}
		} catch (JSONException e) {
			Logger.exception(e);
		}

		return employer_name;
	}

	/**
	 * Unlike work, an entry without "school" returns null quietly instead of being logged as an
	 * exception.
	 */
	public final String getSchoolName() {
		JSONObject userObject = profile.getJson();
		String school_name = null;
		try {
			if (userObject.has("education")) {
				JSONArray educationlist = userObject.getJSONArray("education");
				if (educationlist.length() != 0) {
					JSONObject education = educationlist.getJSONObject(educationlist.length() - 1);
					if(education.has("school")){
						school_name = education.getJSONObject("school").getString("name");
					}	
				}
			}
		} catch (JSONException e) {
			Logger.exception(e);
		}

		return school_name;
	}

	/**
	 * @return 1 if a gender other than male is given, else 0
	 */
	public int getGender() {
		JSONObject userObject = profile.getJson();
		int gender = 0;
		try {
			if (userObject.has("gender")) {
				String genderstr = userObject.getString("gender");
				if (!genderstr.equals("male")) {
					gender = 1;
				}
			}
		} catch (JSONException e) {
			Logger.exception(e);
		}

		return gender;
	}

	public String getBio() {
		JSONObject userObject = profile.getJson();
		String bio = null;

		try {
			if (userObject.has("bio")) {
				bio = userObject.getString("bio");
			}
		} catch (JSONException e) {
			Logger.exception(e);
		}

		return bio;
	}

	/**
	 * @return yyyyMMdd
	 */
	public int getBirthday() {
		// Returns 0 when the birthday is missing or is not a full MM/DD/YYYY date.
		JSONObject userObject = profile.getJson();
		int birthday = 0;

		try {
			if (userObject.has("birthday")) {
				String bdate = userObject.getString("birthday");
				// facebook format is MM/DD/YYYY
				if (bdate.length() == 10) {
					String day = bdate.substring(0, 2);// MM
					String month = bdate.substring(3, 5);// DD
					String year = bdate.substring(6);// YYYY
					birthday = Integer.parseInt(year + day + month);
				}
			}
		} catch (JSONException e) {
			Logger.exception(e);
		}

		return birthday;

	}

	/**
	 * The location object must have "name", or the exception is logged and the method returns
	 * null.
	 */
	public String getLocation() {
		String location = null;
		JSONObject userObject = profile.getJson();
		try {
			if (userObject.has("location")) {
				JSONObject userlocation = userObject.getJSONObject("location");
				location = userlocation.getString("name");
			}
		} catch (JSONException e) {
			Logger.exception(e);
		}

		return location;
	}

	/**
	 * @return the numeric code of the profile's relationship status, or 0 if
	 *         it is missing or unknown
	 */
	public int getRelationshipStatus() {
		int relationshipstatus = 0;
		JSONObject userObject = profile.getJson();

		try {
			if (userObject.has("relationship_status")) {
				Map<String, Integer> relationshipmap = new HashMap<String, Integer>();
				relationshipmap.put("Single", 1);
				relationshipmap.put("In a relationship", 2);
				relationshipmap.put("Engaged", 3);
				relationshipmap.put("Married", 4);
				relationshipmap.put("In an open relationship", 7);
				relationshipmap.put("It's complicated", 8);
				relationshipmap.put("Separated", 9);
				relationshipmap.put("Divorced", 10);
				relationshipmap.put("Widowed", 11);
				String relationship = userObject.getString("relationship_status");

				relationshipstatus = relationshipmap.get(relationship) == null ? 0
						: relationshipmap.get(relationship);

			}
		} catch (JSONException e) {
			Logger.exception(e);
		}

		return relationshipstatus;

	}

}
