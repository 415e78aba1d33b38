package com.zalsabex.locationservice.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltenex.location.GeoLocation;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The built-in map screen showing one place, handed over in its transfer form ("location"). No map
 * is drawn here: the place's label (its address where it has none) and its coordinates are shown.
 */
public class BBMapLocationDetailActivity extends BBBaseActionActivity {

    public static void start(Context context, GeoLocation location) {
        Intent intent = new Intent(context, BBMapLocationDetailActivity.class);
        intent.putExtra("location", location.toTransferString());
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        GeoLocation place = new GeoLocation();
        place.fromTransferString(getIntent().getStringExtra("location"));
        String name = TextUtils.isEmpty(place.label) ? place.address : place.label;
        TextView view = new TextView(this);
        view.setText(TextUtils.isEmpty(name) ? place.toString() : name + "\n" + place);
        setContentView(view);
    }
}
