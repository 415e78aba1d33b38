package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 3: a page of post ids, newest first after cursor: the user's friends' and own posts (user_id 0) or one user's timeline.
 */
public final class RequestIdList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_USER_ID = 0;
  public static final Integer DEFAULT_COUNT = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer user_id;

  @ProtoField(tag = 3)
  public final Cursor cursor;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer count;

  RequestIdList(RequestIdList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.user_id = builder.user_id;
    this.cursor = builder.cursor;
    this.count = builder.count;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestIdList)) {
      return false;
    }
    RequestIdList o = (RequestIdList) other;
    return equals(request_id, o.request_id)
        && equals(user_id, o.user_id)
        && equals(cursor, o.cursor)
        && equals(count, o.count);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
