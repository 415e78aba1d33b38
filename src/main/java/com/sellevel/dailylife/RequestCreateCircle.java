package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 164 sub 9: creates a circle (a named list of friends a post can be shared with); the ResponseResult carries its id.
 */
public final class RequestCreateCircle extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final String DEFAULT_NAME = "";
  public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> user_ids;

  RequestCreateCircle(RequestCreateCircle$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.name = builder.name;
    this.user_ids = immutableCopyOf(builder.user_ids);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestCreateCircle)) {
      return false;
    }
    RequestCreateCircle o = (RequestCreateCircle) other;
    return equals(request_id, o.request_id)
        && equals(name, o.name)
        && equals(user_ids, o.user_ids);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
