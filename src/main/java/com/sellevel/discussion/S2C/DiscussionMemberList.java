package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * The members of one discussion at a member-list version.
 */
public final class DiscussionMemberList extends Message {

  DiscussionMemberList(DiscussionMemberList$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Member = immutableCopyOf(builder.Member);
    this.MemberVersion = builder.MemberVersion;
  }

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(label = Label.REPEATED, tag = 2)
  public final List<DiscussionMemberInfo> Member;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer MemberVersion;
}
