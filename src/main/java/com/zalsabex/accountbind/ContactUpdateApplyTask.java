/*
 * Runs on the background executor after ContactUpdateResponseHandler has accepted a contact
 * version. It records buddy requests as recommendations and sets contact states tagged with that
 * version: added and existing buddies get 1, and requests get 3. It then saves existing buddies
 * and requests, syncs existing buddy names, and finally posts ContactUpdateReceivedAfterSyncTask
 * to the main loop.
 */
package com.zalsabex.accountbind;

import AccountBinding.Buddy;
import AccountBinding.ContactUpdateResponse;

import com.veltenex.loop.MainLoop;
import com.veltenex.session.BuddyManager;
import com.veltenex.p.buddy.BuddyAccountHelper;

import java.util.ArrayList;

final           class ContactUpdateApplyTask implements Runnable
{
    final ContactUpdateResponseHandler owner;
    final ContactUpdateResponse response;
    final int version;

    ContactUpdateApplyTask(ContactUpdateResponseHandler owner, ContactUpdateResponse response, int version)
    {
        this.owner = owner;
        this.response = response;
        this.version = version;
    }

    @Override
    public final void run()
    {
        // Copying into a new list gives addBuddyRecommendations a non-null list even when
        // buddy_requests is null.
        ArrayList<Buddy> friendRequest = new ArrayList<Buddy>();
        if (response.buddy_requests != null)
        {
            friendRequest.addAll(response.buddy_requests);
        }

        BuddyManager.getInstance().addBuddyRecommendations(friendRequest);
        // The response lists are passed as received here and below, so any of them may be null.
        BuddyManager.getInstance().updateContactState(response.added_buddies, 1, version);
        BuddyManager.getInstance().updateContactState(response.buddy_requests, 3, version);
        BuddyManager.getInstance().updateContactState(response.existing_buddies, 1, version);


        // Save friends and friendRequest
        BuddyAccountHelper.getInstance().saveBuddies(response.existing_buddies, null);
        BuddyManager.getInstance().syncBuddyNames(response.existing_buddies);


        BuddyAccountHelper.getInstance().saveBuddies(response.buddy_requests, null);

        // Posted last, so the UI event fires only after every state update and save above has run.
        MainLoop.getInstance().post(new ContactUpdateReceivedAfterSyncTask(this));
    }
}
