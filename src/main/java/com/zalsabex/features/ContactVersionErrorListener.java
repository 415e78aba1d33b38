/*
 * Handler that ContactSendingQueue registers on the chat session event dispatcher. On return code
 * 11, which it logs as a contact list version error, it resets the stored contact version to 0,
 * clears and restarts the queue, and re-enqueues every stored contact.
 */
package com.zalsabex.features;

import com.veltenex.event.ActionHandler;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.Logger;

/**
 * @see com.zalsabex.features.ContactSendingQueue
 */
final class ContactVersionErrorListener implements ActionHandler
{

    @Override
    public final void fire(Object data)
    {
        // The event data must be an Integer; any other type makes this cast throw
        // ClassCastException.
        int returnCode = (Integer) data;
        if (returnCode == 11)
        {
            Logger.debug("BBContactSendingQueue : contact list version error");
            UserDatabaseManager.getInstance().saveVersion(3, 0);

            //clear the sending queue
            owner.m_sendingList.clear();
            //restart queue
            owner.restart();

            // State-"0" contacts are queued with state "0", which the queue sends as additions, so
            // the full list is uploaded again against version 0; stored pending removals and
            // additions follow.
            owner.enqueueContacts(UserDatabaseManager.getFlakeManager().findContactsByState("0", 0), "0", "mobile");
            owner.enqueueContacts(UserDatabaseManager.getFlakeManager().findContactsByState("0", 1), "0", "facebook");

            owner.enqueueStoredContacts();

        }
    }

    /**
     * @see com.zalsabex.features.ContactSendingQueue
     */
    final ContactSendingQueue owner;

    ContactVersionErrorListener(ContactSendingQueue owner)
    {
        this.owner = owner;
    }
}
