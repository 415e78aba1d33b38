package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The stats of the users asked for.
 */
public final class ResponseUserStats extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
  public static final List<UserStats> DEFAULT_USERS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<UserStats> users;

  ResponseUserStats(ResponseUserStats$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.error = builder.error;
    this.users = immutableCopyOf(builder.users);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseUserStats)) {
      return false;
    }
    ResponseUserStats o = (ResponseUserStats) other;
    return equals(requestid, o.requestid)
        && equals(error, o.error)
        && equals(users, o.users);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (users != null ? users.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
