/*
 * Singleton that limits keyed downloads and runs synchronous transfers through one shared
 * FileTaskManager. addDownloadTask puts a task at the front of a deque, and processQueue launches
 * the head when activeTasks has room. cancelTask, reached from DownloadListener when a download
 * ends, frees the slot and tries the next one. Limits come from network speed at creation and are
 * reset by QueueLimitListener on network events. uploadSync and downloadSync choose a host per
 * file with getFileKey, and after some failures while connected they record that host with
 * addFileKey, so later calls for the file go through pickServer.
 */
package com.veltenex.imagecache;

import android.text.TextUtils;

import com.renvemex.media.request.ImageRequestBus;
import com.renvemex.network.file.transfer.FileException;
import com.renvemex.network.file.transfer.FileTaskManager;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.session.AddressFormatter;
import com.veltenex.util.Logger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DownloadManager
{
    /**
     * Shared with ImageLoader.startDownloadFile and QueueLimitListener; the constructor replaces
     * these starting limits.
     */
    public static FileTaskManager sharedClient = new FileTaskManager(2, 4);
    private static volatile DownloadManager instance;
    /**
     * File name to the hosts that failed for it while the network was connected; read and written
     * under this object's monitor.
     */
    private final Map<String, Set<String>> fileKeys = new HashMap();
    /**
     * Both limits go to setPoolLimits, and maxConcurrent also caps activeTasks in processQueue.
     */
    int maxBatch;
    int maxConcurrent;
    /**
     * Tasks launched and not yet cancelled. Lookups rely on DownloadTask equality by key and type,
     * so a task built from the key alone matches.
     */
    private HashSet<DownloadTask> activeTasks = new HashSet();
    private final ArrayDeque<DownloadTask> queue = new ArrayDeque();
    private EventListener networkListener = new QueueLimitListener(this);

    private DownloadManager()
    {
        // Fast network: 3 concurrent and 4 batch; otherwise 2 and 2.
        if (NetworkUtils.isFastNetwork(AppContext.getApplication()))
        {
            this.maxConcurrent = 3;
            this.maxBatch = 4;
        }
        else
        {
            this.maxConcurrent = 2;
            this.maxBatch = 2;
        }
        sharedClient.setPoolLimits(this.maxConcurrent, this.maxBatch);
        EventBus2.subscribe("core_on_network_available", this.networkListener, EventBusType.NETWORK_BUS);
    }

    /**
     * Double-checked locking; the volatile field makes a finished instance visible to threads that
     * skip the lock.
     */
    public static DownloadManager getInstance()
    {
        if (instance == null)
        {
            synchronized (DownloadManager.class)
            {
                if (instance == null)
                    instance = new DownloadManager();
            }
        }
        return instance;
    }

    protected final synchronized void addDownloadTask(String paramString1, String paramString2)
    {
        synchronized (this.queue)
        {
            DownloadTask localDownloadTask = new DownloadTask(paramString1, paramString2, 1);
            // Removing and re-adding moves a repeated key to the front, so the newest request runs
            // first: queue [a,b] plus b gives [b,a].
            if (this.queue.contains(localDownloadTask))
                this.queue.remove(localDownloadTask);
            this.queue.addFirst(localDownloadTask);
            // Each add tries the head at once. Because one call launches no more than one task, a
            // backlog beyond the free slots drains only as later adds and cancelTask calls arrive.
            processQueue();
            return;
        }
    }

    public final synchronized void cancelTask(String paramString)
    {
        // Matches on key alone, so it frees whichever active task has that key.
        this.activeTasks.remove(new DownloadTask(paramString, 1));
        processQueue();
    }

    // starts at most one queued task while below the concurrency limit
    private synchronized void processQueue()
    {
        synchronized (this.queue)
        {
            if (this.activeTasks.size() < this.maxConcurrent)
            {
                DownloadTask localDownloadTask = this.queue.peekFirst();
                if (localDownloadTask != null)
                {
                    // A head that is already active is dropped and nothing starts in this call:
                    // with maxConcurrent 2, active {a} and queue [a,b], a is removed and b waits.
                    if (this.activeTasks.contains(localDownloadTask))
                    {
                        this.queue.remove(localDownloadTask);
                    }
                    else
                    {
                        // Only type 1 is launched; any other type is removed from the queue
                        // without starting.
                        switch (localDownloadTask.type)
                        {
                        case 1:
                            // Group tasks go through ImageRequestBus with a DownloadListener;
                            // others go through startDownloadFile.
                            if (localDownloadTask.singleUseGroup)
                            {
                                ImageLoader localImageLoader = ImageLoader.getInstance();
                                String str1 = localDownloadTask.groupKey;
                                String str2 = localDownloadTask.key;
                                DownloadListener localDownloadListener = new DownloadListener(localImageLoader, str2);
                                ImageRequestBus.getInstance().request(str1, localDownloadListener);
                            }
                            else
                            {
                                ImageLoader.getInstance().startDownloadFile(localDownloadTask.key);
                            }
                            this.activeTasks.add(localDownloadTask);
                            break;
                        default:
                            break;
                        }
                        this.queue.remove(localDownloadTask);
                    }
                }
            }
        }
    }

    public final boolean uploadSync(String paramString, byte[] paramArrayOfByte)
    {
        Logger.debug("uploadSync, file=" + paramString + ", data length=" + paramArrayOfByte.length);
        String str = getFileKey(paramString);
        int i = sharedClient.uploadSync(str, paramString, paramArrayOfByte, AppConfig.counter.toString(), 2);
        // The listed codes never record a host; any other failure records it, and only when
        // connected.
        switch (i)
        {
        case 0:
        case -5:
        case -4:
        case 1:
            break;
        default:
            if (NetworkUtils.isNetworkConnected())
                addFileKey(paramString, str);
            break;
        }
        // Only 0 counts as success.
        return i == 0;
    }

    public final byte[] downloadSync(String paramString, int paramInt)
    {
        byte[] data = null;
        Logger.info("download in sync, file=" + paramString);
        // A null or empty name returns null with no request.
        if (!TextUtils.isEmpty(paramString))
        {
            String str = getFileKey(paramString);
            try
            {
                byte[] arrayOfByte = sharedClient.downloadSync(str, paramString, AppConfig.counter.toString(), paramInt);
                data = arrayOfByte;
            }
            catch (FileException localFileException)
            {
                Logger.exception(localFileException);
                // Same skip list as uploadSync with 16 added; data stays null, so the caller gets
                // null.
                switch (localFileException.errorCode)
                {
                case -5:
                case -4:
                case 1:
                case 16:
                    break;
                default:
                    if (NetworkUtils.isNetworkConnected())
                        addFileKey(paramString, str);
                    break;
                }
            }
        }
        return data;
    }

    private synchronized String getFileKey(String paramString)
    {
        String str;
        if (!this.fileKeys.containsKey(paramString))
        {
            // No recorded failures: use the configured default host.
            str = AppConfig.fileStoreHost;
        }
        else
        {
            Set localSet = (Set)this.fileKeys.get(paramString);
            str = AddressFormatter.getInstance().pickServer(localSet);
        }
        return str;
    }

    private synchronized void addFileKey(String paramString1, String paramString2)
    {
        Set localSet;
        boolean bool;
        // The set is made on first failure, and repeated hosts collapse in the HashSet.
        if (this.fileKeys.containsKey(paramString1))
        {
            localSet = this.fileKeys.get(paramString1);
            bool = false;
        }
        else
        {
            localSet = new HashSet();
            bool = true;
        }
        localSet.add(paramString2);
        if (bool)
            this.fileKeys.put(paramString1, localSet);
    }
}
