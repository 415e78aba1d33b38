package com.sellevel.discussion.C2S;

import java.util.List;

public final class InviteMember$Builder extends com.squareup.wire.Message.Builder<InviteMember> {
  public Long DiscussionId;
  public List<Integer> Members;

  public InviteMember$Builder() {
  }

  public InviteMember$Builder(InviteMember message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.Members = message.Members == null ? null : new java.util.ArrayList<>(message.Members);
  }

  public final InviteMember$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final InviteMember$Builder Members(List<Integer> Members) {
    this.Members = Members;
    return this;
  }

  @Override
  public final InviteMember build() {
    return new InviteMember(this);
  }
}
