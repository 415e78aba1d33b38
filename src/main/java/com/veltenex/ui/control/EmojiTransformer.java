package com.veltenex.ui.control;

import android.content.Context;
import android.text.SpannableString;

/**
 * Makes a text ready to show with its emoji. Emoji are characters the platform's fonts draw, so
 * the text is kept as it is.
 */
final class EmojiTransformer
{
    private EmojiTransformer()
    {
    }

    static SpannableString transform(Context context, String text)
    {
        return new SpannableString(text == null ? "" : text);
    }
}
