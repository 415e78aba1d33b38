/*
 * Adapts file upload events to two optional Runnables. An error logs its code and runs the error
 * callback, a finish runs the finish callback, and destroy and progress events are ignored.
 */
package com.veltenex.session;

import com.veltenex.util.Logger;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

public final class ThumbUploadEvent implements BBUploadFileEvent
{
    private Runnable errorCallback;
    private Runnable finishCallback;

    public ThumbUploadEvent(Runnable errorCallback, Runnable finishCallback)
    {
        this.errorCallback = errorCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public final void onDestroy()
    {
    }

    @Override
    public final void onError(final int error)
    {
        Logger.error("thumb upload event %d", error);
        // Either callback may be null; a null error callback leaves only the log line, and a null
        // finish callback does nothing.
        if (errorCallback != null)
        {
            errorCallback.run();
        }
    }

    @Override
    public final void onFinish()
    {
        if (finishCallback != null)
        {
            finishCallback.run();
        }
    }

    @Override
    public final void onUploading(int amount, int currentTotal)
    {
    }
}
