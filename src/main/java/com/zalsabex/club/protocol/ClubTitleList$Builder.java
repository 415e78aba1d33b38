package com.zalsabex.club.protocol;

import java.util.List;

public final class ClubTitleList$Builder extends com.squareup.wire.Message.Builder<ClubTitleList> {
  public Long club_id;
  public List<String> titles;

  public final ClubTitleList$Builder club_id(Long club_id) {
    this.club_id = club_id;
    return this;
  }

  public final ClubTitleList$Builder titles(List<String> titles) {
    this.titles = titles;
    return this;
  }

  @Override
  public final ClubTitleList build() {
    return new ClubTitleList(this);
  }
}
