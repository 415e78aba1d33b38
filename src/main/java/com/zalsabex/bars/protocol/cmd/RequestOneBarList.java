package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Asks for the bars of one user.
 */
public final class RequestOneBarList extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer userid;

  RequestOneBarList(RequestOneBarList$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.userid = builder.userid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestOneBarList)) {
      return false;
    }
    RequestOneBarList o = (RequestOneBarList) other;
    return equals(requestid, o.requestid)
        && equals(userid, o.userid);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
