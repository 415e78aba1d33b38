package com.sellevel.discussion.S2C;

public final class MyDiscussionOption$Builder extends com.squareup.wire.Message.Builder<MyDiscussionOption> {
  public Long DiscussionId;
  public Integer Option;

  public MyDiscussionOption$Builder() {
  }

  public MyDiscussionOption$Builder(MyDiscussionOption message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.Option = message.Option;
  }

  public final MyDiscussionOption$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final MyDiscussionOption$Builder Option(Integer Option) {
    this.Option = Option;
    return this;
  }

  @Override
  public final MyDiscussionOption build() {
    return new MyDiscussionOption(this);
  }
}
