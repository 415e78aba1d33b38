package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.BuddySimpleInfoList;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.bridge.DeleteResult;
import com.veltenex.session.core.BuddyChangeEvent;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Buddies removed (command 103): the answer to ProtocolRequests.deleteBuddy, and what the removed
 * buddy receives.
 */
public final class SignatureDeleteProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 103;
    }

    @Override
    public final int getErrorCommand() {
        return 103;
    }

    @Override
    protected final void handlePacket(byte[] data, int length) {
        BuddySimpleInfoList list = AccountParser.wire.parseFrom(data, 0, length, BuddySimpleInfoList.class);
        if (list.Buddies == null) {
            return;
        }
        List<Integer> userIds = new ArrayList<Integer>();
        for (BuddySimpleInfoList.BuddySimpleInfo buddy : list.Buddies) {
            userIds.add(buddy.UserId);
        }
        removeBuddies(userIds);
        EventBus2.post("buddy_delete_result", new Event2(new DeleteResult(DeleteResult.RESULT_DELETED, userIds)), EventBusType.NETWORK_BUS);
    }

    static void removeBuddies(List<Integer> userIds) {
        BuddyCache.getInstance().removeBuddies(userIds);
        BuddyManager.getInstance().removeBuddies(userIds);
        for (Integer userId : userIds) {
            EventBus2.post("buddy_list_change", new Event2(new BuddyChangeEvent(BuddyChangeEvent.CHANGE_REMOVED, userId)),
                    EventBusType.NETWORK_BUS);
        }
    }

    @Override
    protected final void onFailure(String requestId) {
        Logger.error("delete buddy failed request_id = %s", requestId);
    }
}
