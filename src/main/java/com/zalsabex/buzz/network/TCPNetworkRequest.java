/*
 * Base for requests sent over the network API. start asks the subclass for a packet and, if one is
 * built, sends its serialized bytes and returns whether sending succeeded.
 */
package com.zalsabex.buzz.network;

import com.zalsabex.buzz.beetalkapi.ApiManager;
import com.zalsabex.buzz.beetalkapi.INetworkAPI;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.model.RequestId;

public abstract class TCPNetworkRequest {

    /**
     * Fetched when the request object is created, not when it is started.
     */
    private INetworkAPI mNetwork = ApiManager.getInstance().getNetworkAPI();
    private final RequestId mRequestId;


    protected TCPNetworkRequest() {
        mRequestId = new RequestId();
    }

    /**
     * The tag is not stored, so this behaves like the no-argument constructor.
     */
    protected TCPNetworkRequest(String tag) {
        mRequestId = new RequestId();
    }

    protected TCPNetworkRequest(String tag, RequestId id) { mRequestId = id; }



    public final boolean start() {
        return this.startRequest();
    }

    private boolean startRequest(){
        ChannelPacket packet = getNetworkPacket();
        if ( packet != null ){
            return mNetwork.sendRawData(packet.serialize());
        }
        return false;
    }

    protected abstract ChannelPacket getNetworkPacket();

    public RequestId getId() { return this.mRequestId;}
}
