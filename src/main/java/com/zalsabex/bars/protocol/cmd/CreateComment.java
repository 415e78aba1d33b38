package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Adds a comment to a post.
 */
public final class CreateComment extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2)
  public final CommentInfo comment;

  CreateComment(CreateComment$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.comment = builder.comment;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CreateComment)) {
      return false;
    }
    CreateComment o = (CreateComment) other;
    return equals(requestid, o.requestid)
        && equals(comment, o.comment);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
