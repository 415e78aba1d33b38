package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A page of a list: where it starts and how many entries it holds.
 */
public final class CursorInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_START = Integer.valueOf(0);
  public static final Integer DEFAULT_SIZE = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer start;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer size;

  CursorInfo(CursorInfo$Builder builder) {
    super(builder);
    this.start = builder.start;
    this.size = builder.size;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CursorInfo)) {
      return false;
    }
    CursorInfo o = (CursorInfo) other;
    return equals(start, o.start)
        && equals(size, o.size);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = start != null ? start.hashCode() : 0;
      result = result * 37 + (size != null ? size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
