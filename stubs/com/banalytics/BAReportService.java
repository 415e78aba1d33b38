package com.banalytics;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's report service (not served by any registry): an alarm starts it
 * to send the recorded events; this stand-in has nowhere to send them and only logs the run.
 */
public class BAReportService extends IntentService {
    public BAReportService() {
        super("BAReportService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("Analytics", "report " + (intent == null ? -1 : intent.getIntExtra("command", -1)));
    }
}
