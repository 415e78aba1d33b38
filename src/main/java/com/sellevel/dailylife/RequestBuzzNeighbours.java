package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 161 sub 25: asks for the posts around a place, newest first from cursor_pos, within the last valid_time_interval seconds.
 */
public final class RequestBuzzNeighbours extends com.squareup.wire.Message {
  public static final Float DEFAULT_LONGITUDE = 0f;
  public static final Float DEFAULT_LATITUDE = 0f;
  public static final Integer DEFAULT_CURSOR_POS = 0;
  public static final Boolean DEFAULT_NEED_CLUB_BUZZ = false;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_VALID_TIME_INTERVAL = 0;

  @ProtoField(tag = 1, type = Datatype.FLOAT)
  public final Float longitude;

  @ProtoField(tag = 2, type = Datatype.FLOAT)
  public final Float latitude;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer cursor_pos;

  @ProtoField(tag = 4, type = Datatype.BOOL)
  public final Boolean need_club_buzz;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer valid_time_interval;

  RequestBuzzNeighbours(RequestBuzzNeighbours$Builder builder) {
    super(builder);
    this.longitude = builder.longitude;
    this.latitude = builder.latitude;
    this.cursor_pos = builder.cursor_pos;
    this.need_club_buzz = builder.need_club_buzz;
    this.request_id = builder.request_id;
    this.valid_time_interval = builder.valid_time_interval;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestBuzzNeighbours)) {
      return false;
    }
    RequestBuzzNeighbours o = (RequestBuzzNeighbours) other;
    return equals(longitude, o.longitude)
        && equals(latitude, o.latitude)
        && equals(cursor_pos, o.cursor_pos)
        && equals(need_club_buzz, o.need_club_buzz)
        && equals(request_id, o.request_id)
        && equals(valid_time_interval, o.valid_time_interval);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (cursor_pos != null ? cursor_pos.hashCode() : 0);
      result = result * 37 + (need_club_buzz != null ? need_club_buzz.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (valid_time_interval != null ? valid_time_interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
