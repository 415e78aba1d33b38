package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 164 sub 4: the contents of posts by id.
 */
public final class RequestItemList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Long> DEFAULT_ITEM_IDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> item_ids;

  RequestItemList(RequestItemList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.item_ids = immutableCopyOf(builder.item_ids);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestItemList)) {
      return false;
    }
    RequestItemList o = (RequestItemList) other;
    return equals(request_id, o.request_id)
        && equals(item_ids, o.item_ids);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (item_ids != null ? item_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
