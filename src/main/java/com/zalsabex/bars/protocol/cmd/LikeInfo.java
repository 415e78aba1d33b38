package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A like of a thread, or of one of its posts.
 */
public final class LikeInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Long DEFAULT_POSTID = Long.valueOf(0L);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_CREATETIME = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long postid;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer createtime;

  LikeInfo(LikeInfo$Builder builder) {
    super(builder);
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.postid = builder.postid;
    this.userid = builder.userid;
    this.createtime = builder.createtime;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LikeInfo)) {
      return false;
    }
    LikeInfo o = (LikeInfo) other;
    return equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(postid, o.postid)
        && equals(userid, o.userid)
        && equals(createtime, o.createtime);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = barid != null ? barid.hashCode() : 0;
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (postid != null ? postid.hashCode() : 0);
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
