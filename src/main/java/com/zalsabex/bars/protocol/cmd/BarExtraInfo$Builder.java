package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class BarExtraInfo$Builder extends com.squareup.wire.Message.Builder<BarExtraInfo> {
  public List<String> iconIds;
  public List<String> coverIconIds;
  public String description;

  public BarExtraInfo$Builder() {
  }

  public BarExtraInfo$Builder(BarExtraInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.iconIds = message.iconIds == null ? null : new java.util.ArrayList<>(message.iconIds);
    this.coverIconIds = message.coverIconIds == null ? null : new java.util.ArrayList<>(message.coverIconIds);
    this.description = message.description;
  }

  public final BarExtraInfo$Builder iconIds(List<String> iconIds) {
    this.iconIds = iconIds;
    return this;
  }

  public final BarExtraInfo$Builder coverIconIds(List<String> coverIconIds) {
    this.coverIconIds = coverIconIds;
    return this;
  }

  public final BarExtraInfo$Builder description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public final BarExtraInfo build() {
    return new BarExtraInfo(this);
  }
}
