package com.zalsabex.bars.network;

import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.veltenex.discussion2.BaseRequest;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.model.RequestId;
import com.squareup.wire.Message;

import java.util.HashMap;

/**
 * A forum request over the chat connection. The frame is channel command 163 with the request
 * command as its first body byte, then the Wire message, which carries this request's id. The
 * request is also the packet its timeout is registered with: a request left unanswered hands the
 * message it sent to the processor of its response command.
 */
public abstract class TCPBarNewNetworkRequest extends BaseRequest {

    public static final int CHANNEL = 163;

    /**
     * What a request keeps for the processor of its answer, under its request id.
     */
    private static final HashMap<RequestId, Object> sContexts = new HashMap<RequestId, Object>();

    protected final RequestId mRequestId = new RequestId();

    private byte[] mBody = new byte[0];

    protected TCPBarNewNetworkRequest() {
        super(CHANNEL);
    }

    public RequestId getId() {
        return mRequestId;
    }

    protected abstract Message getMessage();

    protected abstract int getRequestCommand();

    protected abstract int getResponseCommand();

    protected void preStartRequest() {
    }

    public final boolean start() {
        preStartRequest();
        mBody = getMessage().toByteArray();
        return BTBarGeneralSendingQueue.getInstance().send(this);
    }

    public final ChannelPacket getPacket() {
        return new ChannelPacket(CHANNEL, getRequestCommand(), mBody);
    }

    @Override
    public final byte[] getData() {
        byte[] data = new byte[mBody.length + 1];
        data[0] = (byte) getResponseCommand();
        System.arraycopy(mBody, 0, data, 1, mBody.length);
        return data;
    }

    public static void putContext(RequestId requestId, Object context) {
        synchronized (sContexts) {
            sContexts.put(requestId, context);
        }
    }

    public static Object removeContext(RequestId requestId) {
        synchronized (sContexts) {
            return sContexts.remove(requestId);
        }
    }
}
