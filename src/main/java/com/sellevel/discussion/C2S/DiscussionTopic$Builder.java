package com.sellevel.discussion.C2S;

public final class DiscussionTopic$Builder extends com.squareup.wire.Message.Builder<DiscussionTopic> {
  public String Text;
  public Integer Icon;

  public DiscussionTopic$Builder() {
  }

  public DiscussionTopic$Builder(DiscussionTopic message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Text = message.Text;
    this.Icon = message.Icon;
  }

  public final DiscussionTopic$Builder Text(String Text) {
    this.Text = Text;
    return this;
  }

  public final DiscussionTopic$Builder Icon(Integer Icon) {
    this.Icon = Icon;
    return this;
  }

  @Override
  public final DiscussionTopic build() {
    return new DiscussionTopic(this);
  }
}
