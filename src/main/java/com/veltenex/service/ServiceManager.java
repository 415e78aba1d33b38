package com.veltenex.service;

import android.content.Context;
import android.content.Intent;

import com.veltenex.config2.AppContext;

/**
 * Runs the push service (declared in the manifest, in its own process) while a user is logged in.
 */
public final class ServiceManager {
    private static final String PUSH_SERVICE = "com.ixtefen.android.gpns.GNotificationService";

    private static final ServiceManager instance = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return instance;
    }

    public void start(Context context) {
        context.startService(new Intent().setClassName(context, PUSH_SERVICE));
    }

    public void stopAll() {
        Context context = AppContext.getApplication();
        context.stopService(new Intent().setClassName(context, PUSH_SERVICE));
    }

    public void shutdown() {
        stopAll();
    }
}
