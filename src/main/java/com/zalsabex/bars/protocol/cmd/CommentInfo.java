package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A comment on a post, optionally replying to another comment and its author.
 */
public final class CommentInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Long DEFAULT_POSTID = Long.valueOf(0L);
  public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final String DEFAULT_CONTENT = "";
  public static final Integer DEFAULT_REPLYUSERID = Integer.valueOf(0);
  public static final Long DEFAULT_REPLYCOMMENTID = Long.valueOf(0L);
  public static final Integer DEFAULT_CREATETIME = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long postid;

  @ProtoField(tag = 4, type = Datatype.INT64)
  public final Long commentid;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String content;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer replyuserid;

  @ProtoField(tag = 8, type = Datatype.INT64)
  public final Long replycommentid;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer createtime;

  CommentInfo(CommentInfo$Builder builder) {
    super(builder);
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.postid = builder.postid;
    this.commentid = builder.commentid;
    this.userid = builder.userid;
    this.content = builder.content;
    this.replyuserid = builder.replyuserid;
    this.replycommentid = builder.replycommentid;
    this.createtime = builder.createtime;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CommentInfo)) {
      return false;
    }
    CommentInfo o = (CommentInfo) other;
    return equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(postid, o.postid)
        && equals(commentid, o.commentid)
        && equals(userid, o.userid)
        && equals(content, o.content)
        && equals(replyuserid, o.replyuserid)
        && equals(replycommentid, o.replycommentid)
        && equals(createtime, o.createtime);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = barid != null ? barid.hashCode() : 0;
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (postid != null ? postid.hashCode() : 0);
      result = result * 37 + (commentid != null ? commentid.hashCode() : 0);
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (replyuserid != null ? replyuserid.hashCode() : 0);
      result = result * 37 + (replycommentid != null ? replycommentid.hashCode() : 0);
      result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
