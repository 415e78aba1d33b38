package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Likes or unlikes a post.
 */
public final class SetPostLike extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Long DEFAULT_POSTID = Long.valueOf(0L);
  public static final Boolean DEFAULT_LIKE = Boolean.FALSE;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag = 4, type = Datatype.INT64)
  public final Long postid;

  @ProtoField(tag = 5, type = Datatype.BOOL)
  public final Boolean like;

  SetPostLike(SetPostLike$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.postid = builder.postid;
    this.like = builder.like;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SetPostLike)) {
      return false;
    }
    SetPostLike o = (SetPostLike) other;
    return equals(requestid, o.requestid)
        && equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(postid, o.postid)
        && equals(like, o.like);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (barid != null ? barid.hashCode() : 0);
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (postid != null ? postid.hashCode() : 0);
      result = result * 37 + (like != null ? like.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
