package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.processor.SubCommandHandler;
import com.veltenex.util.Logger;

/**
 * Handles the answers to one forum command, and the timeouts of the requests sent for it, which
 * hand back the message that was sent.
 */
public abstract class AbstractTCPProcessor implements SubCommandHandler, TimeoutListener {

    @Override
    public void process(byte[] data, int offset, int length) {
        // Exceptions thrown while parsing or handling are logged here and not rethrown.
        try {
            processLogic(data, offset, length);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public abstract void processLogic(byte[] buffer, int offset, int len);

    @Override
    public int getErrorCommand() {
        return getCommand();
    }

    @Override
    public void processTimeout(byte[] data, int length) {
        try {
            handleTimeout(data, length);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public void handleTimeout(byte[] buffer, int len) {
    }

    /**
     * The answer came: the request is no longer timed out.
     */
    protected void ack(long requestId) {
        BTBarGeneralSendingQueue.getInstance().ack(requestId);
    }

    protected void fireNetworkErrorEvent(String name, RequestId requestId) {
        EventBus2.post(name, new NetworkEvent(requestId, -1, null), EventBusType.NETWORK);
    }
}
