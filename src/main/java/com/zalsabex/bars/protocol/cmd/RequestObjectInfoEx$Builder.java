package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class RequestObjectInfoEx$Builder extends com.squareup.wire.Message.Builder<RequestObjectInfoEx> {
  public Long requestid;
  public List<ObjectInfo> objs;
  public Boolean needfullcheck;

  public RequestObjectInfoEx$Builder() {
  }

  public RequestObjectInfoEx$Builder(RequestObjectInfoEx message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.objs = message.objs == null ? null : new java.util.ArrayList<>(message.objs);
    this.needfullcheck = message.needfullcheck;
  }

  public final RequestObjectInfoEx$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final RequestObjectInfoEx$Builder objs(List<ObjectInfo> objs) {
    this.objs = objs;
    return this;
  }

  public final RequestObjectInfoEx$Builder needfullcheck(Boolean needfullcheck) {
    this.needfullcheck = needfullcheck;
    return this;
  }

  @Override
  public final RequestObjectInfoEx build() {
    return new RequestObjectInfoEx(this);
  }
}
