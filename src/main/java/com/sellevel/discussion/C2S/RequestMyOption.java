package com.sellevel.discussion.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 10: the sender's option in one discussion.
 */
public final class RequestMyOption extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  RequestMyOption(RequestMyOption$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestMyOption)) {
      return false;
    }
    RequestMyOption o = (RequestMyOption) other;
    return equals(DiscussionId, o.DiscussionId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
