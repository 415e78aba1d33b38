package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 5: the user was added to a discussion; its info and members may come along.
 */
public final class NewDiscussionArrival extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2)
  public final DiscussionInfo DiscussionInfo;

  @ProtoField(tag = 3)
  public final DiscussionMemberList MemberInfo;

  NewDiscussionArrival(NewDiscussionArrival$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.DiscussionInfo = builder.DiscussionInfo;
    this.MemberInfo = builder.MemberInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof NewDiscussionArrival)) {
      return false;
    }
    NewDiscussionArrival o = (NewDiscussionArrival) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(DiscussionInfo, o.DiscussionInfo)
        && equals(MemberInfo, o.MemberInfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (DiscussionInfo != null ? DiscussionInfo.hashCode() : 0);
      result = result * 37 + (MemberInfo != null ? MemberInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
