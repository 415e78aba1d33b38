package com.sellevel.discussion.local;

public final class MessageTag$Builder extends com.squareup.wire.Message.Builder<MessageTag> {
  public Integer Id;
  public Integer Offset;
  public Integer Length;

  public MessageTag$Builder() {
  }

  public MessageTag$Builder(MessageTag message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Id = message.Id;
    this.Offset = message.Offset;
    this.Length = message.Length;
  }

  public final MessageTag$Builder Id(Integer Id) {
    this.Id = Id;
    return this;
  }

  public final MessageTag$Builder Offset(Integer Offset) {
    this.Offset = Offset;
    return this;
  }

  public final MessageTag$Builder Length(Integer Length) {
    this.Length = Length;
    return this;
  }

  @Override
  public final MessageTag build() {
    return new MessageTag(this);
  }
}
