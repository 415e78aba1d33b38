/*
 * Handles sub-command 3: decodes a DiscussionMemberList, logs it and hands it to a
 * DiscussionMemberListTask on the BackgroundExecutor, so the member update runs outside the packet
 * handler.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.util.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.chat.AccountParser;
import com.sellevel.discussion.S2C.DiscussionMemberList;

public final class DiscussionMemberListProcessor extends
        BaseDiscussionProcessor {

    @Override
    public final int getCommand() {
        return 3;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handlePacket(byte[] pb, int off, int len) {
        final DiscussionMemberList msg = AccountParser.wire.parseFrom(pb, off, len, DiscussionMemberList.class);
        Logger.debug("BBDiscussionMemberListProcessor msg:%s", msg);
        BackgroundExecutor.getInstance().post(new DiscussionMemberListTask(this, msg));

    }

}
