package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 164 sub 4: the posts asked for; ids the server no longer has come back in deleted_ids.
 */
public final class ResponseItemList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ERROR_NO = 0;
  public static final List<DailyItem> DEFAULT_ITEMS = Collections.emptyList();
  public static final List<Long> DEFAULT_DELETED_IDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error_no;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<DailyItem> items;

  @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> deleted_ids;

  ResponseItemList(ResponseItemList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.error_no = builder.error_no;
    this.items = immutableCopyOf(builder.items);
    this.deleted_ids = immutableCopyOf(builder.deleted_ids);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseItemList)) {
      return false;
    }
    ResponseItemList o = (ResponseItemList) other;
    return equals(request_id, o.request_id)
        && equals(error_no, o.error_no)
        && equals(items, o.items)
        && equals(deleted_ids, o.deleted_ids);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (error_no != null ? error_no.hashCode() : 0);
      result = result * 37 + (items != null ? items.hashCode() : 1);
      result = result * 37 + (deleted_ids != null ? deleted_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
