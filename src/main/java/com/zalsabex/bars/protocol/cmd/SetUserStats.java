package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Hides or shows the user's forum counts.
 */
public final class SetUserStats extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Boolean DEFAULT_ISDISABLE = Boolean.FALSE;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean isdisable;

  SetUserStats(SetUserStats$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.isdisable = builder.isdisable;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SetUserStats)) {
      return false;
    }
    SetUserStats o = (SetUserStats) other;
    return equals(requestid, o.requestid)
        && equals(isdisable, o.isdisable);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (isdisable != null ? isdisable.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
