/*
 * Main-thread listener that DownloadManager subscribes to network-available events. It resets both
 * limits from the current connection and passes them to the shared client.
 */
package com.veltenex.imagecache;

import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.util.Logger;

final class QueueLimitListener extends MainThreadListener
{
    final DownloadManager owner;

    QueueLimitListener(DownloadManager paramDownloadManager)
    {
        this.owner = paramDownloadManager;
    }

    @Override
    public final void onEvent(Event2 paramEvent)
    {
        // Wi-Fi gives 3 and 4, anything else 2 and 2. The constructor judged by isFastNetwork
        // instead, so limits can change at the first event. The new maxConcurrent applies from the
        // next processQueue call, and tasks already active keep running.
        if (NetworkUtils.isWifiConnected(AppContext.getApplication()))
        {
            this.owner.maxConcurrent = 3;
            this.owner.maxBatch = 4;
        }
        else
        {
            this.owner.maxConcurrent = 2;
            this.owner.maxBatch = 2;
        }
        DownloadManager.sharedClient.setPoolLimits(this.owner.maxConcurrent, this.owner.maxBatch);
        Logger.debug("download queue max update %d", new Object[] { Integer.valueOf(this.owner.maxConcurrent) });
    }
}
