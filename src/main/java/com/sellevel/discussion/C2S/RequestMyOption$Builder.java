package com.sellevel.discussion.C2S;

public final class RequestMyOption$Builder extends com.squareup.wire.Message.Builder<RequestMyOption> {
  public Long DiscussionId;

  public RequestMyOption$Builder() {
  }

  public RequestMyOption$Builder(RequestMyOption message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
  }

  public final RequestMyOption$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  @Override
  public final RequestMyOption build() {
    return new RequestMyOption(this);
  }
}
