/*
 * Turns the inherited friend list into local contact records and splits them against stored
 * contacts into new, duplicate and changed groups. It saves those groups, posts a
 * "facebook_friend_get" event, and then queues the changed and new contacts for sending. Any
 * exception along the way is logged and the run simply ends, with no retry.
 */
package com.zalsabex.facebook2;

import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.d.friends.FriendListTask;
import com.zalsabex.features.ContactSendingQueue;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class ContactImportTask extends FriendListTask {
    @Override
    public final void run() {
        try {
            ArrayList<BBLocalContactInfo> l = new ArrayList<BBLocalContactInfo>();

            // One timestamp serves as the version of every record from this run and as the cutoff
            // passed to findOutdatedContacts.
            long now = TimeUtil.getCurrentTime();
            for (FacebookUser f : this.friends) {
                BBLocalContactInfo c = new BBLocalContactInfo();
                // The friend's id becomes the contact number, so later matching against stored
                // contacts works on ids, not names.
                c.setNumber(f.getId());
                c.setDisplayname(f.getName());
                c.setVersion(now);
                c.setState(0);
                // Every imported record gets state 0 and type 1; type 1 is also the second
                // argument given to findOutdatedContacts below.
                c.setType(1);
                l.add(c);

                Logger.debug("Importing Contacts: name " + f.getName()
                        + " with id : " + f.getId());
            }

            ArrayList<BBLocalContactInfo> dup = new ArrayList<BBLocalContactInfo>();
            ArrayList<BBLocalContactInfo> nl = new ArrayList<BBLocalContactInfo>();
            List<BBLocalContactInfo> changed = new ArrayList<BBLocalContactInfo>();

            // filterDuplicated fills the three empty lists passed in. For example, three friends
            // give three records, split among nl, dup and changed according to the stored contacts
            // returned for (now, 1).
            BBLocalContactInfo.filterDuplicated(l, UserDatabaseManager.getFlakeManager().findOutdatedContacts(now, 1), nl,
                    dup, changed);

            // dup is saved with no size check, while the state saves below run only for non-empty
            // lists.
            UserDatabaseManager.getFlakeManager().saveAllContacts(dup);

            UserDatabaseManager.getFlakeManager().saveAllContacts(nl);

            if (nl.size() != 0) {
                // New contacts get a state save with false and changed ones with true.
                UserDatabaseManager.getFlakeManager().saveContactsWithState(nl, false);
            }

            if (changed.size() != 0) {
                UserDatabaseManager.getFlakeManager().saveContactsWithState(changed, true);
            }

            // Finished Getting friends.
            EventBus2.getInstance().post("facebook_friend_get", new Event2());

            // Send change requests
            if(changed.size() != 0){
                // Changed contacts are queued with "1" and new ones with "2"; this runs after the
                // event is posted, which happens even when both lists are empty.
                ContactSendingQueue.getInstance().enqueueContacts(changed, "1", "facebook");
            }
            if (nl.size() != 0) {
                ContactSendingQueue.getInstance().enqueueContacts(nl, "2", "facebook");
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
