package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 6: deletes a comment (the commenter's own, or any on the user's own post); answered with a ResponseResult.
 */
public final class RequestDeleteComment extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Long DEFAULT_COMMENT_ID = 0L;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long comment_id;

  RequestDeleteComment(RequestDeleteComment$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.item_id = builder.item_id;
    this.comment_id = builder.comment_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestDeleteComment)) {
      return false;
    }
    RequestDeleteComment o = (RequestDeleteComment) other;
    return equals(request_id, o.request_id)
        && equals(item_id, o.item_id)
        && equals(comment_id, o.comment_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
