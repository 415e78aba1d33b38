package com.zalsabex.ui.view.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.ui.view.applink.BTAppLinkActivity;

/**
 * Opens the club home from the Me tab (debug row), through the app link that leads there.
 */
final class ClubDebugClickListener implements View.OnClickListener {
    final BTSettingMeView meView;

    ClubDebugClickListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(meView.getContext(), BTAppLinkActivity.class);
        intent.setData(Uri.parse("zalsabex://applink/club/home"));
        meView.getActivity().startActivity(intent);
    }
}
