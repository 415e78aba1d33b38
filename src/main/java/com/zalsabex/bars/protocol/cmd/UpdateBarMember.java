package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Changes a user's membership of a bar: status 0 joins, 1 leaves, 2 kicks until recoverytime.
 */
public final class UpdateBarMember extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Integer DEFAULT_RECOVERYTIME = Integer.valueOf(0);
  public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer status;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer recoverytime;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public final ByteString protoinfo;

  UpdateBarMember(UpdateBarMember$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.barid = builder.barid;
    this.userid = builder.userid;
    this.status = builder.status;
    this.recoverytime = builder.recoverytime;
    this.protoinfo = builder.protoinfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UpdateBarMember)) {
      return false;
    }
    UpdateBarMember o = (UpdateBarMember) other;
    return equals(requestid, o.requestid)
        && equals(barid, o.barid)
        && equals(userid, o.userid)
        && equals(status, o.status)
        && equals(recoverytime, o.recoverytime)
        && equals(protoinfo, o.protoinfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (barid != null ? barid.hashCode() : 0);
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (recoverytime != null ? recoverytime.hashCode() : 0);
      result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
