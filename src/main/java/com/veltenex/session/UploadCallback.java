/*
 * Adapts the native upload event interface to two optional Runnables: onError runs the error
 * callback and onFinish runs the finish callback, each skipped when null. Destroy and progress
 * events do nothing.
 */
package com.veltenex.session;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

public final class UploadCallback implements BBUploadFileEvent {
    private final Runnable finishCallback;
    private final Runnable errorCallback;

    /**
     * The error callback comes first in the arguments, the reverse of the field order.
     */
    public UploadCallback(Runnable errorCallback, Runnable finishCallback) {
        this.finishCallback = finishCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onError(int i) {
        if (errorCallback != null) {

            errorCallback.run();
        }
    }

    @Override
    public void onFinish() {
        if (finishCallback != null) {
            finishCallback.run();
        }
    }

    @Override
    public void onUploading(int i, int i1) {

    }
}
