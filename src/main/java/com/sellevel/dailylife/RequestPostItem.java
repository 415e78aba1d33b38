package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 1: publishes a post; answered with a ResponseResult carrying the post's server id and time.
 */
public final class RequestPostItem extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2)
  public final DailyItem item;

  RequestPostItem(RequestPostItem$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.item = builder.item;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestPostItem)) {
      return false;
    }
    RequestPostItem o = (RequestPostItem) other;
    return equals(request_id, o.request_id)
        && equals(item, o.item);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
