package com.sellevel.dailylife;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One post of a BuzzNeighboursResponse: its id, where and when it was posted, and its club (0 for none).
 */
public final class BuzzLocationInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_NEIGHBOURS_BUZZ_ID = 0L;
  public static final Float DEFAULT_NEIGHBOURS_LATITUDE = 0f;
  public static final Float DEFAULT_NEIGHBOURS_LONGITUDE = 0f;
  public static final Integer DEFAULT_NEIGHBOURS_TIMESTAMP = 0;
  public static final Long DEFAULT_CLUB_ID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long neighbours_buzz_id;

  @ProtoField(tag = 2, type = Datatype.FLOAT)
  public final Float neighbours_latitude;

  @ProtoField(tag = 3, type = Datatype.FLOAT)
  public final Float neighbours_longitude;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer neighbours_timestamp;

  @ProtoField(tag = 5, type = Datatype.INT64)
  public final Long club_id;

  BuzzLocationInfo(BuzzLocationInfo$Builder builder) {
    super(builder);
    this.neighbours_buzz_id = builder.neighbours_buzz_id;
    this.neighbours_latitude = builder.neighbours_latitude;
    this.neighbours_longitude = builder.neighbours_longitude;
    this.neighbours_timestamp = builder.neighbours_timestamp;
    this.club_id = builder.club_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BuzzLocationInfo)) {
      return false;
    }
    BuzzLocationInfo o = (BuzzLocationInfo) other;
    return equals(neighbours_buzz_id, o.neighbours_buzz_id)
        && equals(neighbours_latitude, o.neighbours_latitude)
        && equals(neighbours_longitude, o.neighbours_longitude)
        && equals(neighbours_timestamp, o.neighbours_timestamp)
        && equals(club_id, o.club_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (neighbours_buzz_id != null ? neighbours_buzz_id.hashCode() : 0);
      result = result * 37 + (neighbours_latitude != null ? neighbours_latitude.hashCode() : 0);
      result = result * 37 + (neighbours_longitude != null ? neighbours_longitude.hashCode() : 0);
      result = result * 37 + (neighbours_timestamp != null ? neighbours_timestamp.hashCode() : 0);
      result = result * 37 + (club_id != null ? club_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
