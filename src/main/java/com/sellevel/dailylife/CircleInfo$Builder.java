package com.sellevel.dailylife;

import java.util.List;

public final class CircleInfo$Builder extends com.squareup.wire.Message.Builder<CircleInfo> {
  public Integer circle_id;
  public String name;
  public List<Integer> user_ids;

  public CircleInfo$Builder() {
  }

  public CircleInfo$Builder(CircleInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.circle_id = message.circle_id;
    this.name = message.name;
    this.user_ids = message.user_ids == null ? null : new java.util.ArrayList<>(message.user_ids);
  }

  public final CircleInfo$Builder circle_id(Integer circle_id) {
    this.circle_id = circle_id;
    return this;
  }

  public final CircleInfo$Builder name(String name) {
    this.name = name;
    return this;
  }

  public final CircleInfo$Builder user_ids(List<Integer> user_ids) {
    this.user_ids = user_ids;
    return this;
  }

  @Override
  public final CircleInfo build() {
    return new CircleInfo(this);
  }
}
