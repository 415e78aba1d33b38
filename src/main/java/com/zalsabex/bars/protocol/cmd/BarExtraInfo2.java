package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The sticky threads of a bar and the one fully sticky thread.
 */
public final class BarExtraInfo2 extends com.squareup.wire.Message {
  public static final List<Long> DEFAULT_STICKYTHREADS = Collections.emptyList();
  public static final Long DEFAULT_FULLYSTICKYTHREAD = Long.valueOf(0L);

  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> stickythreads;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long fullystickythread;

  BarExtraInfo2(BarExtraInfo2$Builder builder) {
    super(builder);
    this.stickythreads = immutableCopyOf(builder.stickythreads);
    this.fullystickythread = builder.fullystickythread;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BarExtraInfo2)) {
      return false;
    }
    BarExtraInfo2 o = (BarExtraInfo2) other;
    return equals(stickythreads, o.stickythreads)
        && equals(fullystickythread, o.fullystickythread);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = stickythreads != null ? stickythreads.hashCode() : 1;
      result = result * 37 + (fullystickythread != null ? fullystickythread.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
