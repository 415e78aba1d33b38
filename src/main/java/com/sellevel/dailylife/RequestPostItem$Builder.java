package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestPostItem$Builder extends com.squareup.wire.Message.Builder<RequestPostItem> {
  public ByteString request_id;
  public DailyItem item;

  public RequestPostItem$Builder() {
  }

  public RequestPostItem$Builder(RequestPostItem message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.item = message.item;
  }

  public final RequestPostItem$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestPostItem$Builder item(DailyItem item) {
    this.item = item;
    return this;
  }

  @Override
  public final RequestPostItem build() {
    return new RequestPostItem(this);
  }
}
