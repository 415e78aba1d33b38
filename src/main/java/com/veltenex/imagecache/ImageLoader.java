/*
 * Singleton that fans keyed file downloads out to callbacks and runs two-stage image loading into
 * ProgressImageViews. pendingCallbacks maps a file key to the callbacks waiting on it.
 * queueCallback and queueDownloadWithCallback fill it, and the listener classes drain and clear
 * each list on completion or error. startDownloadFile picks a host from fileKeys, which failure
 * handlers fill. imageIds remembers the file name each view last asked for, and the bolts
 * continuations compare against it so late results for a reused view are dropped.
 */
package com.veltenex.imagecache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.config2.AppConfig;
import com.veltenex.image.BBImageLoadingView;
import com.veltenex.image.UrlBitmapTask;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImageLoader
{
    private static ImageLoader INSTANCE = new ImageLoader();
    private Integer userId = 0;
    /**
     * Guarded by locking the map itself; lists are cleared after delivery, but their keys stay in
     * the map.
     */
    final Map<String, List<DownloadCallback>> pendingCallbacks = new HashMap();
    /**
     * Weak keys let a collected view drop its entry without an explicit remove.
     */
    WeakHashMap<ProgressImageView, String> imageIds = new WeakHashMap();
    // addresses that already failed for each file
    private final Map<String, Set<String>> fileKeys = new HashMap();

    private ImageLoader()
    {
        this.userId = MyInfoManager.getInstance().getUserIdValue();
    }

    public static ImageLoader getInstance()
    {
        return INSTANCE;
    }

    /**
     * Frees the key's slot in DownloadManager and may launch the next queued task.
     */
    final synchronized void cancelDownload(String paramString)
    {
        DownloadManager.getInstance().cancelTask(paramString);
    }

    /**
     * Uses the same monitor as the fileKeys read in startDownloadFile.
     */
    protected final synchronized void addFileKey(String paramString1, String paramString2)
    {
        Set localSet;
        boolean bool;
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

    /**
     * True once any failure is recorded for the key; ImageDownloadListener uses it to retry only
     * once.
     */
    final synchronized boolean hasFileKey(String paramString)
    {
        return this.fileKeys.containsKey(paramString);
    }

    private void queueCallback(String paramString, DownloadCallback paramDownloadCallback)
    {
        // An empty key starts no download; the callback is posted wrapped in QueueCallback
        // instead.
        if (TextUtils.isEmpty(paramString))
        {
            BackgroundExecutor.getInstance().post(new QueueCallback(this, paramDownloadCallback));
            return;
        }
        synchronized (this.pendingCallbacks)
        {
            List localList = (List)this.pendingCallbacks.get(paramString);
            if (localList == null)
            {
                localList = new ArrayList();
                this.pendingCallbacks.put(paramString, localList);
            }
            localList.add(paramDownloadCallback);
        }
        // Each call submits a new download even if one is in flight; the first completion notifies
        // every callback in the shared list and clears it.
        startDownloadFile(paramString);
    }

    protected final int startDownloadFile(String paramString)
    {
        ImageDownloadListener localImageDownloadListener = new ImageDownloadListener(this, paramString);
        String str;
        synchronized (this)
        {
            if (!this.fileKeys.containsKey(paramString))
            {
                str = AppConfig.fileStoreHost;
            }
            else
            {
                Set localSet = (Set)this.fileKeys.get(paramString);
                str = AddressFormatter.getInstance().pickServer(localSet);
            }
        }
        // Kept on the listener so a failure can record the exact host that was tried.
        localImageDownloadListener.resolvedUrl = str;
        DownloadManager.sharedClient.submitDownload(str, paramString, AppConfig.counter.toString(), localImageDownloadListener);
        return 1;
    }

    public static void showThumb(String paramString, BBImageLoadingView paramBBImageLoadingView)
    {
        new UrlBitmapTask(paramBBImageLoadingView).execute(new String[] { paramString });
    }

    public final void downloadThumb(String paramString, Runnable paramRunnable)
    {
        Logger.debug("start download thumb:%s", new Object[] { paramString });
        // onUI true: the Runnable is posted to the main loop after the thumbnail is written.
        queueCallback(paramString, new ThumbDownloadCallback(paramString, paramRunnable, true, true));
    }

    public final void prefetchThumb(String paramString, Runnable paramRunnable)
    {
        // The Runnable runs on whatever thread delivers onFinish.
        queueCallback(paramString, new ThumbDownloadCallback(paramString, paramRunnable, false, true));
    }

    public final void load(String paramString, DownloadCallback paramDownloadCallback)
    {
        queueCallback(paramString, paramDownloadCallback);
    }

    public final void queueDownloadWithCallback(String paramString1, String paramString2, DownloadCallback paramDownloadCallback)
    {
        // The map's lock is still held when addDownloadTask takes DownloadManager's locks, so the
        // callback is listed before the task can start.
        synchronized (this.pendingCallbacks)
        {
            List localList = (List)this.pendingCallbacks.get(paramString2);
            if (localList == null)
            {
                localList = new ArrayList();
                this.pendingCallbacks.put(paramString2, localList);
            }
            localList.add(paramDownloadCallback);
            DownloadManager.getInstance().addDownloadTask(paramString1, paramString2);
            return;
        }
    }

    public final void loadImage(ImageSource paramImageSource, @NonNull String paramString1, @Nullable String paramString2, @NonNull ProgressImageView paramProgressImageView)
    {
        // Same view and same name: nothing is started while an earlier load for that name still
        // holds the entry.
        if (!paramString1.equals(this.imageIds.get(paramProgressImageView)))
        {
            this.imageIds.put(paramProgressImageView, paramString1);
            WeakReference localWeakReference = new WeakReference(paramProgressImageView);
            // The view is held weakly, and LoadResultCallback runs on the UI thread after the
            // background stage.
            bolts.Task.callInBackground(new BackgroundLoadTask(this, paramImageSource, paramString1, paramString2, localWeakReference)).continueWith(new LoadResultCallback(this, localWeakReference, paramString1, paramImageSource), bolts.Task.UI_THREAD_EXECUTOR);
        }
    }
}
