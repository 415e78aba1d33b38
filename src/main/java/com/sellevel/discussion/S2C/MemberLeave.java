package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 6: a member left or was removed.
 */
public final class MemberLeave extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer UserId;

  MemberLeave(MemberLeave$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.UserId = builder.UserId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MemberLeave)) {
      return false;
    }
    MemberLeave o = (MemberLeave) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(UserId, o.UserId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
