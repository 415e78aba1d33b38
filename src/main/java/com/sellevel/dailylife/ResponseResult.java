package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164: the answer to a request that changes something (subs 1, 2, 5, 6, 9, 11): error_no 0 on success, the id it made and the server time.
 */
public final class ResponseResult extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ERROR_NO = 0;
  public static final Long DEFAULT_ID = 0L;
  public static final Integer DEFAULT_TIMESTAMP = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error_no;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long id;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer timestamp;

  ResponseResult(ResponseResult$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.error_no = builder.error_no;
    this.id = builder.id;
    this.timestamp = builder.timestamp;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseResult)) {
      return false;
    }
    ResponseResult o = (ResponseResult) other;
    return equals(request_id, o.request_id)
        && equals(error_no, o.error_no)
        && equals(id, o.id)
        && equals(timestamp, o.timestamp);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (error_no != null ? error_no.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
