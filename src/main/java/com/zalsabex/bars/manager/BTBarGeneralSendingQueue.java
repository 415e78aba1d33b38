package com.zalsabex.bars.manager;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.discussion2.TcpClientManager;

/**
 * Sends the forum requests. Each one stays in flight until the processor of its answer acks it;
 * one never acked times out in the dispatcher, under its request id.
 */
public final class BTBarGeneralSendingQueue {

    private static final BTBarGeneralSendingQueue sInstance = new BTBarGeneralSendingQueue();

    public static BTBarGeneralSendingQueue getInstance() {
        return sInstance;
    }

    public boolean send(TCPBarNewNetworkRequest request) {
        return TcpClientManager.getInstance().sendHeaderedRequest(request.getPacket(), request,
                request.getId().toDecimalString()) >= 0;
    }

    public void ack(long requestId) {
        NetworkDispatcher.getInstance().cancelTimeout(String.valueOf(requestId));
    }
}
