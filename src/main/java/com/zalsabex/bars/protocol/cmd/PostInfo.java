package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A post (floor) of a thread.
 */
public final class PostInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Long DEFAULT_POSTID = Long.valueOf(0L);
  public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
  public static final Integer DEFAULT_STATTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_FLOOR = Integer.valueOf(0);
  public static final String DEFAULT_CONTENT = "";
  public static final Integer DEFAULT_CREATETIME = Integer.valueOf(0);
  public static final Integer DEFAULT_LIKECOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long postid;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer updatetime;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer stattime;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer floor;

  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String content;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer createtime;

  @ProtoField(tag = 10, type = Datatype.INT32)
  public final Integer likecount;

  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer commentcount;

  @ProtoField(tag = 12, type = Datatype.INT32)
  public final Integer status;

  PostInfo(PostInfo$Builder builder) {
    super(builder);
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.postid = builder.postid;
    this.updatetime = builder.updatetime;
    this.stattime = builder.stattime;
    this.userid = builder.userid;
    this.floor = builder.floor;
    this.content = builder.content;
    this.createtime = builder.createtime;
    this.likecount = builder.likecount;
    this.commentcount = builder.commentcount;
    this.status = builder.status;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PostInfo)) {
      return false;
    }
    PostInfo o = (PostInfo) other;
    return equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(postid, o.postid)
        && equals(updatetime, o.updatetime)
        && equals(stattime, o.stattime)
        && equals(userid, o.userid)
        && equals(floor, o.floor)
        && equals(content, o.content)
        && equals(createtime, o.createtime)
        && equals(likecount, o.likecount)
        && equals(commentcount, o.commentcount)
        && equals(status, o.status);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = barid != null ? barid.hashCode() : 0;
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (postid != null ? postid.hashCode() : 0);
      result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
      result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (floor != null ? floor.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
      result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
      result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
