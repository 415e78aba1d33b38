package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A page of threads; the recommended threads (3) come with the version of their list.
 */
public final class ResponseThreadInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
  public static final List<ThreadInfo> DEFAULT_THREADS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<ThreadInfo> threads;

  @ProtoField(tag = 4)
  public final CursorInfo cursor;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer version;

  ResponseThreadInfo(ResponseThreadInfo$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.error = builder.error;
    this.threads = immutableCopyOf(builder.threads);
    this.cursor = builder.cursor;
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseThreadInfo)) {
      return false;
    }
    ResponseThreadInfo o = (ResponseThreadInfo) other;
    return equals(requestid, o.requestid)
        && equals(error, o.error)
        && equals(threads, o.threads)
        && equals(cursor, o.cursor)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (threads != null ? threads.hashCode() : 1);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
