/*
 * Base for the discussion sub-command handlers: process passes the payload slice to handlePacket
 * and logs any exception instead of letting it reach the caller.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.util.Logger;
import com.veltenex.processor.SubCommandHandler;

public abstract class BaseDiscussionProcessor implements SubCommandHandler {

    @Override
    public void process(byte[] payload, int offset, int length) {
        try {
            this.handlePacket(payload, offset, length);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public abstract void handlePacket(byte[] pb, int off, int len);
}
