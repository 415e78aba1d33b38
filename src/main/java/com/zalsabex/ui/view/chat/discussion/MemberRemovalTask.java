/*
 * Background step after a location answer. It removes every received id from the copied member
 * set, deletes the stored geo infos of the ids that are left, and then reloads the popup without
 * new requests.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.orm.main.UserDatabaseManager;

import java.util.HashSet;
import java.util.List;

final class MemberRemovalTask implements Runnable {
    final MemberListEventListener owner;
    final List memberIds;
    final HashSet remainingIds;

    MemberRemovalTask(MemberListEventListener owner, List memberIds,
                      HashSet remainingIds) {
        this.owner = owner;
        this.memberIds = memberIds;
        this.remainingIds = remainingIds;
    }

    @Override
    public final void run() {
        for (Integer memberId : (List<Integer>) memberIds) {
            remainingIds.remove(memberId);
        }
        // Example: members {1, 2, 3} and a received list [1, 3] leave {2}, so only member 2's geo
        // info is deleted.
        UserDatabaseManager.getInstance().dailyCircleVersionManager.deleteGeoInfos(remainingIds);
        owner.owner.loadMembers(false);
    }
}
