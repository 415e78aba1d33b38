package com.sellevel.discussion.C2S;

import java.util.List;

public final class CreateDiscussion$Builder extends com.squareup.wire.Message.Builder<CreateDiscussion> {
  public Long DiscussionId;
  public String Title;
  public Long Icon;
  public List<Integer> InviteList;

  public CreateDiscussion$Builder() {
  }

  public CreateDiscussion$Builder(CreateDiscussion message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.Title = message.Title;
    this.Icon = message.Icon;
    this.InviteList = message.InviteList == null ? null : new java.util.ArrayList<>(message.InviteList);
  }

  public final CreateDiscussion$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final CreateDiscussion$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final CreateDiscussion$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public final CreateDiscussion$Builder InviteList(List<Integer> InviteList) {
    this.InviteList = InviteList;
    return this;
  }

  @Override
  public final CreateDiscussion build() {
    return new CreateDiscussion(this);
  }
}
