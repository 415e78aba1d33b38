package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 2: deletes one of the user's posts; answered with a ResponseResult.
 */
public final class RequestDeleteItem extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Long DEFAULT_ITEM_ID = 0L;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long item_id;

  RequestDeleteItem(RequestDeleteItem$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.item_id = builder.item_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestDeleteItem)) {
      return false;
    }
    RequestDeleteItem o = (RequestDeleteItem) other;
    return equals(request_id, o.request_id)
        && equals(item_id, o.item_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
