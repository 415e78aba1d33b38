package com.zalsabex.bars.protocol.cmd;

public final class UpdateThreadFlag$Builder extends com.squareup.wire.Message.Builder<UpdateThreadFlag> {
  public Long requestid;
  public Integer barid;
  public Long threadid;
  public Integer flag;

  public UpdateThreadFlag$Builder() {
  }

  public UpdateThreadFlag$Builder(UpdateThreadFlag message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.flag = message.flag;
  }

  public final UpdateThreadFlag$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final UpdateThreadFlag$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final UpdateThreadFlag$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final UpdateThreadFlag$Builder flag(Integer flag) {
    this.flag = flag;
    return this;
  }

  @Override
  public final UpdateThreadFlag build() {
    return new UpdateThreadFlag(this);
  }
}
