package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestCircleList$Builder extends com.squareup.wire.Message.Builder<RequestCircleList> {
  public ByteString request_id;
  public Integer version;

  public RequestCircleList$Builder() {
  }

  public RequestCircleList$Builder(RequestCircleList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.version = message.version;
  }

  public final RequestCircleList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestCircleList$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final RequestCircleList build() {
    return new RequestCircleList(this);
  }
}
