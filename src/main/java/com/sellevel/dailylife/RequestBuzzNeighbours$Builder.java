package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class RequestBuzzNeighbours$Builder extends com.squareup.wire.Message.Builder<RequestBuzzNeighbours> {
  public Float longitude;
  public Float latitude;
  public Integer cursor_pos;
  public Boolean need_club_buzz;
  public ByteString request_id;
  public Integer valid_time_interval;

  public RequestBuzzNeighbours$Builder() {
  }

  public RequestBuzzNeighbours$Builder(RequestBuzzNeighbours message) {
    super(message);
    if (message == null) {
      return;
    }
    this.longitude = message.longitude;
    this.latitude = message.latitude;
    this.cursor_pos = message.cursor_pos;
    this.need_club_buzz = message.need_club_buzz;
    this.request_id = message.request_id;
    this.valid_time_interval = message.valid_time_interval;
  }

  public final RequestBuzzNeighbours$Builder longitude(Float longitude) {
    this.longitude = longitude;
    return this;
  }

  public final RequestBuzzNeighbours$Builder latitude(Float latitude) {
    this.latitude = latitude;
    return this;
  }

  public final RequestBuzzNeighbours$Builder cursor_pos(Integer cursor_pos) {
    this.cursor_pos = cursor_pos;
    return this;
  }

  public final RequestBuzzNeighbours$Builder need_club_buzz(Boolean need_club_buzz) {
    this.need_club_buzz = need_club_buzz;
    return this;
  }

  public final RequestBuzzNeighbours$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestBuzzNeighbours$Builder valid_time_interval(Integer valid_time_interval) {
    this.valid_time_interval = valid_time_interval;
    return this;
  }

  @Override
  public final RequestBuzzNeighbours build() {
    return new RequestBuzzNeighbours(this);
  }
}
