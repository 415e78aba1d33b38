/*
 * Parses the reply, replaces the cached blacklist and tells listeners through an AckEvent. Success
 * posts code 0 and failure posts -1. A pending request is cleared from NetworkDispatcher only when
 * the server echoed its id.
 */
package com.zalsabex.accountbind;

import Auth.Buddy.S2C.BlackListResponse;

import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.AccountParser;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.Logger;
import com.renvemex.network.dispatch.NetworkDispatcher;

/**
 * Handles command 70 replies by replacing the cached blacklist and posting an ack on
 * "account_bind_blacklist_arrival" on the network bus.
 */
public final class BlackListResponseHandler extends AbstractPacketHandler
{
    @Override
    protected final void handlePacket(byte[] decodedMsgData, int sessionid)
    {
        BlackListResponse result = AccountParser.<BlackListResponse> parseFrom(decodedMsgData, 0, sessionid, BlackListResponse.class);
        if (result.UserId != null)
        {
            Logger.verbose("BlackList Result: %s", result.UserId);
        }

        // A fresh RequestId is the fallback, so the ack always carries a non-null id.
        RequestId requestId = null;
        if (result.RequestId != null)
        {
            requestId = new RequestId(result.RequestId.toByteArray());
        } else
        {
            requestId = new RequestId();
        }

        // This checks the raw field rather than requestId, so the fallback id is never used to
        // remove a request; removal is keyed by the id's decimal string.
        if(result.RequestId != null){
            String msgId = requestId.toDecimalString();
            NetworkDispatcher.getInstance().removeRequest(msgId);
        }

        // UserId is passed as received and may be null; the null check above only guards the log
        // line.
        BuddyCache.getInstance().setBlacklist(result.UserId);
        AckEvent ack = new AckEvent(requestId, 0);
        EventBus2.post("account_bind_blacklist_arrival", ack, EventBusType.NETWORK_BUS);

    }

    @Override
    protected final void onFailure(String msgId)
    {
        Logger.info("BlackList Result get failed request_id = %s", msgId);
        // On failure the ack is built from the string id with code -1, on the same topic used for
        // success.
        AckEvent ack = new AckEvent(msgId, -1);
        EventBus2.post("account_bind_blacklist_arrival", ack, EventBusType.NETWORK_BUS);
    }

    @Override
    public final int getErrorCommand()
    {
        return 70;
    }

    @Override
    public final int getCommand()
    {
        return 70;
    }
}
