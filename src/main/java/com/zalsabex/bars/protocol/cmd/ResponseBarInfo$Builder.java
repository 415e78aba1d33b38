package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ResponseBarInfo$Builder extends com.squareup.wire.Message.Builder<ResponseBarInfo> {
  public Long requestid;
  public Integer error;
  public List<BarInfo> bars;

  public ResponseBarInfo$Builder() {
  }

  public ResponseBarInfo$Builder(ResponseBarInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
    this.bars = message.bars == null ? null : new java.util.ArrayList<>(message.bars);
  }

  public final ResponseBarInfo$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final ResponseBarInfo$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  public final ResponseBarInfo$Builder bars(List<BarInfo> bars) {
    this.bars = bars;
    return this;
  }

  @Override
  public final ResponseBarInfo build() {
    return new ResponseBarInfo(this);
  }
}
