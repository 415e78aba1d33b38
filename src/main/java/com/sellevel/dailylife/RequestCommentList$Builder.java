package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestCommentList$Builder extends com.squareup.wire.Message.Builder<RequestCommentList> {
  public ByteString request_id;
  public Long item_id;
  public Integer version;

  public RequestCommentList$Builder() {
  }

  public RequestCommentList$Builder(RequestCommentList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.item_id = message.item_id;
    this.version = message.version;
  }

  public final RequestCommentList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestCommentList$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final RequestCommentList$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final RequestCommentList build() {
    return new RequestCommentList(this);
  }
}
