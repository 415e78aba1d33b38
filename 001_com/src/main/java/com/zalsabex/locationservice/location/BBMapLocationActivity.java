package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The built-in map screen for choosing a place.
 */
public class BBMapLocationActivity extends BBBaseActionActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BBMapLocationActivity.class));
    }
}
