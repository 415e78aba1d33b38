package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestDeleteItem$Builder extends com.squareup.wire.Message.Builder<RequestDeleteItem> {
  public ByteString request_id;
  public Long item_id;

  public RequestDeleteItem$Builder() {
  }

  public RequestDeleteItem$Builder(RequestDeleteItem message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.item_id = message.item_id;
  }

  public final RequestDeleteItem$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestDeleteItem$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  @Override
  public final RequestDeleteItem build() {
    return new RequestDeleteItem(this);
  }
}
