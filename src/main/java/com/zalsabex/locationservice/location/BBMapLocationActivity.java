package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.Button;

import com.zalsabex.R;
import com.veltenex.location.GeoLocation;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The built-in map screen for choosing a place. Stand-in: no map is drawn, so the place offered is
 * the device's last known location, shown on a button that picks it; the pick goes back to the
 * screen that opened it (request REQUEST_CODE, extra "location" in its transfer form).
 */
public class BBMapLocationActivity extends BBBaseActionActivity {

    public static final int REQUEST_CODE = 1401;

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BBMapLocationActivity.class), REQUEST_CODE);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Location here = LocationService.getInstance().getLastLocation();
        Button pick = new Button(this);
        setContentView(pick);
        if (here == null) {
            pick.setText(R.string.label_unable_get_location);
            pick.setEnabled(false);
            return;
        }
        final GeoLocation place = new GeoLocation((float) here.getLatitude(), (float) here.getLongitude());
        pick.setText(getString(R.string.label_location) + " " + place);
        pick.setOnClickListener(view -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra("location", place.toTransferString()));
            finish();
        });
    }
}
