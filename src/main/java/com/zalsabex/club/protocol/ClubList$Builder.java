package com.zalsabex.club.protocol;

import java.util.List;

public final class ClubList$Builder extends com.squareup.wire.Message.Builder<ClubList> {
  public List<ClubInfo> clubs;
  public Integer recruit_count;

  public final ClubList$Builder clubs(List<ClubInfo> clubs) {
    this.clubs = clubs;
    return this;
  }

  public final ClubList$Builder recruit_count(Integer recruit_count) {
    this.recruit_count = recruit_count;
    return this;
  }

  @Override
  public final ClubList build() {
    return new ClubList(this);
  }
}
