/*
 * Builds an ErrorInfo from an optional ErrorCode and Data payload, set through chaining setters or
 * copied from an existing message, and build() performs no required-field check.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Builder;

public final class ErrorInfo$Builder extends Builder<ErrorInfo> {

  public Integer ErrorCode;

  public ByteString Data;

  public ErrorInfo$Builder() {
  }

  public ErrorInfo$Builder(ErrorInfo message) {
    super(message);
    if (message == null) return;
    this.ErrorCode = message.ErrorCode;
    this.Data = message.Data;
  }

  public final ErrorInfo$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ErrorInfo$Builder Data(ByteString Data) {
    this.Data = Data;
    return this;
  }

  @Override
  public final ErrorInfo build() {
    return new ErrorInfo(this);
  }
}
