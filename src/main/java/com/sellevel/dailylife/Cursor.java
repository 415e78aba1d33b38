package com.sellevel.dailylife;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Where a page of post ids ends: the last post's id and time; the next page starts after it.
 */
public final class Cursor extends com.squareup.wire.Message {
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Integer DEFAULT_TIMESTAMP = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer timestamp;

  Cursor(Cursor$Builder builder) {
    super(builder);
    this.item_id = builder.item_id;
    this.timestamp = builder.timestamp;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Cursor)) {
      return false;
    }
    Cursor o = (Cursor) other;
    return equals(item_id, o.item_id)
        && equals(timestamp, o.timestamp);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
