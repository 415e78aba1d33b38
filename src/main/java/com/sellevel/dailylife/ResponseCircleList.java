package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 164 sub 10: all the user's circles and their version.
 */
public final class ResponseCircleList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ERROR_NO = 0;
  public static final Integer DEFAULT_VERSION = 0;
  public static final List<CircleInfo> DEFAULT_CIRCLES = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error_no;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer version;

  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<CircleInfo> circles;

  ResponseCircleList(ResponseCircleList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.error_no = builder.error_no;
    this.version = builder.version;
    this.circles = immutableCopyOf(builder.circles);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseCircleList)) {
      return false;
    }
    ResponseCircleList o = (ResponseCircleList) other;
    return equals(request_id, o.request_id)
        && equals(error_no, o.error_no)
        && equals(version, o.version)
        && equals(circles, o.circles);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (error_no != null ? error_no.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (circles != null ? circles.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
