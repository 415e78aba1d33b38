package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ResponseCommentInfo$Builder extends com.squareup.wire.Message.Builder<ResponseCommentInfo> {
  public Long requestid;
  public Integer error;
  public List<CommentInfo> comments;
  public CursorInfo cursor;

  public ResponseCommentInfo$Builder() {
  }

  public ResponseCommentInfo$Builder(ResponseCommentInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
    this.comments = message.comments == null ? null : new java.util.ArrayList<>(message.comments);
    this.cursor = message.cursor;
  }

  public final ResponseCommentInfo$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final ResponseCommentInfo$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  public final ResponseCommentInfo$Builder comments(List<CommentInfo> comments) {
    this.comments = comments;
    return this;
  }

  public final ResponseCommentInfo$Builder cursor(CursorInfo cursor) {
    this.cursor = cursor;
    return this;
  }

  @Override
  public final ResponseCommentInfo build() {
    return new ResponseCommentInfo(this);
  }
}
