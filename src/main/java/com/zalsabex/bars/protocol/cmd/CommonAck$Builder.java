package com.zalsabex.bars.protocol.cmd;

public final class CommonAck$Builder extends com.squareup.wire.Message.Builder<CommonAck> {
  public Long requestid;
  public Integer error;

  public CommonAck$Builder() {
  }

  public CommonAck$Builder(CommonAck message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
  }

  public final CommonAck$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final CommonAck$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  @Override
  public final CommonAck build() {
    return new CommonAck(this);
  }
}
