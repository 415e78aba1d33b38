/*
 * Opens the font chooser when the font row is clicked, by building a FontChooserView for the
 * preference view and populating it.
 */
package com.zalsabex.ui.view.settings.preference;

import android.view.View;

import com.zalsabex.ui.view.settings.font.FontChooserView;

final class FontSettingsClickListener implements View.OnClickListener {
    
    final BTSettingPreferenceView view;

    FontSettingsClickListener(final BTSettingPreferenceView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View arg0) {
        FontChooserView chooserView = new FontChooserView(view.getContext(), this.view);
        chooserView.populate();
    }
}
