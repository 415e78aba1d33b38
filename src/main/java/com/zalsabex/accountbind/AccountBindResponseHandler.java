/*
 * Handles command 64 account-bind replies. It parses a BindResponse, marks the stored binding for
 * the reply's provider as bound (status 1) and saves it, then posts an "account_bind_result" event
 * with BindAction.BIND on the network bus. A provider with no stored binding is still logged as a
 * success and still announced, but nothing is saved for it. Failures are only logged.
 */
package com.zalsabex.accountbind;

import AccountBinding.BindResponse;
import AccountBinding.BoundAccount;

import com.zalsabex.features.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.data.AccountBindEvent;
import com.veltenex.event.bus.data.BindAction;
import com.veltenex.model.RequestId;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.AccountParser;
import com.veltenex.util.Logger;

public final class AccountBindResponseHandler extends AbstractPacketHandler
{
    @Override
    protected final void handlePacket(byte[] decodedMsgData, int sessionid)
    {
        Logger.debug("receive account bind response");
        // Parsing starts at offset 0 of the decoded payload.
        BindResponse result = AccountParser.<BindResponse> parseFrom(decodedMsgData, 0, sessionid, BindResponse.class);
        BoundAccount account = result.account;
        String provider = account.provider;
        BBMyAccountBindingInfo info = AccountBindingManager.getInstance().getBinding(provider);
        // Only an existing binding is updated here; a new one is never created for an unknown
        // provider.
        if (info != null)
        {
            info.setBindStatus(1);
            AccountBindingManager.getInstance().saveBinding(info);
        }
        Logger.info("account bind success %s %s", account.account, account.provider);

        // When the reply has no request_id, the posted event carries a null RequestId.
        RequestId requestId = null;
        if (result.request_id != null)
        {
            requestId = new RequestId(result.request_id.toByteArray());
        }

        // Result code 0 marks success, the same code the other handlers use in their success acks.
        AccountBindEvent resultData = new AccountBindEvent(requestId, 0, BindAction.BIND, provider);
        EventBus2.postToBus("account_bind_result", resultData, EventBusType.NETWORK_BUS);

    }

    @Override
    protected final void onFailure(String request_id)
    {
        Logger.info("account bind failed request_id = %s", request_id);
    }

    @Override
    public final int getErrorCommand()
    {
        // The same command number serves for both replies and errors.
        return 64;
    }

    @Override
    public final int getCommand()
    {
        return 64;
    }
}
