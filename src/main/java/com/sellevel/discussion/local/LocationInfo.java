package com.sellevel.discussion.local;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocationInfo extends com.squareup.wire.Message {
  public static final Float DEFAULT_LATITUDE = 0f;
  public static final Float DEFAULT_LONGITUDE = 0f;
  public static final String DEFAULT_MEMO = "";

  @ProtoField(tag = 1, type = Datatype.FLOAT)
  public final Float Latitude;

  @ProtoField(tag = 2, type = Datatype.FLOAT)
  public final Float Longitude;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String Memo;

  LocationInfo(LocationInfo$Builder builder) {
    super(builder);
    this.Latitude = builder.Latitude;
    this.Longitude = builder.Longitude;
    this.Memo = builder.Memo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocationInfo)) {
      return false;
    }
    LocationInfo o = (LocationInfo) other;
    return equals(Latitude, o.Latitude)
        && equals(Longitude, o.Longitude)
        && equals(Memo, o.Memo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Latitude != null ? Latitude.hashCode() : 0);
      result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
      result = result * 37 + (Memo != null ? Memo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
