/*
 * Main-loop hop for ThumbDownloadCallback that calls its runCallback.
 */
package com.veltenex.imagecache;

final class ThumbShowTask
    implements Runnable
{
    final ThumbDownloadCallback owner;

    ThumbShowTask(ThumbDownloadCallback paramThumbDownloadCallback)
    {
        this.owner = paramThumbDownloadCallback;
    }

    @Override
    public final void run()
    {
        this.owner.runCallback();
    }
}
