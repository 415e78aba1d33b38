package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestIdList$Builder extends com.squareup.wire.Message.Builder<RequestIdList> {
  public ByteString request_id;
  public Integer user_id;
  public Cursor cursor;
  public Integer count;

  public RequestIdList$Builder() {
  }

  public RequestIdList$Builder(RequestIdList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.user_id = message.user_id;
    this.cursor = message.cursor;
    this.count = message.count;
  }

  public final RequestIdList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestIdList$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  public final RequestIdList$Builder cursor(Cursor cursor) {
    this.cursor = cursor;
    return this;
  }

  public final RequestIdList$Builder count(Integer count) {
    this.count = count;
    return this;
  }

  @Override
  public final RequestIdList build() {
    return new RequestIdList(this);
  }
}
