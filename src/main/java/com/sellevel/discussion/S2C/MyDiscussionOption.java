package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 11: the user's option bits in a discussion.
 */
public final class MyDiscussionOption extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_OPTION = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Option;

  MyDiscussionOption(MyDiscussionOption$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Option = builder.Option;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MyDiscussionOption)) {
      return false;
    }
    MyDiscussionOption o = (MyDiscussionOption) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Option, o.Option);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (Option != null ? Option.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
