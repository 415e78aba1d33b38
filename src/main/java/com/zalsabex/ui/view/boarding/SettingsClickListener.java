package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.ui.view.settings.font.FontChooserView;

/**
 * The font button of the welcome screen (Myanmar builds): the font chooser of the settings.
 */
final class SettingsClickListener implements View.OnClickListener {
    final BTBoardingActivity activity;

    SettingsClickListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new FontChooserView(this.activity, v).populate();
    }
}
