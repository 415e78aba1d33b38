/*
 * Builds a UserDiscussionList$DiscussionSimpleInfo from four fields, set through chaining setters
 * or copied from an existing message. A null message leaves all four fields null.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Builder;

public final class UserDiscussionList$DiscussionSimpleInfo$Builder extends Builder<UserDiscussionList$DiscussionSimpleInfo> {

  public Long DiscussionId;

  public Integer Version;

  public Integer MemberVersion;

  public Integer Option;

  public UserDiscussionList$DiscussionSimpleInfo$Builder() {
  }

  public UserDiscussionList$DiscussionSimpleInfo$Builder(UserDiscussionList$DiscussionSimpleInfo message) {
    super(message);
    if (message == null) return;
    this.DiscussionId = message.DiscussionId;
    this.Version = message.Version;
    this.MemberVersion = message.MemberVersion;
    this.Option = message.Option;
  }

  public final UserDiscussionList$DiscussionSimpleInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final UserDiscussionList$DiscussionSimpleInfo$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public final UserDiscussionList$DiscussionSimpleInfo$Builder MemberVersion(Integer MemberVersion) {
    this.MemberVersion = MemberVersion;
    return this;
  }

  public final UserDiscussionList$DiscussionSimpleInfo$Builder Option(Integer Option) {
    this.Option = Option;
    return this;
  }

  @Override
  public final UserDiscussionList$DiscussionSimpleInfo build() {
    // Wire's required-field check runs first, so build() fails while the required DiscussionId is
    // still null rather than producing a message without it. Version, MemberVersion and Option may
    // stay unset.
    checkRequiredFields();
    return new UserDiscussionList$DiscussionSimpleInfo(this);
  }
}
