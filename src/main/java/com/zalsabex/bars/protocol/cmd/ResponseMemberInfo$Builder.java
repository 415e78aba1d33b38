package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ResponseMemberInfo$Builder extends com.squareup.wire.Message.Builder<ResponseMemberInfo> {
  public Long requestid;
  public Integer error;
  public List<MemberInfo> members;

  public ResponseMemberInfo$Builder() {
  }

  public ResponseMemberInfo$Builder(ResponseMemberInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
    this.members = message.members == null ? null : new java.util.ArrayList<>(message.members);
  }

  public final ResponseMemberInfo$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final ResponseMemberInfo$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  public final ResponseMemberInfo$Builder members(List<MemberInfo> members) {
    this.members = members;
    return this;
  }

  @Override
  public final ResponseMemberInfo build() {
    return new ResponseMemberInfo(this);
  }
}
