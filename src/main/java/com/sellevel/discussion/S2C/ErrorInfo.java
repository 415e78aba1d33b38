/*
 * Immutable Wire message that pairs an optional int32 ErrorCode with an opaque Data byte payload.
 * Either field may be null when the builder left it unset.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends Message {
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  ErrorInfo(ErrorInfo$Builder builder) {
    super(builder);
    this.ErrorCode = builder.ErrorCode;
    this.Data = builder.Data;
  }

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString Data;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof ErrorInfo)) return false;
    ErrorInfo o = (ErrorInfo) obj;
    return equals(ErrorCode, o.ErrorCode)
        && equals(Data, o.Data);
  }

  @Override
  public final int hashCode() {
    // Worked example: ErrorCode 5 with Data null gives 5, then 5 * 37 + 0 = 185, which is cached
    // for later calls.
    int result = hashCode;
    if (result == 0) {
      result = ErrorCode != null ? ErrorCode.hashCode() : 0;
      result = result * 37 + (Data != null ? Data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
