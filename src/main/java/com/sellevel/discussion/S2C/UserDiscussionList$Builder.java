package com.sellevel.discussion.S2C;

import java.util.List;

public final class UserDiscussionList$Builder extends com.squareup.wire.Message.Builder<UserDiscussionList> {
  public List<UserDiscussionList$DiscussionSimpleInfo> Discussion;

  public UserDiscussionList$Builder() {
  }

  public UserDiscussionList$Builder(UserDiscussionList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Discussion = message.Discussion == null ? null : new java.util.ArrayList<>(message.Discussion);
  }

  public final UserDiscussionList$Builder Discussion(List<UserDiscussionList$DiscussionSimpleInfo> Discussion) {
    this.Discussion = Discussion;
    return this;
  }

  @Override
  public final UserDiscussionList build() {
    return new UserDiscussionList(this);
  }
}
