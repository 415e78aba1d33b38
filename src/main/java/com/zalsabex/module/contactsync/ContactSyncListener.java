package com.zalsabex.module.contactsync;

import com.veltenex.discussion2.SubCommandProcessor;

/**
 * The contact-sync channel of the chat connection, registered by BTApplication: the first body
 * byte names the sub processor. The files hold no sub processor nor channel number for it, so
 * it takes a channel the other listeners leave free and routes nothing yet.
 */
public final class ContactSyncListener extends SubCommandProcessor {

    public static final int CHANNEL = 165;

    @Override
    public final int getCommand() {
        return CHANNEL;
    }
}
