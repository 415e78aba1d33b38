package com.zalsabex.ui.view.buddy.add.radar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuddyRadarView, the radar of nearby users (opened from the Look Around menu and by the
 * app link zalsabex://applink/radar).
 */
public class BTBuddyRadarActivity extends BBBaseActionActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BTBuddyRadarActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddyRadarView(this));
    }
}
