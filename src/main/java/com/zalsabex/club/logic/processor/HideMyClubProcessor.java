package com.zalsabex.club.logic.processor;

import com.zalsabex.club.protocol.HideClub;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

/**
 * The answer to hiding or showing the user's clubs (162/48): "HIDE_MY_CLUB" is posted with the
 * server's result, 0 for success.
 */
public final class HideMyClubProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 48;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        HideClub message = AccountParser.wire.parseFrom(pb, off, len, HideClub.class);
        EventBus2.post("HIDE_MY_CLUB", new Event2(message.result != null ? message.result : 0), EventBusType.NETWORK_BUS);
    }
}
