/*
 * Lifecycle listener for a ContactManager. When the app enters the background while the owner's
 * importing flag is set, it posts a BackgroundImportTask to the background executor; entering the
 * foreground does nothing.
 */
package com.zalsabex.features;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.LifecycleListener;
import com.veltenex.util.Logger;

/**
 * @see com.zalsabex.features.ContactManager
 */
final class BackgroundEventListener implements LifecycleListener
{
    @Override
    public final void onEnterForeground()
    {
    }

    @Override
    public final void onEnterBackground()
    {
        Logger.debug("BBContactManager on enter background");
        // importing is set to true by ContactManager.syncContacts on a manual sync when a contact
        // version already exists, so only that path leads to a background import here.
        if (true == owner.importing)
        {
            BackgroundExecutor.getInstance().post(new BackgroundImportTask(this));
        }
    }

    /**
     * @see com.zalsabex.features.ContactManager
     */
    final ContactManager owner;

    BackgroundEventListener(final ContactManager owner)
    {
        this.owner = owner;
        
        
    }
}
