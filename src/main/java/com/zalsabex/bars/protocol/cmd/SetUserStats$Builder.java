package com.zalsabex.bars.protocol.cmd;

public final class SetUserStats$Builder extends com.squareup.wire.Message.Builder<SetUserStats> {
  public Long requestid;
  public Boolean isdisable;

  public SetUserStats$Builder() {
  }

  public SetUserStats$Builder(SetUserStats message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.isdisable = message.isdisable;
  }

  public final SetUserStats$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final SetUserStats$Builder isdisable(Boolean isdisable) {
    this.isdisable = isdisable;
    return this;
  }

  @Override
  public final SetUserStats build() {
    return new SetUserStats(this);
  }
}
