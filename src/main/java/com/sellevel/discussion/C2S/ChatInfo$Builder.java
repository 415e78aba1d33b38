package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;

public final class ChatInfo$Builder extends com.squareup.wire.Message.Builder<ChatInfo> {
  public Long DiscussionId;
  public Long MsgId;
  public Integer type;
  public ByteString Content;
  public ByteString Options;

  public ChatInfo$Builder() {
  }

  public ChatInfo$Builder(ChatInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.MsgId = message.MsgId;
    this.type = message.type;
    this.Content = message.Content;
    this.Options = message.Options;
  }

  public final ChatInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final ChatInfo$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  public final ChatInfo$Builder type(Integer type) {
    this.type = type;
    return this;
  }

  public final ChatInfo$Builder Content(ByteString Content) {
    this.Content = Content;
    return this;
  }

  public final ChatInfo$Builder Options(ByteString Options) {
    this.Options = Options;
    return this;
  }

  @Override
  public final ChatInfo build() {
    return new ChatInfo(this);
  }
}
