/*
 * A runnable for the boarding activity that reads the stored locale and saves it back through the
 * country setter.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.session.LocaleHelper;

import java.util.Locale;

final class BoardingLocaleTask implements Runnable {
    final BTBoardingActivity activity;
    
    BoardingLocaleTask(BTBoardingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        // Keeps the home country of the saved locale.
        Locale locale = LocaleHelper.loadLocale();
        // saveCountry receives the whole Locale object, not a country string.
        LocaleHelper.saveCountry(locale);
    }
}
