package com.sellevel.discussion.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Members added to a discussion, sub-command 2.
 */
public final class InviteMember extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final List<Integer> DEFAULT_MEMBERS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> Members;

  InviteMember(InviteMember$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Members = immutableCopyOf(builder.Members);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof InviteMember)) {
      return false;
    }
    InviteMember o = (InviteMember) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Members, o.Members);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (Members != null ? Members.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
