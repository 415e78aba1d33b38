/*
 * Command 67 handler for unbind replies. It posts an "account_bind_result" event with
 * BindAction.UNBIND and an empty provider through EventBus2.getInstance(), with no bus type given.
 * When the request id's value is 65538, it first clears the "facebook" binding and logs out of
 * FacebookManager.
 */
package com.zalsabex.accountbind;

import AccountBinding.UnBindResponse;

import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.event.EventBus2;
import com.veltenex.event.bus.data.AccountBindEvent;
import com.veltenex.event.bus.data.BindAction;
import com.veltenex.model.RequestId;
import com.veltenex.packet.PacketHandlerBase;
import com.veltenex.chat.AccountParser;
import com.veltenex.util.Logger;

public final class UnBindResponseHandler extends PacketHandlerBase
{
    @Override
    public final void handlePacket(byte[] decodedMsgData, int offset, int sessionid)
    {
        Logger.debug("receive account unbind response");
        UnBindResponse result = AccountParser.<UnBindResponse> parseFrom(decodedMsgData, 0, sessionid, UnBindResponse.class);
        RequestId requestId = new RequestId(result.request_id.toByteArray());
        AccountBindEvent resultData = new AccountBindEvent(requestId, 0, BindAction.UNBIND, "");
        AccountBindingManager manager = AccountBindingManager.getInstance();

        // Only this one id value triggers the local cleanup; any other unbind reply just posts the
        // event.
        if (requestId.getValue() == 65538L)
        {
            manager._unset("facebook");
            FacebookManager.getInstance().logout();
        }

        // Posted after the cleanup, so listeners run once the "facebook" binding is gone.
        EventBus2.getInstance().post("account_bind_result", resultData);
    }

    @Override
    public final int getCommand()
    {
        return 67;
    }
}
