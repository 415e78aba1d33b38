package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class RequestObjectInfo$Builder extends com.squareup.wire.Message.Builder<RequestObjectInfo> {
  public Long requestid;
  public Long superiorid;
  public List<ObjectInfo> objs;
  public Boolean needfullcheck;
  public Boolean needfirstpostinfo;

  public RequestObjectInfo$Builder() {
  }

  public RequestObjectInfo$Builder(RequestObjectInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.superiorid = message.superiorid;
    this.objs = message.objs == null ? null : new java.util.ArrayList<>(message.objs);
    this.needfullcheck = message.needfullcheck;
    this.needfirstpostinfo = message.needfirstpostinfo;
  }

  public final RequestObjectInfo$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final RequestObjectInfo$Builder superiorid(Long superiorid) {
    this.superiorid = superiorid;
    return this;
  }

  public final RequestObjectInfo$Builder objs(List<ObjectInfo> objs) {
    this.objs = objs;
    return this;
  }

  public final RequestObjectInfo$Builder needfullcheck(Boolean needfullcheck) {
    this.needfullcheck = needfullcheck;
    return this;
  }

  public final RequestObjectInfo$Builder needfirstpostinfo(Boolean needfirstpostinfo) {
    this.needfirstpostinfo = needfirstpostinfo;
    return this;
  }

  @Override
  public final RequestObjectInfo build() {
    return new RequestObjectInfo(this);
  }
}
