package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class BarExtraInfo2$Builder extends com.squareup.wire.Message.Builder<BarExtraInfo2> {
  public List<Long> stickythreads;
  public Long fullystickythread;

  public BarExtraInfo2$Builder() {
  }

  public BarExtraInfo2$Builder(BarExtraInfo2 message) {
    super(message);
    if (message == null) {
      return;
    }
    this.stickythreads = message.stickythreads == null ? null : new java.util.ArrayList<>(message.stickythreads);
    this.fullystickythread = message.fullystickythread;
  }

  public final BarExtraInfo2$Builder stickythreads(List<Long> stickythreads) {
    this.stickythreads = stickythreads;
    return this;
  }

  public final BarExtraInfo2$Builder fullystickythread(Long fullystickythread) {
    this.fullystickythread = fullystickythread;
    return this;
  }

  @Override
  public final BarExtraInfo2 build() {
    return new BarExtraInfo2(this);
  }
}
