package com.zalsabex.bars.protocol.cmd;

public final class CursorInfo$Builder extends com.squareup.wire.Message.Builder<CursorInfo> {
  public Integer start;
  public Integer size;

  public CursorInfo$Builder() {
  }

  public CursorInfo$Builder(CursorInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.start = message.start;
    this.size = message.size;
  }

  public final CursorInfo$Builder start(Integer start) {
    this.start = start;
    return this;
  }

  public final CursorInfo$Builder size(Integer size) {
    this.size = size;
    return this;
  }

  @Override
  public final CursorInfo build() {
    return new CursorInfo(this);
  }
}
