package com.zalsabex.club.protocol;

public final class ClubMember$Builder extends com.squareup.wire.Message.Builder<ClubMember> {
  public Integer user_id;
  public Boolean admin;
  public Integer title_level;
  public Integer add_time;

  public final ClubMember$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  public final ClubMember$Builder admin(Boolean admin) {
    this.admin = admin;
    return this;
  }

  public final ClubMember$Builder title_level(Integer title_level) {
    this.title_level = title_level;
    return this;
  }

  public final ClubMember$Builder add_time(Integer add_time) {
    this.add_time = add_time;
    return this;
  }

  @Override
  public final ClubMember build() {
    return new ClubMember(this);
  }
}
