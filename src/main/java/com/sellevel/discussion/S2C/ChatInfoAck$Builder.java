package com.sellevel.discussion.S2C;

public final class ChatInfoAck$Builder extends com.squareup.wire.Message.Builder<ChatInfoAck> {
  public Long MsgId;

  public ChatInfoAck$Builder() {
  }

  public ChatInfoAck$Builder(ChatInfoAck message) {
    super(message);
    if (message == null) {
      return;
    }
    this.MsgId = message.MsgId;
  }

  public final ChatInfoAck$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  @Override
  public final ChatInfoAck build() {
    return new ChatInfoAck(this);
  }
}
