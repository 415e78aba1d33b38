/*
 * Command 65 handler for contact-update replies. It compares the reply's version with the one
 * stored under key 3, saves it when it is not older, and always acks the request in
 * ContactSendingQueue. An older reply only posts ContactUpdateReceivedTask to the main loop.
 * Otherwise ContactUpdateApplyTask applies the reply on the background executor.
 */
package com.zalsabex.accountbind;

import AccountBinding.ContactUpdateResponse;

import com.zalsabex.features.ContactSendingQueue;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.AccountParser;
import com.veltenex.util.Logger;

public final class ContactUpdateResponseHandler extends AbstractPacketHandler
{
    @Override
    protected final void handlePacket(byte[] decodedMsgData, int sessionid)
    {
        Logger.debug("receive contact update response");
        ContactUpdateResponse result = AccountParser.<ContactUpdateResponse> parseFrom(decodedMsgData, 0, sessionid, ContactUpdateResponse.class);
        int version = 0;
        // A missing version takes ContactUpdateResponse.DEFAULT_VERSION rather than 0.
        if (result.version != null)
        {
            version = result.version;
        } else
        {
            version = ContactUpdateResponse.DEFAULT_VERSION;
        }
        Logger.debug("receive contact version %d", version);
        Logger.debug("ContactUpdateResult:%s", result);

        int oldVersion = UserDatabaseManager.getInstance().getVersion(3);
        Logger.debug("ContactUpdateResult: old version %d new version %d", oldVersion, version);

        RequestId requestId = new RequestId(result.request_id.toByteArray());
        Logger.debug("showing msg id:" + requestId.getValue());
        // The check is not-older. With old 5 and new 7, 7 is saved and applied; with equal
        // versions, the update is saved and applied again; with old 7 and new 5, nothing is saved.
        if (oldVersion <= version)
        {
            UserDatabaseManager.getInstance().saveVersion(3, version);
        }
        requestId = new RequestId(result.request_id.toByteArray());
        // The ack happens whatever the version outcome, so the queue's request is settled in both
        // branches.
        ContactSendingQueue.getInstance().ackRequest(requestId.getValue());
        if (oldVersion > version)
        {
            //send UI a version update complete
            MainLoop.getInstance().post(new ContactUpdateReceivedTask(this));
        }
        else
        {
            // The already-resolved version is handed over, so the task tags states with the same
            // number that was saved.
            BackgroundExecutor.getInstance().post(new ContactUpdateApplyTask(this, result, version));
        }
    }

    @Override
    protected final void onFailure(String request_id)
    {
        Logger.info("contact update failed request_id = %s", request_id);

    }



    @Override
    public final int getCommand()
    {
        return 65;
    }

    @Override
    public final int getErrorCommand()
    {
        return 65;
    }


}
