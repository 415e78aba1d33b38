package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A user's forum counts, and whether he hides them.
 */
public final class UserStats extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Boolean DEFAULT_ISDISABLE = Boolean.FALSE;
  public static final Integer DEFAULT_THREADCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_POSTCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_LIKECOUNT = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean isdisable;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer threadcount;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer postcount;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer commentcount;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer likecount;

  UserStats(UserStats$Builder builder) {
    super(builder);
    this.userid = builder.userid;
    this.isdisable = builder.isdisable;
    this.threadcount = builder.threadcount;
    this.postcount = builder.postcount;
    this.commentcount = builder.commentcount;
    this.likecount = builder.likecount;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserStats)) {
      return false;
    }
    UserStats o = (UserStats) other;
    return equals(userid, o.userid)
        && equals(isdisable, o.isdisable)
        && equals(threadcount, o.threadcount)
        && equals(postcount, o.postcount)
        && equals(commentcount, o.commentcount)
        && equals(likecount, o.likecount);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = userid != null ? userid.hashCode() : 0;
      result = result * 37 + (isdisable != null ? isdisable.hashCode() : 0);
      result = result * 37 + (threadcount != null ? threadcount.hashCode() : 0);
      result = result * 37 + (postcount != null ? postcount.hashCode() : 0);
      result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
      result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
