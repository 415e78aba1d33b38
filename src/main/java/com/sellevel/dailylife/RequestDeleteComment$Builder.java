package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestDeleteComment$Builder extends com.squareup.wire.Message.Builder<RequestDeleteComment> {
  public ByteString request_id;
  public Long item_id;
  public Long comment_id;

  public RequestDeleteComment$Builder() {
  }

  public RequestDeleteComment$Builder(RequestDeleteComment message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.item_id = message.item_id;
    this.comment_id = message.comment_id;
  }

  public final RequestDeleteComment$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestDeleteComment$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final RequestDeleteComment$Builder comment_id(Long comment_id) {
    this.comment_id = comment_id;
    return this;
  }

  @Override
  public final RequestDeleteComment build() {
    return new RequestDeleteComment(this);
  }
}
