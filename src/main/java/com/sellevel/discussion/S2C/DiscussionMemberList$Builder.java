package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Builder;

import java.util.List;

public final class DiscussionMemberList$Builder extends Builder<DiscussionMemberList> {

  public Long DiscussionId;

  public List<DiscussionMemberInfo> Member;

  public Integer MemberVersion;

  public final DiscussionMemberList$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final DiscussionMemberList$Builder Member(List<DiscussionMemberInfo> Member) {
    this.Member = Member;
    return this;
  }

  public final DiscussionMemberList$Builder MemberVersion(Integer MemberVersion) {
    this.MemberVersion = MemberVersion;
    return this;
  }

  @Override
  public final DiscussionMemberList build() {
    checkRequiredFields();
    return new DiscussionMemberList(this);
  }
}
