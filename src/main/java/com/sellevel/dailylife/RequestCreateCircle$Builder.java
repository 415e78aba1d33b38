package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class RequestCreateCircle$Builder extends com.squareup.wire.Message.Builder<RequestCreateCircle> {
  public ByteString request_id;
  public String name;
  public List<Integer> user_ids;

  public RequestCreateCircle$Builder() {
  }

  public RequestCreateCircle$Builder(RequestCreateCircle message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.name = message.name;
    this.user_ids = message.user_ids == null ? null : new java.util.ArrayList<>(message.user_ids);
  }

  public final RequestCreateCircle$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestCreateCircle$Builder name(String name) {
    this.name = name;
    return this;
  }

  public final RequestCreateCircle$Builder user_ids(List<Integer> user_ids) {
    this.user_ids = user_ids;
    return this;
  }

  @Override
  public final RequestCreateCircle build() {
    return new RequestCreateCircle(this);
  }
}
