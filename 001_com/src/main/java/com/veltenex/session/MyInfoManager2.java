package com.veltenex.session;

import android.content.SharedPreferences;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the logged-in user's own record across starts: the "myinfo" preferences, key "value"
 * (LogoutManager removes it), as JSON.
 */
public final class MyInfoManager2 {
    private MyInfoManager2() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("myinfo", 0);
    }

    /**
     * The stored record, or null when none is stored.
     */
    public static BBMyInfo load() {
        String value = prefs().getString("value", null);
        if (value == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(value);
            BBMyInfo info = new BBMyInfo();
            info.setUserId(json.optInt("user_id", 0));
            info.setAccount(json.optString("account", null));
            info.setPassword(json.optString("password", null));
            info.setProvider(json.optString("provider", null));
            info.setName(json.optString("name", null));
            info.setNickname(json.optString("nickname", null));
            info.setAvatar(json.optLong("avatar", 0));
            info.setCover(json.optLong("cover", 0));
            info.setGender(json.optInt("gender", 0));
            info.setBirthday(json.optInt("birthday", 0));
            info.setRelationship(json.optInt("relationship", 0));
            info.setSignature(json.optString("signature", null));
            info.setCustomizedId(json.optString("customized_id", null));
            return info;
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * The stored record, or an empty (invalid) one.
     */
    public static BBMyInfo getMyInfo() {
        BBMyInfo info = load();
        return info == null ? new BBMyInfo() : info;
    }

    public static void save(BBMyInfo info) {
        try {
            JSONObject json = new JSONObject();
            json.put("user_id", info.getUserId());
            json.putOpt("account", info.getAccount());
            json.putOpt("password", info.getPassword());
            json.putOpt("provider", info.getProvider());
            json.putOpt("name", info.getName());
            json.putOpt("nickname", info.getNickname());
            json.put("avatar", info.getAvatar());
            json.put("cover", info.getCover());
            json.put("gender", info.getGender());
            json.put("birthday", info.getBirthday());
            json.put("relationship", info.getRelationship());
            json.putOpt("signature", info.getSignature());
            json.putOpt("customized_id", info.getCustomizedId());
            prefs().edit().putString("value", json.toString()).commit();
        } catch (JSONException e) {
            Logger.error(e);
        }
    }
}
