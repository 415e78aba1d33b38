package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestPostComment$Builder extends com.squareup.wire.Message.Builder<RequestPostComment> {
  public ByteString request_id;
  public DailyComment comment;

  public RequestPostComment$Builder() {
  }

  public RequestPostComment$Builder(RequestPostComment message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.comment = message.comment;
  }

  public final RequestPostComment$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestPostComment$Builder comment(DailyComment comment) {
    this.comment = comment;
    return this;
  }

  @Override
  public final RequestPostComment build() {
    return new RequestPostComment(this);
  }
}
