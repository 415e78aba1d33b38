package com.zalsabex.ui.view.boarding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.veltenex.config2.AppContext;
import com.veltenex.session.LanguageSupport;
import com.veltenex.session.LocaleHelper;

/**
 * Switches the app to English, as BoardingBurmeseClick switches it to Burmese.
 */
final class EnglishLanguageClickListener implements View.OnClickListener {
    final BTBoardingActivity activity;

    EnglishLanguageClickListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LocaleHelper.saveLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH);
        Resources r = AppContext.getApplication().getResources();
        Configuration conf = r.getConfiguration();
        conf.locale = LocaleHelper.getCurrentLocale();
        r.updateConfiguration(conf, r.getDisplayMetrics());
        this.activity.applyLocale(null);
    }
}
