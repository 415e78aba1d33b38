/*
 * Tracks how many of one package's stickers are downloaded out of its total, starting from the two
 * counts that StickerDownloader.countProgress returns. Each notifyProgress call posts a progress
 * task to the main loop, or a completion task once the counts match. The constructor notifies at
 * once, so a package that is already complete completes immediately.
 */
package com.veltenex.session;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.loop.MainLoop;

/**
 * 每个贴图包的下载进度。只有所有贴图都下载完成的时候才会激发完成事件。
 */
public final class StickerProgress
{
    final StickerDownloader owner;

    public BBStickerPackageInfo info;
    private int downloaded;
    private int total;

    protected StickerProgress(final StickerDownloader owner,
                       final BBStickerPackageInfo info)
    {
        super();
        this.owner = owner;
        this.info = info;
        final int[] q = StickerDownloader.countProgress(info);
        downloaded = q[0];
        total = q[1];
        this.notifyProgress();
    }

    /**
     * Equality is by package id only, so a removal from a collection matches any progress entry
     * for the same package.
     */
    public final boolean equals(final Object that)
    {
        return (that instanceof StickerProgress) && (info.getPackageId() == ((StickerProgress) that).info
                .getPackageId());
    }

    public final int getDownloaded()
    {
        return downloaded;
    }

    public final boolean isComplete()
    {
        return total == downloaded;
    }

    public final int getPercent()
    {
        // Integer percent; for example 3 of 8 gives 300 / 8 = 37.
        return 100 * downloaded / total;
    }

    public final void increment()
    {
        // Does not notify; callers must call notifyProgress themselves to publish the new count.
        ++downloaded;
    }

    public final void notifyProgress()
    {
        if (isComplete())
        {
            MainLoop.getInstance().post(new StickerCompleteTask(this));
        }
        else
        {
            MainLoop.getInstance().post(new StickerProgressTask(this));
        }
    }
}
