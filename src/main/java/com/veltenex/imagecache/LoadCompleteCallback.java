/*
 * UI-thread continuation after LoadTask that puts the full image into the view. It acts only while
 * the view still maps to this file name in imageIds. On success it sets the drawable, hides
 * progress, removes the entry and calls onDownloadSuccess.
 */
package com.veltenex.imagecache;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

final class LoadCompleteCallback
    implements bolts.Continuation
{
    final ImageLoader owner;
    final WeakReference viewRef;
    final String fileName;

    LoadCompleteCallback(ImageLoader paramImageLoader, WeakReference paramWeakReference, String paramString)
    {
        this.owner = paramImageLoader;
        this.viewRef = paramWeakReference;
        this.fileName = paramString;
    }

    @Override
    public final Object then(bolts.Task paramTask)
    {
        ProgressImageView localProgressImageView = (ProgressImageView)this.viewRef.get();
        // LoadTask gives null when the view had moved on or the download failed, so that case, a
        // fault, a collected view or a different name in imageIds all take the else branch.
        if ((!paramTask.isFaulted()) && (paramTask.getResult() != null) && (this.viewRef.get() != null) && (this.owner.imageIds.get(this.viewRef.get()) != null) && (this.owner.imageIds.get(this.viewRef.get()).equals(this.fileName)))
        {
            localProgressImageView.setDrawable((Drawable)paramTask.getResult());
            localProgressImageView.hideProgress();
            this.owner.imageIds.remove(localProgressImageView);
            localProgressImageView.onDownloadSuccess();
        }
        else
        {
            // While the view is still mapped to this file name, the progress is hidden and the entry
            // is removed, so a later loadImage for the same name is not skipped.
            if ((localProgressImageView != null) && (this.fileName.equals(this.owner.imageIds.get(localProgressImageView))))
            {
                localProgressImageView.hideProgress();
                this.owner.imageIds.remove(localProgressImageView);
            }
        }
        return null;
    }
}
