package com.sellevel.discussion.local;

public final class LocationInfo$Builder extends com.squareup.wire.Message.Builder<LocationInfo> {
  public Float Latitude;
  public Float Longitude;
  public String Memo;

  public LocationInfo$Builder() {
  }

  public LocationInfo$Builder(LocationInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Latitude = message.Latitude;
    this.Longitude = message.Longitude;
    this.Memo = message.Memo;
  }

  public final LocationInfo$Builder Latitude(Float Latitude) {
    this.Latitude = Latitude;
    return this;
  }

  public final LocationInfo$Builder Longitude(Float Longitude) {
    this.Longitude = Longitude;
    return this;
  }

  public final LocationInfo$Builder Memo(String Memo) {
    this.Memo = Memo;
    return this;
  }

  @Override
  public final LocationInfo build() {
    return new LocationInfo(this);
  }
}
