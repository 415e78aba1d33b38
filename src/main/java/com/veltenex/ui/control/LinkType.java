package com.veltenex.ui.control;

/**
 * The kinds of link BTEmojiTextView marks in a text.
 */
public enum LinkType
{
    URL, PHONE_NUMBER
}
