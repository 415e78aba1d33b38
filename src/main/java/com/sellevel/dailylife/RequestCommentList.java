package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 7: the comments of a post when its comment version differs from the one given.
 */
public final class RequestCommentList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer version;

  RequestCommentList(RequestCommentList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.item_id = builder.item_id;
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestCommentList)) {
      return false;
    }
    RequestCommentList o = (RequestCommentList) other;
    return equals(request_id, o.request_id)
        && equals(item_id, o.item_id)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
