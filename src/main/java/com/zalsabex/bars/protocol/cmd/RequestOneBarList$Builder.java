package com.zalsabex.bars.protocol.cmd;

public final class RequestOneBarList$Builder extends com.squareup.wire.Message.Builder<RequestOneBarList> {
  public Long requestid;
  public Integer userid;

  public RequestOneBarList$Builder() {
  }

  public RequestOneBarList$Builder(RequestOneBarList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.userid = message.userid;
  }

  public final RequestOneBarList$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final RequestOneBarList$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  @Override
  public final RequestOneBarList build() {
    return new RequestOneBarList(this);
  }
}
