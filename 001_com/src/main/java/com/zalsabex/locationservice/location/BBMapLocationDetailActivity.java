package com.zalsabex.locationservice.location;

import android.content.Context;
import android.content.Intent;

import com.veltenex.location.GeoLocation;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The built-in map screen showing one place, handed over in its transfer form.
 */
public class BBMapLocationDetailActivity extends BBBaseActionActivity {

    public static void start(Context context, GeoLocation location) {
        Intent intent = new Intent(context, BBMapLocationDetailActivity.class);
        intent.putExtra("location", location.toTransferString());
        context.startActivity(intent);
    }
}
