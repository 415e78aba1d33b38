package com.sellevel.discussion.local;

import java.util.List;

public final class TextInfo$Builder extends com.squareup.wire.Message.Builder<TextInfo> {
  public String Content;
  public List<MessageTag> Tags;

  public TextInfo$Builder() {
  }

  public TextInfo$Builder(TextInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Content = message.Content;
    this.Tags = message.Tags == null ? null : new java.util.ArrayList<>(message.Tags);
  }

  public final TextInfo$Builder Content(String Content) {
    this.Content = Content;
    return this;
  }

  public final TextInfo$Builder Tags(List<MessageTag> Tags) {
    this.Tags = Tags;
    return this;
  }

  @Override
  public final TextInfo build() {
    return new TextInfo(this);
  }
}
