/*
 * TextFilter whose filter turns the given text into ImagePathResolver's web file path, passing the
 * cache on to TextFilter as well.
 */
package com.veltenex.session;

import com.veltenex.image.BitmapCache;

final class DefaultTextFilter extends TextFilter
{
    final BitmapCache cache;

    DefaultTextFilter(BitmapCache cache)
    {
        super(cache);
        this.cache = cache;
    }

    @Override
    final String filter(String text)
    {
        return ImagePathResolver.getInstance().getWebFile(text);
    }
}
