/*
 * Saves the chat font size picked in the preferences screen. The row index is written into the
 * global chat config and saved, then the spinner is set to that row and a confirmation toast is
 * shown.
 */
package com.zalsabex.ui.view.settings.preference;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class FontOptionSelectListener implements SpinnerItemSelectedListener {
    
    final BTSettingPreferenceView view;
    
    FontOptionSelectListener(final BTSettingPreferenceView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int itemIndex) {
        BBUserChatConfigInfo chatConfig = BBSettingsConfigManager.getInstance().getGlobalChatConfig();
        // The index is stored unchecked (0 small, 1 medium, 2 large), matching the order
        // onViewInit builds.
        chatConfig.fontOption = itemIndex;
        BBSettingsConfigManager.getInstance().saveGlobalConfiguration(chatConfig);
        view.fontSpinner.setSelection(itemIndex);
        
        ToastManager.showToastResource(R.string.label_configuration_saved);
    }
}
