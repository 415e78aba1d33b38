package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 161 sub 14: the posts of the public accounts the user follows (status 1: deleted) and the list's version.
 */
public final class ResponsePublicAccountItem extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<PublicAccountItem> DEFAULT_ITEMS = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, label = Label.REPEATED)
  public final List<PublicAccountItem> items;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer version;

  ResponsePublicAccountItem(ResponsePublicAccountItem$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.items = immutableCopyOf(builder.items);
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponsePublicAccountItem)) {
      return false;
    }
    ResponsePublicAccountItem o = (ResponsePublicAccountItem) other;
    return equals(request_id, o.request_id)
        && equals(items, o.items)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (items != null ? items.hashCode() : 1);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
