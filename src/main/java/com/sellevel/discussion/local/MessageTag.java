package com.sellevel.discussion.local;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MessageTag extends com.squareup.wire.Message {
  public static final Integer DEFAULT_ID = 0;
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LENGTH = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Offset;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Length;

  MessageTag(MessageTag$Builder builder) {
    super(builder);
    this.Id = builder.Id;
    this.Offset = builder.Offset;
    this.Length = builder.Length;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MessageTag)) {
      return false;
    }
    MessageTag o = (MessageTag) other;
    return equals(Id, o.Id)
        && equals(Offset, o.Offset)
        && equals(Length, o.Length);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Id != null ? Id.hashCode() : 0);
      result = result * 37 + (Offset != null ? Offset.hashCode() : 0);
      result = result * 37 + (Length != null ? Length.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
