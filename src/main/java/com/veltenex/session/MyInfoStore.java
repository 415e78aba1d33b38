package com.veltenex.session;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ActivityTask;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;

/**
 * Stores the logged-in user's own record across starts: the "myinfo" preferences, key "value"
 * (LogoutManager removes it), as JSON.
 */
public final class MyInfoStore {
    private MyInfoStore() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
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

    /**
     * The record is read from the store on every request (a logout removes it there), so there is
     * nothing held to drop.
     */
    public static void reload(Bundle state) {
    }

    /**
     * Reads the record on the background thread and hands it to the task on the main loop.
     */
    public static void requestMyInfo(ActivityTask task) {
        BackgroundExecutor.getInstance().execute(new MyInfoLoadTask(task));
    }

    /**
     * An unfinished registration: its step (-1 for none), and the phone number and user id it was
     * for.
     */
    public static Pair<Integer, Pair<String, Integer>> getRegistrationState() {
        SharedPreferences prefs = prefs();
        return new Pair<Integer, Pair<String, Integer>>(prefs.getInt("current_state", -1),
                new Pair<String, Integer>(prefs.getString("current_number", ""), prefs.getInt("current_user", 0)));
    }

    /**
     * Saves the registration state held in the bundle ("current_state", "current_number",
     * "current_user"); null clears it.
     */
    public static void saveRegistrationBundle(Bundle bundle) {
        SharedPreferences.Editor editor = prefs().edit();
        if (bundle == null) {
            editor.remove("current_state").remove("current_number").remove("current_user");
        } else {
            editor.putInt("current_state", bundle.getInt("current_state", -1));
            editor.putString("current_number", bundle.getString("current_number"));
            editor.putInt("current_user", bundle.getInt("current_user"));
        }
        editor.commit();
    }

    private static final class MyInfoLoadTask implements Runnable {
        private final ActivityTask task;

        MyInfoLoadTask(ActivityTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.setResult(getMyInfo());
            MainLoop.getInstance().post(task);
        }
    }
}
