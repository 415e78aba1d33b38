/*
 * Base class for reply events. Every constructor leads to the RequestId, error code and object
 * form, which passes the id and code to AckEvent and stores the object in its data field.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.squareup.wire.ByteString;

public class NetworkEvent extends AckEvent
{
    public NetworkEvent(RequestId requestId)
    {
        this(requestId, 0, null);
    }
    
    public NetworkEvent(RequestId requestId, Object obj)
    {
        this(requestId, 0, obj);
    }
    
    public NetworkEvent(ByteString requestId)
    {
        this(requestId, null);
    }
    
    public NetworkEvent(ByteString requestId, Object obj)
    {
        // A ByteString id is wrapped in a new RequestId, and the forms without an error code pass
        // 0.
        this(new RequestId(requestId), 0, obj);
    }
    
    public NetworkEvent(ByteString requestId, int error, Object obj)
    {
        this(new RequestId(requestId), error, obj);
    }
    
    public NetworkEvent(RequestId requestId, int errorCode, Object obj)
    {
        super(requestId, errorCode);
        this.data = obj;
    }
    
    public RequestId getRequestId()
    {
        return mRequestId;
    }
    
    /**
     * Reads AckEvent's mResultCode field.
     */
    public int getErrorCode()
    {
        return mResultCode;
    }
}
