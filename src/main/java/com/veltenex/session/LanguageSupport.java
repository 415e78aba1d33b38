package com.veltenex.session;

/** 
 * The languages supported by the app; LANG_SUPPORT_UNKNOWN means no language is chosen.
 */
public enum LanguageSupport
{
    /**
     * Declaration order is not the stored code. LocaleHelper maps every value to an explicit
     * integer, so reordering leaves saved preferences unchanged.
     */
    LANG_SUPPORT_UNKNOWN,
    LANG_SUPPORT_ENGLISH,
    LANG_SUPPORT_TRADITIONAL_CHINESE,
    LANG_SUPPORT_SIMPLIFIED_CHINESE,
    LANG_SUPPORT_THAI,
    LANG_SUPPORT_VN,
    LANG_SUPPORT_BAHASA_INDONESIA,
    LANG_SUPPORT_BENGALI,
    LANG_SUPPORT_RUSSIAN,
    LANG_SUPPORT_KOREAN,
    LANG_SUPPORT_JAPANESE,
    LANG_SUPPORT_PERSIAN,
    LANG_SUPPORT_MALAY,
    LANG_SUPPORT_FILIPINO,
    LANG_SUPPORT_BURMESE
}
