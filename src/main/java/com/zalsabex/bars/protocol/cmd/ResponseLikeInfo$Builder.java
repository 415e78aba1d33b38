package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ResponseLikeInfo$Builder extends com.squareup.wire.Message.Builder<ResponseLikeInfo> {
  public Long requestid;
  public Integer error;
  public List<LikeInfo> likes;
  public CursorInfo cursor;

  public ResponseLikeInfo$Builder() {
  }

  public ResponseLikeInfo$Builder(ResponseLikeInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
    this.likes = message.likes == null ? null : new java.util.ArrayList<>(message.likes);
    this.cursor = message.cursor;
  }

  public final ResponseLikeInfo$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final ResponseLikeInfo$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  public final ResponseLikeInfo$Builder likes(List<LikeInfo> likes) {
    this.likes = likes;
    return this;
  }

  public final ResponseLikeInfo$Builder cursor(CursorInfo cursor) {
    this.cursor = cursor;
    return this;
  }

  @Override
  public final ResponseLikeInfo build() {
    return new ResponseLikeInfo(this);
  }
}
