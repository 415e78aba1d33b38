/*
 * Keeps listeners added through addListener. On notifyLowMemory it logs once, then calls each
 * listener's onLowMemory in the order they were added.
 */
package com.veltenex.session;

import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which encapsulates the API for propagating the onLowMemory notifications
 * to interested components.
 * 
 */
public final class LowMemoryNotifier
{
    private List<LowMemoryListener> listeners;
    private static LowMemoryNotifier instance = null;
    
    /**
     * The single instance is created on the first call.
     */
    public static LowMemoryNotifier getInstance()
    {
        if (instance == null)
        {
            instance = new LowMemoryNotifier();
        }
        return instance;
    }
    
    private LowMemoryNotifier()
    {
        listeners = new ArrayList<LowMemoryListener>();
    }
    
    public final void addListener(LowMemoryListener listener)
    {
        // Duplicates are kept, so a listener added twice is called twice.
        listeners.add(listener);
    }
    
    public final void notifyLowMemory()
    {
        Logger.debug("onLowMemory called");
        for (LowMemoryListener listener : listeners)
        {
            listener.onLowMemory();
        }
    }
}
