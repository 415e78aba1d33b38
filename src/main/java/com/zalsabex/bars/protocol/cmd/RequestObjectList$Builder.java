package com.zalsabex.bars.protocol.cmd;

public final class RequestObjectList$Builder extends com.squareup.wire.Message.Builder<RequestObjectList> {
  public Long requestid;
  public Long objid;
  public CursorInfo cursor;
  public Integer version;

  public RequestObjectList$Builder() {
  }

  public RequestObjectList$Builder(RequestObjectList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.objid = message.objid;
    this.cursor = message.cursor;
    this.version = message.version;
  }

  public final RequestObjectList$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final RequestObjectList$Builder objid(Long objid) {
    this.objid = objid;
    return this;
  }

  public final RequestObjectList$Builder cursor(CursorInfo cursor) {
    this.cursor = cursor;
    return this;
  }

  public final RequestObjectList$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final RequestObjectList build() {
    return new RequestObjectList(this);
  }
}
