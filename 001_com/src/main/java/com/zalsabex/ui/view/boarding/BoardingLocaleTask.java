package com.zalsabex.ui.view.boarding;

import com.veltenex.manager.LanguageManager;
import com.veltenex.manager.RegionManager;

import java.util.Locale;

final class BoardingLocaleTask implements Runnable {
    final BTBoardingActivity activity;
    
    BoardingLocaleTask(BTBoardingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        // Passes the saved locale on to the region manager.
        Locale locale = LanguageManager.loadLocale();
        RegionManager.getInstance();
        RegionManager.updateLocale(locale);
    }
}
