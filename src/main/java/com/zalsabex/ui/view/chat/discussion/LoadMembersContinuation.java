/*
 * Background step of the popup's member load. It reads the member ids from the host and builds the
 * sorted entries. On a refresh it also sends location and user info requests. It passes the ids
 * and entries on as a Pair.
 */
package com.zalsabex.ui.view.chat.discussion;

import bolts.Continuation;
import bolts.Task;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class LoadMembersContinuation implements Continuation {
    final OnlineMembersPopup owner;
    final OnlineMembersHost host;
    final boolean refresh;

    LoadMembersContinuation(OnlineMembersPopup owner, OnlineMembersHost host, boolean refresh) {
        this.owner = owner;
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public final Object then(Task task) {
        List memberIds = host.getMemberList();

        // A null list from the host is treated as empty, so the requests and the result below get
        // a list.
        if (memberIds == null) {
            memberIds = new ArrayList(0);
        }

        ArrayList memberEntries = owner.buildMemberEntries(memberIds);

        if (refresh) {
            owner.requestLocations(memberIds);
            owner.requestUserInfos(memberIds);
        }

        return new Pair(memberIds, memberEntries);
    }
}
