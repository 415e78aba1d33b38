/*
 * UI-thread continuation of BackgroundLoadTask. It drops failed, empty or stale results. Otherwise
 * it shows the final drawable at once, or shows the preview, turns on progress and chains LoadTask
 * and LoadCompleteCallback for the full image. During that second stage the imageIds entry is
 * kept, so loadImage for the same name does nothing and LoadTask can confirm the view still wants
 * it.
 */
package com.veltenex.imagecache;

import com.veltenex.util.Logger;

import java.lang.ref.WeakReference;

final class LoadResultCallback
    implements bolts.Continuation
{
    final ImageLoader owner;
    final WeakReference viewRef;
    final String fileName;
    final ImageSource request;

    LoadResultCallback(ImageLoader paramImageLoader, WeakReference paramWeakReference, String paramString, ImageSource paramImageSource)
    {
        this.owner = paramImageLoader;
        this.viewRef = paramWeakReference;
        this.fileName = paramString;
        this.request = paramImageSource;
    }

    @Override
    public final Object then(bolts.Task paramTask)
    {
        ProgressImageView localProgressImageView = (ProgressImageView)this.viewRef.get();
        // The entry is removed on failure so a later loadImage with the same name tries again.
        if ((paramTask.isFaulted()) || (paramTask.getResult() == null) || (localProgressImageView == null))
        {
            this.owner.imageIds.remove(localProgressImageView);
            return null;
        }
        // The view was given another file name meanwhile. This result is discarded, and the newer
        // name is kept and logged.
        if ((this.viewRef.get() == null) || (this.owner.imageIds.get(this.viewRef.get()) == null) || (!this.owner.imageIds.get(this.viewRef.get()).equals(this.fileName)))
        {
            Logger.debug("Reuse after download, latest imageId is " + this.owner.imageIds.get(localProgressImageView));
            return null;
        }
        LoadResult localLoadResult = (LoadResult)paramTask.getResult();
        if (localLoadResult.needsFullImage)
        {
            // The url-less path brings a null drawable, and then the view keeps what it shows.
            if (localLoadResult.drawable != null)
                localProgressImageView.setDrawable(localLoadResult.drawable);
            localProgressImageView.showProgress();
            bolts.Task.callInBackground(new LoadTask(this.owner, this.viewRef, this.fileName, this.request)).continueWith(new LoadCompleteCallback(this.owner, this.viewRef, this.fileName), bolts.Task.UI_THREAD_EXECUTOR);
            return null;
        }
        // Removing the entry first lets a later loadImage for this name load again.
        this.owner.imageIds.remove(localProgressImageView);
        localProgressImageView.setDrawable(localLoadResult.drawable);
        localProgressImageView.hideProgress();
        localProgressImageView.onDownloadSuccess();
        return null;
    }
}
