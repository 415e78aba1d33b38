package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 5: comments on or rates a post; answered with a ResponseResult carrying the comment's server id.
 */
public final class RequestPostComment extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2)
  public final DailyComment comment;

  RequestPostComment(RequestPostComment$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.comment = builder.comment;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestPostComment)) {
      return false;
    }
    RequestPostComment o = (RequestPostComment) other;
    return equals(request_id, o.request_id)
        && equals(comment, o.comment);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
