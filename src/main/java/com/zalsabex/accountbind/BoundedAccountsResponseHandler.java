/*
 * Command 66 handler. It parses the bound-accounts reply on the calling thread and hands it to
 * BoundAccountsSyncTask on the background executor. Failures are ignored and the error command is
 * 0.
 */
package com.zalsabex.accountbind;

import AccountBinding.BoundedAccountsResponse;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.AccountParser;

public final class BoundedAccountsResponseHandler extends AbstractPacketHandler
{
    @Override
    public final int getCommand()
    {
        return 66;
    }

    @Override
    protected final void onFailure(String request_id)
    {
        // ignore
    }

    @Override
    public final int getErrorCommand()
    {
        return 0;
    }

    @Override
    protected final void handlePacket(byte[] decodedMsgData, int sessionid)
    {
        BoundedAccountsResponse result = AccountParser.<BoundedAccountsResponse> parseFrom(decodedMsgData, 0, sessionid, BoundedAccountsResponse.class);
        // Only the parse happens here; all reads and writes to the store happen in the posted
        // task.
        BackgroundExecutor.getInstance().post(new BoundAccountsSyncTask(this, result));
    }
}
