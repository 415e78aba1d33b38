package com.veltenex.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An account (phone number, Facebook) bound to the user's own login. bindStatus: 0 binding, 1
 * bound, 3 unbinding. Stored as JSON.
 */
public class BBMyAccountBindingInfo {

    private String accountName;

    private String provider;

    private String token;

    private int bindStatus;

    public BBMyAccountBindingInfo() {
    }

    public BBMyAccountBindingInfo(String accountName, String provider, String token, int bindStatus) {
        this.accountName = accountName;
        this.provider = provider;
        this.token = token;
        this.bindStatus = bindStatus;
    }

    public String toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("account", accountName);
        json.put("provider", provider);
        json.put("token", token);
        json.put("status", bindStatus);
        return json.toString();
    }

    public void fromJSON(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        accountName = json.optString("account", null);
        provider = json.optString("provider", null);
        token = json.optString("token", null);
        bindStatus = json.getInt("status");
    }

    public String getAccountName() {
        return accountName;
    }

    public String getProvider() {
        return provider;
    }

    public String getToken() {
        return token;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
}
