/*
 * SendingQueue subclass that uploads contact changes. It splits contact lists into batches of 250,
 * gives each batch an id from IdGenerator and sends it as a contact update command carrying the
 * stored contact version and the batch as added or removed contacts. When an ack arrives,
 * ackRequest updates the database for that batch. Once the sending list is empty, it records
 * last_upload and sets ContactManager's sync state to silence. The first getInstance call creates
 * the queue, re-enqueues stored pending contacts and registers for logout; the constructor
 * registers a version-error listener that is removed on app termination.
 */
package com.zalsabex.features;

import AccountBinding.Contact;
import AccountBinding.Contact$Builder;
import AccountBinding.ContactUpdateRequest$Builder;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.chat.IdGenerator;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.session.queue.SendingQueue;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class ContactSendingQueue extends SendingQueue implements LogoutListener
{

    private static ContactSendingQueue instance;
    /**
     * Receives return-code events from the chat session dispatcher and rebuilds the queue on a
     * contact version error.
     */
    private ActionHandler listener = new ContactVersionErrorListener(this);

    private ContactSendingQueue()
    {
        ChatSessionManager.getInstance().getEventDispatcher().addListener(listener);
        setLimitSendingTimes(true);
    }

    /**
     * The cue is the id pushed with the item in enqueueContacts. An unknown cue logs an error and
     * returns null. For state "1" the acked contacts are deleted from the database; for state "2"
     * they are set to state 0 and saved. Any other state, such as "0" from the version-error path,
     * is only taken off the queue.
     */
    public final ContactSendingItem ackRequest(long cue)
    {
        Logger.debug("BBContactSendingQueue: ack request: " + cue);
        ContactSendingItem item = (ContactSendingItem) super.ack(cue);

        if (item == null)
        {
            Logger.error("contact-sending-queue ack failed ");
            return null;
        } else
        {
            Logger.debug("contact-sending-queue ack ok");

            if (item.state.equals("1"))
            {
                UserDatabaseManager.getFlakeManager().deleteContacts(item.contacts);
            }

            if (item.state.equals("2"))
            {
                for (BBLocalContactInfo bbc : item.contacts)
                {
                    bbc.setState(0);
                }
                UserDatabaseManager.getFlakeManager().saveAllContacts(item.contacts);
            }

            // last_upload and the silence state are set only when the last outstanding item has
            // been acked.
            if (m_sendingList.isEmpty())
            {
                ContactManager.getInstance()._setInt("last_upload", TimeUtil.nowSeconds());
                ContactManager.getInstance().setSyncState(ContactSyncState.silence);
            }
            
        }

        return item;
    }

    @Override
    protected final int _SendingNow(long cue, Object data)
    {
        ContactSendingItem item = (ContactSendingItem) data;

        ContactUpdateRequest$Builder builder = ProtocolRequests.getInstance().newContactUpdateRequest(item.accountType);
        final int version = UserDatabaseManager.getInstance().getVersion(3);
      
        // A negative stored version is sent as 0.
        builder.old_version(version < 0 ? 0 : version);
        Logger.debug("upload contact version %d", builder.old_version);

        // The item's request id travels with the command so the reply can be matched to this
        // batch.
        builder.request_id(ByteString.of(item.request.toBytes()));

        // state "1" removes contacts, anything else adds them
        if (item.state.equals("1"))
        {
            List<Contact> removed_contacts = new ArrayList<Contact>();

            for (BBLocalContactInfo c : item.contacts)
            {
                Contact$Builder bd = new Contact$Builder();
                bd.account(c.getNumber());
                removed_contacts.add(bd.build());
            }

            builder.removed_contacts(removed_contacts);
        } else 
        {
            List<Contact> added_contacts = new ArrayList<Contact>();

            for (BBLocalContactInfo c : item.contacts)
            {
                Contact$Builder bd = new Contact$Builder();
                bd.account(c.getNumber());
                added_contacts.add(bd.build());
            }

            builder.added_contacts(added_contacts);
        }

        // The base queue receives 6000 when sendCommand returns true and 12000 when it returns
        // false.
        boolean sent = TcpClientManager.getInstance().sendCommand(65, builder.build());

        Logger.debug("BBContactSendingQueue sending out message, msgId: %d  + with retrieved value from msgID %d", cue, item.request.getValue());

        return sent ? 6 * 1000 : 12 * 1000;
    }

    private static final int limit = 250;

    public final void enqueueContacts(List<BBLocalContactInfo> contacts, String state, String accountType)
    {
        if (contacts == null || contacts.isEmpty())
        {
            return;
        }

        // Example: 600 contacts give ceil(600 / 250) = 3 batches: 0 to 250, 250 to 500 and 500 to
        // 600.
        int elementCount = (int) Math.ceil((double) contacts.size() / (double) limit);

        Logger.debug("register queue : %s with size: %d  elementCount: %d ", accountType, contacts.size(), elementCount);

        for (int i = 0; i < elementCount; i++)
        {
            List<BBLocalContactInfo> sub = null;
            if ((i + 1) * limit < contacts.size())
            {
                // subList returns views backed by the caller's list, so that list must not be
                // structurally changed while its batches are queued.
                sub = contacts.subList(i * limit, (i + 1) * limit);
            } else
            {
                sub = contacts.subList(i * limit, contacts.size());
            }

            long cue = IdGenerator.getInstance().nextId();
            ContactSendingItem item = new ContactSendingItem(sub, state, accountType, new RequestId(cue));
            push(cue, item);

        }

    }

    /**
     * Nothing is enqueued if the base sending list is null. Otherwise stored contacts in states
     * "1" and "2" are queued for both account types: 0 is sent as "mobile" and 1 as "facebook".
     */
    public final void enqueueStoredContacts()
    {
        if (null != m_sendingList)
        {
            enqueueContacts(UserDatabaseManager.getFlakeManager().findContactsByState("1", 0), "1", "mobile");
            enqueueContacts(UserDatabaseManager.getFlakeManager().findContactsByState("1", 1), "1", "facebook");
            enqueueContacts(UserDatabaseManager.getFlakeManager().findContactsByState("2", 0), "2", "mobile");
            enqueueContacts(UserDatabaseManager.getFlakeManager().findContactsByState("2", 1), "2", "facebook");
        }
    }

    /**
     * Lazily created without locking. Creation also enqueues stored pending contacts and registers
     * the queue for logout, so those steps happen once per instance.
     */
    public static ContactSendingQueue getInstance()
    {
        if (instance == null)
        {
            instance = new ContactSendingQueue();
            instance.enqueueStoredContacts();
            LogoutManager.getInstance().addListener(instance);
        }

        return instance;
    }

    @Override
    public void logout()
    {
        onAppTerminate();
        // The next getInstance call builds a new queue, which again enqueues the stored pending
        // contacts.
        instance = null;
    }

    @Override
    protected final void _onAppTerminate(long cue, Object data)
    {
        // Unregisters the version-error listener added in the constructor, so it stops receiving
        // dispatcher events.
        ChatSessionManager.getInstance().getEventDispatcher().removeListener(listener);
    }

    @Override
    protected final void _onItemSendingError(long cue, Object data)
    {
        Logger.debug("post item:%d error.", cue);
    }

    @Override
    public final Object ack(final long cue)
    {
        // Routing acks through ackRequest applies the database updates on every ack; ackRequest
        // calls super.ack, so this does not recurse.
        return ackRequest(cue);
    }
}
