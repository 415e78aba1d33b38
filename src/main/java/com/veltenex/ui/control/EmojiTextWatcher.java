package com.veltenex.ui.control;

/**
 * Watches typed text for emoji on platforms before 4.1. The platform's fonts draw emoji, so
 * nothing in the text has to be replaced.
 */
final class EmojiTextWatcher extends TextWatcherAdapter
{
    EmojiTextWatcher(BTEmojiEditText editText)
    {
    }
}
