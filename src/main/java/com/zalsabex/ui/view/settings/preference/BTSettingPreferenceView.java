/*
 * Builds the preferences screen: a language spinner, a font size spinner, handset mode and
 * auto-save switches, and a font settings entry shown only when AppConfig.mmEnvironment is set.
 * onViewInit fills each control from saved settings and attaches its listener.
 * LanguageSelectListener reads languageSpinner and writes restartCallback back into this view. The
 * spinner positions depend on the fixed label order here.
 */
package com.zalsabex.ui.view.settings.preference;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.session.DefaultLanguagePolicy;
import com.veltenex.session.LanguageSupport;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.UiPrefs;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;
import com.veltenex.config2.AppConfig;

public class BTSettingPreferenceView extends BBBaseCloseActionView {
    BBSpinnerControl languageSpinner;
    BBSpinnerControl fontSpinner;
    ConfirmBoxCallback restartCallback = null;
    
    /**
     * Static, so the labels are resolved once when the class is first initialized. Their order is
     * the index contract shared with the switch below and with LanguageSelectListener: position 0
     * is auto-select, and 1 to 14 are the individual languages.
     */
    private static String[] languageLabels = {
        ResourceUtils.getString(R.string.label_auto_select_system_language),
        ResourceUtils.getString(R.string.label_english),
        ResourceUtils.getString(R.string.label_traditional_chinese),
        ResourceUtils.getString(R.string.label_simplified_chinese),
        ResourceUtils.getString(R.string.label_thai),
        ResourceUtils.getString(R.string.label_vietnamese),
        ResourceUtils.getString(R.string.label_bahasa_indonesia),
        ResourceUtils.getString(R.string.label_bengali),
        ResourceUtils.getString(R.string.label_russian),
        ResourceUtils.getString(R.string.label_korean),
        ResourceUtils.getString(R.string.label_japanese),
        ResourceUtils.getString(R.string.label_persian),
        ResourceUtils.getString(R.string.label_malay),
        ResourceUtils.getString(R.string.label_filipino),
        ResourceUtils.getString(R.string.label_lang_burmese)
    };

    public BTSettingPreferenceView(Context context) {
        super(context);
    }
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_preference;
    }
    
    private SpinnerItemSelectedListener languageSelectListener = new LanguageSelectListener(this);
    private SpinnerItemSelectedListener fontSelectListener = new FontOptionSelectListener(this);
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.title_preferences));

        // language
        languageSpinner = (BBSpinnerControl) findViewById(R.id.language_spinner);

        for(String label : languageLabels) {
            languageSpinner.addItem(label);
        }
        languageSpinner.refresh();
        languageSpinner.setOnItemSelectedListener(languageSelectListener);
        // Maps the saved language to its spinner position. For example, a saved LANG_SUPPORT_THAI
        // gives index 4, which matches label_thai in languageLabels.
        LanguageSupport currentLanguage = LocaleHelper.getSavedLanguage(DefaultLanguagePolicy.DEFAULT_UNKNOWN);
        int languageIndex;
        switch(currentLanguage) {
            case LANG_SUPPORT_UNKNOWN: languageIndex = 0; break;
            case LANG_SUPPORT_ENGLISH: languageIndex = 1; break;
            case LANG_SUPPORT_TRADITIONAL_CHINESE: languageIndex = 2; break;
            case LANG_SUPPORT_SIMPLIFIED_CHINESE: languageIndex = 3; break;
            case LANG_SUPPORT_THAI: languageIndex = 4; break;
            case LANG_SUPPORT_VN: languageIndex = 5; break;
            case LANG_SUPPORT_BAHASA_INDONESIA: languageIndex = 6; break;
            case LANG_SUPPORT_BENGALI: languageIndex = 7; break;
            case LANG_SUPPORT_RUSSIAN: languageIndex = 8; break;
            case LANG_SUPPORT_KOREAN: languageIndex = 9; break;
            case LANG_SUPPORT_JAPANESE: languageIndex = 10; break;
            case LANG_SUPPORT_PERSIAN: languageIndex = 11; break;
            case LANG_SUPPORT_MALAY: languageIndex = 12; break;
            case LANG_SUPPORT_FILIPINO: languageIndex = 13; break;
            case LANG_SUPPORT_BURMESE: languageIndex = 14; break;
            // Any language without its own case falls back to position 0, the auto-select entry.
            default:
                languageIndex = 0; break;
        }
        languageSpinner.setSelection(languageIndex);

        // font
        fontSpinner = (BBSpinnerControl) findViewById(R.id.font_spinner);
        // Built per call rather than as a static field, in the order small, medium, large.
        String[] fontLabels = {
                ResourceUtils.getString(R.string.label_small),
                ResourceUtils.getString(R.string.label_medium),
                ResourceUtils.getString(R.string.label_large)
            };
        for(String label : fontLabels) {
            fontSpinner.addItem(label);
        }
        fontSpinner.refresh();
        // The stored fontOption is used directly as the spinner position, so 0 selects small, 1
        // medium and 2 large.
        int fontOption = BBSettingsConfigManager.getInstance().getGlobalChatConfig().fontOption;
        fontSpinner.setSelection(fontOption);
        fontSpinner.setOnItemSelectedListener(fontSelectListener);

        // Both switches start from UiPrefs with false as the default when a key has not been
        // saved, and their listeners write back to the same keys.
        ViewUtils.setupCheckRow(this, R.id.handset_mode_switch_area, R.id.handset_mode_switch,
            UiPrefs.getInstance()._getBoolean("handset_mode", false),
            new HandsetModeListener(this));
        
        ViewUtils.setupCheckRow(this, R.id.auto_save_switch_area, R.id.auto_save_switch,
                UiPrefs.getInstance()._getBoolean("auto_save_image", false),
                new AutoSaveListener(this));
  
        // The font settings entry is made visible and given its click handler only in this
        // environment. Otherwise it keeps the visibility set in the layout.
        if (AppConfig.mmEnvironment) {
            findViewById(R.id.myamar_switch_font).setVisibility(View.VISIBLE);
            findViewById(R.id.myamar_switch_font).setOnClickListener(new FontSettingsClickListener(this));
        }
    }
}
