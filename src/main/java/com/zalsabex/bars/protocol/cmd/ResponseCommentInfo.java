package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A page of comments.
 */
public final class ResponseCommentInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
  public static final List<CommentInfo> DEFAULT_COMMENTS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<CommentInfo> comments;

  @ProtoField(tag = 4)
  public final CursorInfo cursor;

  ResponseCommentInfo(ResponseCommentInfo$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.error = builder.error;
    this.comments = immutableCopyOf(builder.comments);
    this.cursor = builder.cursor;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseCommentInfo)) {
      return false;
    }
    ResponseCommentInfo o = (ResponseCommentInfo) other;
    return equals(requestid, o.requestid)
        && equals(error, o.error)
        && equals(comments, o.comments)
        && equals(cursor, o.cursor);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (comments != null ? comments.hashCode() : 1);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
