package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ResponseThreadInfo$Builder extends com.squareup.wire.Message.Builder<ResponseThreadInfo> {
  public Long requestid;
  public Integer error;
  public List<ThreadInfo> threads;
  public CursorInfo cursor;
  public Integer version;

  public ResponseThreadInfo$Builder() {
  }

  public ResponseThreadInfo$Builder(ResponseThreadInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
    this.threads = message.threads == null ? null : new java.util.ArrayList<>(message.threads);
    this.cursor = message.cursor;
    this.version = message.version;
  }

  public final ResponseThreadInfo$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final ResponseThreadInfo$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  public final ResponseThreadInfo$Builder threads(List<ThreadInfo> threads) {
    this.threads = threads;
    return this;
  }

  public final ResponseThreadInfo$Builder cursor(CursorInfo cursor) {
    this.cursor = cursor;
    return this;
  }

  public final ResponseThreadInfo$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final ResponseThreadInfo build() {
    return new ResponseThreadInfo(this);
  }
}
