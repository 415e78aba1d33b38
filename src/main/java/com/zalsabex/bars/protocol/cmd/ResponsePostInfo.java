package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A page of posts.
 */
public final class ResponsePostInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
  public static final List<PostInfo> DEFAULT_POSTS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<PostInfo> posts;

  @ProtoField(tag = 4)
  public final CursorInfo cursor;

  ResponsePostInfo(ResponsePostInfo$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.error = builder.error;
    this.posts = immutableCopyOf(builder.posts);
    this.cursor = builder.cursor;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponsePostInfo)) {
      return false;
    }
    ResponsePostInfo o = (ResponsePostInfo) other;
    return equals(requestid, o.requestid)
        && equals(error, o.error)
        && equals(posts, o.posts)
        && equals(cursor, o.cursor);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (posts != null ? posts.hashCode() : 1);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
