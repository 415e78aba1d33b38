package com.zalsabex.bars.protocol.cmd;

public final class UpdateMemberExtraInfo$Builder extends com.squareup.wire.Message.Builder<UpdateMemberExtraInfo> {
  public String reason;

  public UpdateMemberExtraInfo$Builder() {
  }

  public UpdateMemberExtraInfo$Builder(UpdateMemberExtraInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.reason = message.reason;
  }

  public final UpdateMemberExtraInfo$Builder reason(String reason) {
    this.reason = reason;
    return this;
  }

  @Override
  public final UpdateMemberExtraInfo build() {
    return new UpdateMemberExtraInfo(this);
  }
}
