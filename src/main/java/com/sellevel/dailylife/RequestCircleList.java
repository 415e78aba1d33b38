package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 10: the user's circles when their version differs from the one given.
 */
public final class RequestCircleList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer version;

  RequestCircleList(RequestCircleList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestCircleList)) {
      return false;
    }
    RequestCircleList o = (RequestCircleList) other;
    return equals(request_id, o.request_id)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
