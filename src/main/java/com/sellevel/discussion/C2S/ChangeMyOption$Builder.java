package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;

public final class ChangeMyOption$Builder extends com.squareup.wire.Message.Builder<ChangeMyOption> {
  public Long DiscussionId;
  public Integer Option;
  public ByteString RequestId;

  public ChangeMyOption$Builder() {
  }

  public ChangeMyOption$Builder(ChangeMyOption message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.Option = message.Option;
    this.RequestId = message.RequestId;
  }

  public final ChangeMyOption$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final ChangeMyOption$Builder Option(Integer Option) {
    this.Option = Option;
    return this;
  }

  public final ChangeMyOption$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final ChangeMyOption build() {
    return new ChangeMyOption(this);
  }
}
