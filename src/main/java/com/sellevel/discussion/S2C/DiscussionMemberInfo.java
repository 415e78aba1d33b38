package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

/**
 * One member of a discussion and the position (option) it holds there.
 */
public final class DiscussionMemberInfo extends Message {
  public static final Integer DEFAULT_POSITION = 0;

  DiscussionMemberInfo(DiscussionMemberInfo$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.Position = builder.Position;
  }

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Position;
}
