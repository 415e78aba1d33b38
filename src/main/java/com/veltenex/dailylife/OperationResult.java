package com.veltenex.dailylife;

import com.veltenex.model.RequestId;

/**
 * The server's answer to a circle operation ("on_operation_success" / "on_operation_error"):
 * the request it answers and its result code, 0 on success.
 */
public final class OperationResult {
    private final RequestId requestId;
    private final int resultCode;

    public OperationResult(RequestId requestId, int resultCode) {
        this.requestId = requestId;
        this.resultCode = resultCode;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    public int getResultCode() {
        return resultCode;
    }
}
