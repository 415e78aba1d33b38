package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;

public final class ChatInfo$Builder extends com.squareup.wire.Message.Builder<ChatInfo> {
  public Long DiscussionId;
  public Long MsgId;
  public Integer UserId;
  public Integer type;
  public ByteString Content;
  public ByteString Options;
  public Integer TimeStamp;

  public ChatInfo$Builder() {
  }

  public ChatInfo$Builder(ChatInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.MsgId = message.MsgId;
    this.UserId = message.UserId;
    this.type = message.type;
    this.Content = message.Content;
    this.Options = message.Options;
    this.TimeStamp = message.TimeStamp;
  }

  public final ChatInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final ChatInfo$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  public final ChatInfo$Builder UserId(Integer UserId) {
    this.UserId = UserId;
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

  public final ChatInfo$Builder TimeStamp(Integer TimeStamp) {
    this.TimeStamp = TimeStamp;
    return this;
  }

  @Override
  public final ChatInfo build() {
    return new ChatInfo(this);
  }
}
