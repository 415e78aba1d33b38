package com.veltenex.manager.preload;

import bolts.TaskCompletionSource;

/**
 * The data the first start after an upgrade prepares: its task completes once the splash screen
 * has done the upgrade steps.
 */
public final class PreloadHelper {
    private static final PreloadHelper instance = new PreloadHelper();

    private final TaskCompletionSource<Object> source = new TaskCompletionSource<Object>();

    private PreloadHelper() {
    }

    public static PreloadHelper getInstance() {
        return instance;
    }

    public TaskCompletionSource<Object> getSource() {
        return source;
    }
}
