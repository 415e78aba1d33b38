package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Starts a thread in a bar: its title and the text of its first post.
 */
public final class CreateThread extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final String DEFAULT_SUBJECT = "";
  public static final String DEFAULT_CONTENT = "";

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String subject;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String content;

  CreateThread(CreateThread$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.barid = builder.barid;
    this.subject = builder.subject;
    this.content = builder.content;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CreateThread)) {
      return false;
    }
    CreateThread o = (CreateThread) other;
    return equals(requestid, o.requestid)
        && equals(barid, o.barid)
        && equals(subject, o.subject)
        && equals(content, o.content);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (barid != null ? barid.hashCode() : 0);
      result = result * 37 + (subject != null ? subject.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
