package com.sellevel.discussion.local;

import com.squareup.wire.ByteString;

public final class ChatItemInfo$Builder extends com.squareup.wire.Message.Builder<ChatItemInfo> {
  public String Tag;
  public ByteString content;
  public String SubTag;

  public ChatItemInfo$Builder() {
  }

  public ChatItemInfo$Builder(ChatItemInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Tag = message.Tag;
    this.content = message.content;
    this.SubTag = message.SubTag;
  }

  public final ChatItemInfo$Builder Tag(String Tag) {
    this.Tag = Tag;
    return this;
  }

  public final ChatItemInfo$Builder content(ByteString content) {
    this.content = content;
    return this;
  }

  public final ChatItemInfo$Builder SubTag(String SubTag) {
    this.SubTag = SubTag;
    return this;
  }

  @Override
  public final ChatItemInfo build() {
    return new ChatItemInfo(this);
  }
}
