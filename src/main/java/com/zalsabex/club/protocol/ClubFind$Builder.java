package com.zalsabex.club.protocol;

public final class ClubFind$Builder extends com.squareup.wire.Message.Builder<ClubFind> {
  public String keyword;
  public Double latitude;
  public Double longitude;
  public Integer page;
  public Integer count;
  public Boolean look_around;

  public final ClubFind$Builder keyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public final ClubFind$Builder latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  public final ClubFind$Builder longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  public final ClubFind$Builder page(Integer page) {
    this.page = page;
    return this;
  }

  public final ClubFind$Builder count(Integer count) {
    this.count = count;
    return this;
  }

  public final ClubFind$Builder look_around(Boolean look_around) {
    this.look_around = look_around;
    return this;
  }

  @Override
  public final ClubFind build() {
    return new ClubFind(this);
  }
}
