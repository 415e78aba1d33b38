/*
 * Handles a pick in the language spinner. It maps the position to a language, and if that differs
 * from the saved language it either saves at once or asks before restarting the app. A save
 * without a restart happens only when auto-select and the detected system language amount to the
 * same language. Any other change goes through a confirm popup whose RestartConfirmCallback does
 * the save and restart.
 */
package com.zalsabex.ui.view.settings.preference;

import com.zalsabex.R;
import com.veltenex.session.DefaultLanguagePolicy;
import com.veltenex.session.LanguageSupport;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.util.ResourceUtils;

final class LanguageSelectListener implements SpinnerItemSelectedListener {
    
    final BTSettingPreferenceView view;

    LanguageSelectListener(final BTSettingPreferenceView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int itemIndex) {
        LanguageSupport targetLanguage;
        
        // Positions must match the order of languageLabels. Out-of-range indexes fall back to
        // auto-select, as in the view's reverse mapping.
        switch(itemIndex) {
        case 0: targetLanguage = LanguageSupport.LANG_SUPPORT_UNKNOWN; break;
        case 1: targetLanguage = LanguageSupport.LANG_SUPPORT_ENGLISH; break;
        case 2: targetLanguage = LanguageSupport.LANG_SUPPORT_TRADITIONAL_CHINESE; break;
        case 3: targetLanguage = LanguageSupport.LANG_SUPPORT_SIMPLIFIED_CHINESE; break;
        case 4: targetLanguage = LanguageSupport.LANG_SUPPORT_THAI; break;
        case 5: targetLanguage = LanguageSupport.LANG_SUPPORT_VN; break;
        case 6: targetLanguage = LanguageSupport.LANG_SUPPORT_BAHASA_INDONESIA; break;
        case 7: targetLanguage = LanguageSupport.LANG_SUPPORT_BENGALI; break;
        case 8: targetLanguage = LanguageSupport.LANG_SUPPORT_RUSSIAN; break;
        case 9: targetLanguage = LanguageSupport.LANG_SUPPORT_KOREAN; break;
        case 10: targetLanguage = LanguageSupport.LANG_SUPPORT_JAPANESE; break;
        case 11: targetLanguage = LanguageSupport.LANG_SUPPORT_PERSIAN; break;
        case 12: targetLanguage = LanguageSupport.LANG_SUPPORT_MALAY; break;
        case 13: targetLanguage = LanguageSupport.LANG_SUPPORT_FILIPINO; break;
        case 14: targetLanguage = LanguageSupport.LANG_SUPPORT_BURMESE; break;
        default: 
            targetLanguage = LanguageSupport.LANG_SUPPORT_UNKNOWN; break;
        }
        // The saved language is read with DEFAULT_UNKNOWN, so an unsaved setting compares as
        // auto-select.
        LanguageSupport currentLanguage = LocaleHelper.getSavedLanguage(DefaultLanguagePolicy.DEFAULT_UNKNOWN);
        
        // Picking the language that is already saved does nothing at all, so no dialog and no
        // save.
        if (targetLanguage != currentLanguage) {
            // Example: saved is auto-select, and detectSystemLanguage called with
            // LANG_SUPPORT_ENGLISH returns English. Picking position 1 (English) takes this
            // branch, saves English, and skips the restart.
            if ((currentLanguage == LanguageSupport.LANG_SUPPORT_UNKNOWN) &&
                    (LocaleHelper.detectSystemLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH) == targetLanguage)) {
                // the auto-selected language already matches the choice, just save, no need to restart.
                LocaleHelper.saveLanguage(targetLanguage);
                view.languageSpinner.setSelection(itemIndex);
            } else if ((targetLanguage == LanguageSupport.LANG_SUPPORT_UNKNOWN) &&
                    (LocaleHelper.detectSystemLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH) == currentLanguage)) {
                // auto-select resolves to the current language, just save, no need to restart.
                LocaleHelper.saveLanguage(targetLanguage);
                view.languageSpinner.setSelection(itemIndex);
            } else {
                    // Any other change needs a restart. The language is not saved yet, and saving
                    // happens only if the user confirms in the popup.
                    ConfirmDialogPopup popup = new ConfirmDialogPopup(view.getContext(),
                                                             ResourceUtils.getString(R.string.label_going_to_restart_app));
                    // The callback is stored on the view as well as passed to the popup, and it
                    // carries the target language so confirming saves the pick that opened the
                    // dialog.
                    view.restartCallback = new RestartConfirmCallback(this, targetLanguage);
                popup.setCallback(view.restartCallback);
                popup.showAtCenter(view.m_contentView);
            }
        }
    }
}
