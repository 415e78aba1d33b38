package com.zalsabex.club.protocol;

public final class ClubInfo$Builder extends com.squareup.wire.Message.Builder<ClubInfo> {
  public Long club_id;
  public String name;
  public Long icon;
  public Integer owner_id;
  public Boolean show_title;
  public Integer member_count;
  public String location;

  public final ClubInfo$Builder club_id(Long club_id) {
    this.club_id = club_id;
    return this;
  }

  public final ClubInfo$Builder name(String name) {
    this.name = name;
    return this;
  }

  public final ClubInfo$Builder icon(Long icon) {
    this.icon = icon;
    return this;
  }

  public final ClubInfo$Builder owner_id(Integer owner_id) {
    this.owner_id = owner_id;
    return this;
  }

  public final ClubInfo$Builder show_title(Boolean show_title) {
    this.show_title = show_title;
    return this;
  }

  public final ClubInfo$Builder member_count(Integer member_count) {
    this.member_count = member_count;
    return this;
  }

  public final ClubInfo$Builder location(String location) {
    this.location = location;
    return this;
  }

  @Override
  public final ClubInfo build() {
    return new ClubInfo(this);
  }
}
