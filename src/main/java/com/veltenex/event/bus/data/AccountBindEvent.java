package com.veltenex.event.bus.data;

import com.veltenex.event.Event2;
import com.veltenex.model.RequestId;

/**
 * The answer to binding an outside account (providerId, e.g. "facebook") to the user, or to
 * unbinding it; errorCode 0 is success.
 */
public final class AccountBindEvent extends Event2 {
    public final RequestId mRequestId;
    public final int errorCode;
    public final BindAction type;
    public final String providerId;

    public AccountBindEvent(RequestId requestId, int errorCode, BindAction type, String providerId) {
        this.mRequestId = requestId;
        this.errorCode = errorCode;
        this.type = type;
        this.providerId = providerId;
    }
}
