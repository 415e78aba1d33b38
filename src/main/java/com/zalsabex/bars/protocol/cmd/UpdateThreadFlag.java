package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sets a thread's flag bits.
 */
public final class UpdateThreadFlag extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Integer DEFAULT_FLAG = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer flag;

  UpdateThreadFlag(UpdateThreadFlag$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.flag = builder.flag;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UpdateThreadFlag)) {
      return false;
    }
    UpdateThreadFlag o = (UpdateThreadFlag) other;
    return equals(requestid, o.requestid)
        && equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(flag, o.flag);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (barid != null ? barid.hashCode() : 0);
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (flag != null ? flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
