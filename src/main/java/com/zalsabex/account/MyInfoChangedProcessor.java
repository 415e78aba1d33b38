package com.zalsabex.account;

import Auth.Buddy.S2C.MyInfoChanged;

import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;

/**
 * Metadata: Command: 111
 * @USAGE: THE SERVER'S ANSWER TO A CHANGE OF THE USER'S OWN PROFILE (ChangeUserInfo)
 * <p/>
 * The profile as it now stands is stored, then "my_info_changed" is posted on the network bus (the
 * profile editor's) and on the default bus (the recent chats').
 */
public final class MyInfoChangedProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 111;
    }

    @Override
    public final int getErrorCommand() {
        return 111;
    }

    @Override
    protected final void handlePacket(final byte[] data, final int size) {
        final MyInfoChanged changed = AccountParser.wire.parseFrom(data, 0, size, MyInfoChanged.class);
        if (changed.Info != null) {
            MyInfoManager.getInstance().applyMyInfoChange(changed.Info);
        }
        EventBus2.post("my_info_changed", new Event2(changed.Info), EventBusType.NETWORK_BUS);
        EventBus2.getInstance().post("my_info_changed", new Event2(changed.Info));
    }

    @Override
    protected final void onFailure(final String requestId) {
        Logger.error("change my info failed request_id = %s", requestId);
    }
}
