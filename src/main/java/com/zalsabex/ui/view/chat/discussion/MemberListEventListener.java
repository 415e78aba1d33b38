/*
 * Reacts to chat session callbacks that carry a Pair of request id and list. Only the answer to
 * the popup's latest location request is handled: the current member ids are copied and both are
 * handed to MemberRemovalTask on the background executor.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import com.veltenex.event.ActionHandler;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.HashSet;
import java.util.List;

final class MemberListEventListener implements ActionHandler {

    final OnlineMembersPopup owner;

    MemberListEventListener(OnlineMembersPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object arg) {
        if (arg instanceof Pair) {
            try {
                final Pair requestPair = (Pair) arg;
                // Answers to older requests are skipped; a payload of the wrong types is logged
                // instead of thrown.
                if (((RequestId) requestPair.first).equals(owner.memberListRequest)) {
                    final List newLocations = (List) requestPair.second;
                    // A copy, so the background task can remove ids from its own set while the
                    // popup's memberIds may be replaced by a load.
                    HashSet memberIdSet = new HashSet(owner.memberIds);
                    BackgroundExecutor.getInstance().post(new MemberRemovalTask(this, newLocations, memberIdSet));
                }
            } catch (ClassCastException e) {
                Logger.log(e);
            }
        }
    }
}
