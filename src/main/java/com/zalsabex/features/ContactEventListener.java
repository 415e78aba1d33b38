/*
 * Lifecycle listener that calls onAppTerminate on the contact sending queue when the app enters
 * the background; entering the foreground does nothing.
 */
package com.zalsabex.features;

import com.veltenex.session.LifecycleListener;

/**
 * @see com.zalsabex.features.ContactManager
 */
final class ContactEventListener implements LifecycleListener
{
    @Override
    public final void onEnterForeground()
    {
    }

    @Override
    public final void onEnterBackground()
    {
        // getInstance creates the queue if none exists, which also re-enqueues stored pending
        // contacts, before onAppTerminate runs.
        ContactSendingQueue.getInstance().onAppTerminate();
    }

    /**
     * @see com.zalsabex.features.ContactManager
     */
    final ContactManager owner;

    ContactEventListener(ContactManager owner)
    {
        this.owner = owner;
    }
}
