package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;

public final class ChangeDiscussionInfo$Builder extends com.squareup.wire.Message.Builder<ChangeDiscussionInfo> {
  public Long DiscussionId;
  public String Title;
  public Long Icon;
  public Integer Option;
  public ByteString RequestId;

  public ChangeDiscussionInfo$Builder() {
  }

  public ChangeDiscussionInfo$Builder(ChangeDiscussionInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.Title = message.Title;
    this.Icon = message.Icon;
    this.Option = message.Option;
    this.RequestId = message.RequestId;
  }

  public final ChangeDiscussionInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final ChangeDiscussionInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final ChangeDiscussionInfo$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public final ChangeDiscussionInfo$Builder Option(Integer Option) {
    this.Option = Option;
    return this;
  }

  public final ChangeDiscussionInfo$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final ChangeDiscussionInfo build() {
    return new ChangeDiscussionInfo(this);
  }
}
