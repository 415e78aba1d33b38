package com.sellevel.dailylife;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One post id of a ResponsePublicAccountItem; status 1 marks a deleted post.
 */
public final class PublicAccountItem extends com.squareup.wire.Message {
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Integer DEFAULT_STATUS = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer status;

  PublicAccountItem(PublicAccountItem$Builder builder) {
    super(builder);
    this.item_id = builder.item_id;
    this.status = builder.status;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PublicAccountItem)) {
      return false;
    }
    PublicAccountItem o = (PublicAccountItem) other;
    return equals(item_id, o.item_id)
        && equals(status, o.status);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
