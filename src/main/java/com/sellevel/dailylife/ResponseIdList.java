package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 164 sub 3: the page of post ids asked for and the cursor after its last one.
 */
public final class ResponseIdList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ERROR_NO = 0;
  public static final Integer DEFAULT_USER_ID = 0;
  public static final List<Long> DEFAULT_ITEM_IDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error_no;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer user_id;

  @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> item_ids;

  @ProtoField(tag = 5)
  public final Cursor cursor;

  ResponseIdList(ResponseIdList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.error_no = builder.error_no;
    this.user_id = builder.user_id;
    this.item_ids = immutableCopyOf(builder.item_ids);
    this.cursor = builder.cursor;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseIdList)) {
      return false;
    }
    ResponseIdList o = (ResponseIdList) other;
    return equals(request_id, o.request_id)
        && equals(error_no, o.error_no)
        && equals(user_id, o.user_id)
        && equals(item_ids, o.item_ids)
        && equals(cursor, o.cursor);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (error_no != null ? error_no.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (item_ids != null ? item_ids.hashCode() : 1);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
