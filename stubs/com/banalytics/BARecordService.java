package com.banalytics;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's record service (not served by any registry): the app starts it
 * with one event to record ("command", "cmd", "description", "userid", "country"); this stand-in
 * logs the event.
 */
public class BARecordService extends IntentService {
    public BARecordService() {
        super("BARecordService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Log.d("Analytics", "record " + intent.getStringExtra("cmd") + " " + intent.getStringExtra("description"));
        }
    }
}
