/*
 * Handles sub-command 5, a new discussion arriving for the user. The discussion is reloaded first.
 * Its embedded info and member list are then each used only when present and tagged with the same
 * discussion id; otherwise the handler falls back to a pending callback or a fresh info request.
 * Every path ends with discussion_list_updated on the network bus.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.ui.types.DiscussionEvent;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.util.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionMemberList;
import com.sellevel.discussion.S2C.NewDiscussionArrival;

public final class NewDiscussionArrivalProcessor extends BaseDiscussionProcessor {

    @Override
    public final int getCommand() {
        return 5;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handlePacket(byte[] pb, int off, int len) {
        final NewDiscussionArrival info = AccountParser.wire.parseFrom(pb, off, len, NewDiscussionArrival.class);
        Logger.debug("NewDiscussionArrival:%s", info);

        final long did = info.DiscussionId;
        final DiscussionInfo infoInfo = info.DiscussionInfo;
        final DiscussionMemberList infoMemberInfo = info.MemberInfo;
        DiscussionCache.getInstance().reloadDiscussion(did);

        // Info for a different discussion id counts as missing; for example, did 42 with info for
        // 43 takes the else branch.
        if (infoInfo != null && did == infoInfo.DiscussionId) {
            DiscussionCache.getInstance().applyDiscussionInfo(infoInfo);
            DiscussionManager.getInstance().requestMyOption(did);
            EventBus2.getInstance().post("discussion_info_updated",new DiscussionEvent(info.DiscussionId));
        } else {
            // Without usable info, a pending entry with a null callback is registered for this
            // discussion.
            DiscussionCache.getInstance().addPendingCallback(did, null);
        }

        // Members are applied on the BackgroundExecutor only when the embedded list matches this
        // discussion; otherwise requestDiscussionInfo is called for it.
        if (infoMemberInfo != null && did == infoMemberInfo.DiscussionId) {
            BackgroundExecutor.getInstance().post(new NewDiscussionArrivalTask(this, infoMemberInfo, did));
        } else {
            DiscussionManager.getInstance().requestDiscussionInfo(did, 0);
        }

        EventBus2.post("discussion_list_updated", new DiscussionEvent(did), EventBusType.NETWORK_BUS);
    }

}
