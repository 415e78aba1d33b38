/*
 * Command 68 handler. It imports the reply's contact list into BuddyManager, tagged with its
 * version and provider, after dropping every contact whose userId appears in deleted_buddy. A null
 * or empty contact list imports nothing.
 */
package com.zalsabex.accountbind;

import AccountBinding.Buddy;
import AccountBinding.ContactListResponse;

import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.AccountParser;
import com.veltenex.session.BuddyManager;

import java.util.ArrayList;
import java.util.List;

public final class ContactListResponseHandler extends AbstractPacketHandler
{
    @Override
    public final int getCommand()
    {
        return 68;
    }

    @Override
    protected final void onFailure(String request_id)
    {
        // ignore
    }

    @Override
    public final int getErrorCommand()
    {
        return 0;
    }

    @Override
    protected final void handlePacket(byte[] decodedMsgData, int sessionid)
    {
        ContactListResponse result = AccountParser.<ContactListResponse> parseFrom(decodedMsgData, 0, sessionid, ContactListResponse.class);
        // The version falls back to 0 when the reply omits it.
        int version = 0;
        if (result.version != null)
        {
            version = result.version.intValue();
        }

        // This empty branch means a reply without contacts has no effect, not even on the version.
        if (result.contacts == null || result.contacts.isEmpty())
        {
        } else if (result.deleted_buddy == null || result.deleted_buddy.isEmpty())
        {
            // With no deletions, the contact list is passed on as is and no copy is made.
            BuddyManager.getInstance().importBuddies(result.contacts, version, result.provider);
        } else
        {
            List<Buddy> remains = new ArrayList<Buddy>();
            for (Buddy buddy : result.contacts)
            {
                // For example, contacts with userIds 1, 2 and 3 and deleted_buddy [2] import only
                // 1 and 3. The match relies on the list element's equals against userId.
                if (!result.deleted_buddy.contains(buddy.userId))
                {
                    remains.add(buddy);
                }
            }
            BuddyManager.getInstance().importBuddies(remains, version, result.provider);
        }
    }
}
