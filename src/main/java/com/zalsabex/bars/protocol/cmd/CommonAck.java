package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * The answer to a request that returns nothing else; error 0 is success.
 */
public final class CommonAck extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error;

  CommonAck(CommonAck$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.error = builder.error;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CommonAck)) {
      return false;
    }
    CommonAck o = (CommonAck) other;
    return equals(requestid, o.requestid)
        && equals(error, o.error);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (error != null ? error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
