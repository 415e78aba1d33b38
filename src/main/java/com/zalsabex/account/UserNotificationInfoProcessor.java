/*
 * When a notification-info packet arrives, records the device's current default time-zone ID
 * through LocaleHelper.saveTimeZone; none of the packet's fields are read.
 */
package com.zalsabex.account;

import Auth.S2C.UserNotificationInfo;

import com.veltenex.chat.AccountParser;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.LocaleHelper;
import com.veltenex.util.Logger;

import java.util.TimeZone;

/**
 * <SENDER>: Server 
 * <RECEIVER>: My Client
 * Saves the device's default time zone when notification info arrives
 */
public final class UserNotificationInfoProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 6;
    }

    @Override
    protected final void handlePacket(final byte[] data, final int size) {
        final UserNotificationInfo result = AccountParser.wire.parseFrom(data, 0, size, UserNotificationInfo.class);
        if(result != null) {
            // The ID is read from TimeZone.getDefault() each time a packet arrives. It comes in
            // forms such as "America/New_York" or "GMT+08:00".
            LocaleHelper.saveTimeZone(TimeZone.getDefault().getID());
        }
    }

    @Override
    protected final void onFailure(final String requestId) {
        Logger.error("request user notification info failed request_id = %s", requestId);
    }
    @Override
    public final int getErrorCommand() {
        return 6;
    }
}
