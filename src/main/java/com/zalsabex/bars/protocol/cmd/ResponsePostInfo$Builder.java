package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ResponsePostInfo$Builder extends com.squareup.wire.Message.Builder<ResponsePostInfo> {
  public Long requestid;
  public Integer error;
  public List<PostInfo> posts;
  public CursorInfo cursor;

  public ResponsePostInfo$Builder() {
  }

  public ResponsePostInfo$Builder(ResponsePostInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
    this.posts = message.posts == null ? null : new java.util.ArrayList<>(message.posts);
    this.cursor = message.cursor;
  }

  public final ResponsePostInfo$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final ResponsePostInfo$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  public final ResponsePostInfo$Builder posts(List<PostInfo> posts) {
    this.posts = posts;
    return this;
  }

  public final ResponsePostInfo$Builder cursor(CursorInfo cursor) {
    this.cursor = cursor;
    return this;
  }

  @Override
  public final ResponsePostInfo build() {
    return new ResponsePostInfo(this);
  }
}
