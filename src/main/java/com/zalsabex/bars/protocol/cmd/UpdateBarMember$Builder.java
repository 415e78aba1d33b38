package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;

public final class UpdateBarMember$Builder extends com.squareup.wire.Message.Builder<UpdateBarMember> {
  public Long requestid;
  public Integer barid;
  public Integer userid;
  public Integer status;
  public Integer recoverytime;
  public ByteString protoinfo;

  public UpdateBarMember$Builder() {
  }

  public UpdateBarMember$Builder(UpdateBarMember message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.barid = message.barid;
    this.userid = message.userid;
    this.status = message.status;
    this.recoverytime = message.recoverytime;
    this.protoinfo = message.protoinfo;
  }

  public final UpdateBarMember$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final UpdateBarMember$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final UpdateBarMember$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  public final UpdateBarMember$Builder status(Integer status) {
    this.status = status;
    return this;
  }

  public final UpdateBarMember$Builder recoverytime(Integer recoverytime) {
    this.recoverytime = recoverytime;
    return this;
  }

  public final UpdateBarMember$Builder protoinfo(ByteString protoinfo) {
    this.protoinfo = protoinfo;
    return this;
  }

  @Override
  public final UpdateBarMember build() {
    return new UpdateBarMember(this);
  }
}
