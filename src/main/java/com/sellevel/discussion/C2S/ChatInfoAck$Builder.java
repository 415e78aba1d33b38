package com.sellevel.discussion.C2S;

import java.util.List;

public final class ChatInfoAck$Builder extends com.squareup.wire.Message.Builder<ChatInfoAck> {
  public List<Long> MsgIds;

  public ChatInfoAck$Builder() {
  }

  public ChatInfoAck$Builder(ChatInfoAck message) {
    super(message);
    if (message == null) {
      return;
    }
    this.MsgIds = message.MsgIds == null ? null : new java.util.ArrayList<>(message.MsgIds);
  }

  public final ChatInfoAck$Builder MsgIds(List<Long> MsgIds) {
    this.MsgIds = MsgIds;
    return this;
  }

  @Override
  public final ChatInfoAck build() {
    return new ChatInfoAck(this);
  }
}
