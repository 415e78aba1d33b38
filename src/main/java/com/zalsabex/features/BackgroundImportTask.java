/*
 * Runnable posted by BackgroundEventListener that imports phone contacts and then uploads the
 * pending ones through the ContactManager reached via the listener's owner.
 */
package com.zalsabex.features;

/**
 * @see com.zalsabex.features.BackgroundEventListener
 */
final class BackgroundImportTask implements Runnable
{

    @Override
    public final void run()
    {
        // Order matters: importContacts fills the pending lists that uploadPendingContacts then
        // enqueues and clears.
        owner.owner.importContacts();
        owner.owner.uploadPendingContacts();
    }

    /**
     * @see com.zalsabex.features.BackgroundEventListener
     */
    final BackgroundEventListener owner;

    BackgroundImportTask(BackgroundEventListener owner)
    {
        this.owner = owner;
    }
}
