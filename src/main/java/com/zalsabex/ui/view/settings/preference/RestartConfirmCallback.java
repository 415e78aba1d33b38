/*
 * Completes a language change after the user answers the restart prompt from
 * LanguageSelectListener. On confirm it saves the chosen language and restarts the app.
 */
package com.zalsabex.ui.view.settings.preference;

import com.veltenex.config2.AppContext;
import com.veltenex.session.LanguageSupport;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class RestartConfirmCallback implements ConfirmBoxCallback {
    
    final LanguageSelectListener listener;
    final LanguageSupport targetLanguage;

    RestartConfirmCallback(final LanguageSelectListener listener, final LanguageSupport lang) {
        this.listener = listener;
        this.targetLanguage = lang;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean bCancel) {
        // A cancel leaves the saved language unchanged. The language is saved before restartApp so
        // the setting is already stored when the app starts again.
        if (!bCancel) {
            LocaleHelper.saveLanguage(this.targetLanguage);
            AppContext.restartApp(false);
        }

    }
}
