package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Builder;

public final class DiscussionMemberInfo$Builder extends Builder<DiscussionMemberInfo> {

  public Integer UserId;

  public Integer Position;

  public final DiscussionMemberInfo$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final DiscussionMemberInfo$Builder Position(Integer Position) {
    this.Position = Position;
    return this;
  }

  @Override
  public final DiscussionMemberInfo build() {
    checkRequiredFields();
    return new DiscussionMemberInfo(this);
  }
}
