package com.zalsabex.bars.protocol.cmd;

public final class BarInfo$Builder extends com.squareup.wire.Message.Builder<BarInfo> {
  public Integer barid;
  public String name;
  public Integer membercount;
  public Integer status;
  public Integer updatetime;
  public BarExtraInfo extrainfo;
  public BarExtraInfo2 stickyinfo;

  public BarInfo$Builder() {
  }

  public BarInfo$Builder(BarInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.name = message.name;
    this.membercount = message.membercount;
    this.status = message.status;
    this.updatetime = message.updatetime;
    this.extrainfo = message.extrainfo;
    this.stickyinfo = message.stickyinfo;
  }

  public final BarInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final BarInfo$Builder name(String name) {
    this.name = name;
    return this;
  }

  public final BarInfo$Builder membercount(Integer membercount) {
    this.membercount = membercount;
    return this;
  }

  public final BarInfo$Builder status(Integer status) {
    this.status = status;
    return this;
  }

  public final BarInfo$Builder updatetime(Integer updatetime) {
    this.updatetime = updatetime;
    return this;
  }

  public final BarInfo$Builder extrainfo(BarExtraInfo extrainfo) {
    this.extrainfo = extrainfo;
    return this;
  }

  public final BarInfo$Builder stickyinfo(BarExtraInfo2 stickyinfo) {
    this.stickyinfo = stickyinfo;
    return this;
  }

  @Override
  public final BarInfo build() {
    return new BarInfo(this);
  }
}
