package com.zalsabex.bars.protocol.cmd;

public final class CreateThread$Builder extends com.squareup.wire.Message.Builder<CreateThread> {
  public Long requestid;
  public Integer barid;
  public String subject;
  public String content;

  public CreateThread$Builder() {
  }

  public CreateThread$Builder(CreateThread message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.barid = message.barid;
    this.subject = message.subject;
    this.content = message.content;
  }

  public final CreateThread$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final CreateThread$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final CreateThread$Builder subject(String subject) {
    this.subject = subject;
    return this;
  }

  public final CreateThread$Builder content(String content) {
    this.content = content;
    return this;
  }

  @Override
  public final CreateThread build() {
    return new CreateThread(this);
  }
}
