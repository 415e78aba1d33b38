package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 11: renames a circle and sets its members; answered with a ResponseResult.
 */
public final class RequestUpdateCircle extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2)
  public final CircleInfo circle;

  RequestUpdateCircle(RequestUpdateCircle$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.circle = builder.circle;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestUpdateCircle)) {
      return false;
    }
    RequestUpdateCircle o = (RequestUpdateCircle) other;
    return equals(request_id, o.request_id)
        && equals(circle, o.circle);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (circle != null ? circle.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
