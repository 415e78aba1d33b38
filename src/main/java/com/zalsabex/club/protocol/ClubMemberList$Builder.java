package com.zalsabex.club.protocol;

import java.util.List;

public final class ClubMemberList$Builder extends com.squareup.wire.Message.Builder<ClubMemberList> {
  public Long club_id;
  public List<ClubMember> members;

  public final ClubMemberList$Builder club_id(Long club_id) {
    this.club_id = club_id;
    return this;
  }

  public final ClubMemberList$Builder members(List<ClubMember> members) {
    this.members = members;
    return this;
  }

  @Override
  public final ClubMemberList build() {
    return new ClubMemberList(this);
  }
}
