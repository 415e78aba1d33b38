/*
 * Stores an inactivity start time and the last inactive duration together, as one JSON string
 * under a single ImageFileStore key. Every save rewrites the whole object, so saveInactiveDuration
 * reads the stored start and writes it back with the new duration.
 */
package com.veltenex.session;

import android.text.TextUtils;

import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AppStateStore {

  private static volatile AppStateStore instance = null;
  
  
  private AppStateStore() {
    
  }
  
  static AppStateStore getInstance() {
    
    // Double-checked locking: the volatile field lets the first check run without the lock, and
    // the second check inside the lock keeps two threads from each building an instance.
    if (instance == null) {
        synchronized(AppStateStore.class) {
            if (instance == null) {
                instance = new AppStateStore();
            }
        }
    }
    
    return instance;
  }
  
  static void saveInactiveState(long timestamp, long duration) {
    
    JSONObject json = new JSONObject();
    
    try {
      json.put("inactive_start", timestamp);
      json.put("last_inactive_duration", duration);
    } catch (JSONException je) {
      Logger.exception(je);
    }

    // If a put above fails, the string is still stored with only the fields added before the
    // failure.
    ImageFileStore.getInstance().putString("app_state_data", json.toString());
  }

  
  static long loadInactiveStart(long defVal) {
    long v = 0;
    String raw = ImageFileStore.getInstance().getString("app_state_data");
    
    if (!TextUtils.isEmpty(raw)) {
      try {
        JSONObject json = new JSONObject(raw);
        v = json.getLong("inactive_start");
      } catch (JSONException e) {
          Logger.exception(e);
      }
    }

    return v;
  }
  
  
  
  final void saveInactiveDuration(long duration) {
    saveInactiveState(loadInactiveStart(0), duration);
  }
  
  
  
  
  static long loadLastInactiveDuration(long defVal) {
    String raw = ImageFileStore.getInstance().getString("app_state_data");
    long v = defVal;
    
    if (!TextUtils.isEmpty(raw)) {
      try {
        JSONObject json = new JSONObject(raw);
        // A stored object that lacks this field throws, which is logged and leaves defVal as the
        // result.
        v = json.getLong("last_inactive_duration");
      } catch (JSONException e) {
          Logger.exception(e);
      }
    }
    
    return v;
  }
  
}
