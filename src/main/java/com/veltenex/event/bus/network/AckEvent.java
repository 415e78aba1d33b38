package com.veltenex.event.bus.network;

import com.squareup.wire.ByteString;
import com.veltenex.event.Event2;
import com.veltenex.model.RequestId;

/**
 * The answer to a request: its id and a result code, 0 on success and -1 when it timed out.
 */
public class AckEvent extends Event2 {
    public final RequestId mRequestId;
    public final int mResultCode;

    public AckEvent(RequestId requestId, int resultCode) {
        this.mRequestId = requestId;
        this.mResultCode = resultCode;
    }

    public AckEvent(ByteString requestId, int resultCode) {
        this(new RequestId(requestId), resultCode);
    }

    public AckEvent(String requestId, int resultCode) {
        this(new RequestId(requestId), resultCode);
    }

    public AckEvent(long requestId, int resultCode) {
        this(new RequestId(requestId), resultCode);
    }

    public boolean isSuccess() {
        return mResultCode == 0;
    }

    public boolean isTimeOut() {
        return mResultCode == -1;
    }

}
