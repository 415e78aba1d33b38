package com.veltenex.session;

import com.veltenex.image.BitmapCache;

/**
 * Turns a text (a name or an address) into the one to use; the cache is where its pictures are.
 */
abstract class TextFilter
{
    TextFilter(BitmapCache cache)
    {
    }

    abstract String filter(String text);
}
