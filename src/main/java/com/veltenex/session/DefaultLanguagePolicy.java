/*
 * Fallback choices getSavedLanguage applies when no app language has been saved.
 */
package com.veltenex.session;

public enum DefaultLanguagePolicy
{
    DEFAULT_UNKNOWN,
    DEFAULT_SYSTEM_OR_ENGLISH,
    DEFAULT_SYSTEM_OR_BURMESE
}
