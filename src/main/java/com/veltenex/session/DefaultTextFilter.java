package com.veltenex.session;

import com.veltenex.image.BitmapCache;

/**
 * DefaultTextFilter's filter() resolves text through ImagePathResolver.getWebFile; the cache is
 * also passed to TextFilter.
 */
final class DefaultTextFilter extends TextFilter
{
    final BitmapCache cache;

    private DefaultTextFilter(BitmapCache cache)
    {
        super(cache, (byte) 0);
        this.cache = cache;
    }

    /**
     * The marker byte is ignored; this only forwards to the private constructor.
     */
    DefaultTextFilter(BitmapCache cache, byte marker)
    {
        this(cache);
    }

    @Override
    final String filter(String text)
    {
        return ImagePathResolver.getInstance().getWebFile(text);
    }
}
