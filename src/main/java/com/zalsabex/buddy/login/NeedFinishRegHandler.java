/*
 * Handles command 4, a NeedFinishReg message that carries a user id. The id is stored in
 * AppConfig.counter, a CreatedAccount tracking event is sent through AppsFlyer, and
 * on_need_finish_reg is posted with the id as its event data.
 */
package com.zalsabex.buddy.login;

import Auth.S2C.NeedFinishReg;

import com.appsflyer.AppsFlyerLib;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.ProtocolParser;
import com.veltenex.util.Logger;

public final class NeedFinishRegHandler extends AbstractPacketHandler
{
    public NeedFinishRegHandler(){super();}

    @Override
    protected final void handlePacket(final byte[] data, final int length)
    {
        NeedFinishReg need = ProtocolParser.parseFrom(data, 0, length, NeedFinishReg.class);

        Logger.info("BBNeedFinishRegProcessor:uid %d", need.UserId);
        int userId = need.UserId;
        AppConfig.counter = need.UserId;
        
        // The tracking event is sent, with an empty value, each time this packet arrives and
        // before the bus event is posted.
        AppsFlyerLib.sendTrackingWithEvent(AppContext.getApplication().getApplicationContext(), "CreatedAccount", "");

        Event2 e = new Event2();
        e.data = userId;

        EventBus2.getInstance().post("on_need_finish_reg", e);
    }

    @Override
    public final int getCommand()
    {
        return 4;
    }

    @Override
    public final int getErrorCommand()
    {
        return 4;
    }

    @Override
    protected final void onFailure(String requestId)
    {
        // Failure only logs the request id; no event is posted.
        Logger.info("finish reg processor failed request_id = %s", requestId);
    }
}
