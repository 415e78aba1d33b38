/*
 * Switches the app language to Burmese. It saves the choice, writes the resulting locale into the
 * application resources' configuration, and then has the boarding activity apply the locale.
 */
package com.zalsabex.ui.view.boarding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.veltenex.session.LocaleHelper;
import com.veltenex.session.LanguageSupport;
import com.veltenex.config2.AppContext;

final class BoardingBurmeseClick implements View.OnClickListener {
    final BTBoardingActivity activity;
    
    BoardingBurmeseClick(BTBoardingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        LocaleHelper.saveLanguage(LanguageSupport.LANG_SUPPORT_BURMESE);
        Resources r = AppContext.getApplication().getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        Configuration conf = r.getConfiguration();
        // The locale is read back from LocaleHelper after saving, so the configuration gets the
        // locale that helper reports for the saved language.
        conf.locale = LocaleHelper.getCurrentLocale();
        r.updateConfiguration(conf, dm);
        this.activity.applyLocale(null);
    }
}
