package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The members asked for, or the member changed by the request.
 */
public final class ResponseMemberInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
  public static final List<MemberInfo> DEFAULT_MEMBERS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<MemberInfo> members;

  ResponseMemberInfo(ResponseMemberInfo$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.error = builder.error;
    this.members = immutableCopyOf(builder.members);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseMemberInfo)) {
      return false;
    }
    ResponseMemberInfo o = (ResponseMemberInfo) other;
    return equals(requestid, o.requestid)
        && equals(error, o.error)
        && equals(members, o.members);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (members != null ? members.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
