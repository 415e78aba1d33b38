package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestUpdateCircle$Builder extends com.squareup.wire.Message.Builder<RequestUpdateCircle> {
  public ByteString request_id;
  public CircleInfo circle;

  public RequestUpdateCircle$Builder() {
  }

  public RequestUpdateCircle$Builder(RequestUpdateCircle message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.circle = message.circle;
  }

  public final RequestUpdateCircle$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestUpdateCircle$Builder circle(CircleInfo circle) {
    this.circle = circle;
    return this;
  }

  @Override
  public final RequestUpdateCircle build() {
    return new RequestUpdateCircle(this);
  }
}
