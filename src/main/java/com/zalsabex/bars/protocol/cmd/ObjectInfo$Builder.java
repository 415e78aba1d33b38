package com.zalsabex.bars.protocol.cmd;

public final class ObjectInfo$Builder extends com.squareup.wire.Message.Builder<ObjectInfo> {
  public Long objid;
  public Long superiorid;
  public Integer updatetime;
  public Integer stattime;

  public ObjectInfo$Builder() {
  }

  public ObjectInfo$Builder(ObjectInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.objid = message.objid;
    this.superiorid = message.superiorid;
    this.updatetime = message.updatetime;
    this.stattime = message.stattime;
  }

  public final ObjectInfo$Builder objid(Long objid) {
    this.objid = objid;
    return this;
  }

  public final ObjectInfo$Builder superiorid(Long superiorid) {
    this.superiorid = superiorid;
    return this;
  }

  public final ObjectInfo$Builder updatetime(Integer updatetime) {
    this.updatetime = updatetime;
    return this;
  }

  public final ObjectInfo$Builder stattime(Integer stattime) {
    this.stattime = stattime;
    return this;
  }

  @Override
  public final ObjectInfo build() {
    return new ObjectInfo(this);
  }
}
