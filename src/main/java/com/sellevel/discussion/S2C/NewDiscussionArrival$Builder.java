package com.sellevel.discussion.S2C;

public final class NewDiscussionArrival$Builder extends com.squareup.wire.Message.Builder<NewDiscussionArrival> {
  public Long DiscussionId;
  public DiscussionInfo DiscussionInfo;
  public DiscussionMemberList MemberInfo;

  public NewDiscussionArrival$Builder() {
  }

  public NewDiscussionArrival$Builder(NewDiscussionArrival message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.DiscussionInfo = message.DiscussionInfo;
    this.MemberInfo = message.MemberInfo;
  }

  public final NewDiscussionArrival$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final NewDiscussionArrival$Builder DiscussionInfo(DiscussionInfo DiscussionInfo) {
    this.DiscussionInfo = DiscussionInfo;
    return this;
  }

  public final NewDiscussionArrival$Builder MemberInfo(DiscussionMemberList MemberInfo) {
    this.MemberInfo = MemberInfo;
    return this;
  }

  @Override
  public final NewDiscussionArrival build() {
    return new NewDiscussionArrival(this);
  }
}
