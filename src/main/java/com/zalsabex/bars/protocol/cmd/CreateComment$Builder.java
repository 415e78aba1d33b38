package com.zalsabex.bars.protocol.cmd;

public final class CreateComment$Builder extends com.squareup.wire.Message.Builder<CreateComment> {
  public Long requestid;
  public CommentInfo comment;

  public CreateComment$Builder() {
  }

  public CreateComment$Builder(CreateComment message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.comment = message.comment;
  }

  public final CreateComment$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final CreateComment$Builder comment(CommentInfo comment) {
    this.comment = comment;
    return this;
  }

  @Override
  public final CreateComment build() {
    return new CreateComment(this);
  }
}
