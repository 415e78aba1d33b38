package com.sellevel.discussion.C2S;

public final class RequestDiscussionInfo$Builder extends com.squareup.wire.Message.Builder<RequestDiscussionInfo> {
  public Long DiscussionId;
  public Integer Version;
  public Integer MemberVersion;

  public RequestDiscussionInfo$Builder() {
  }

  public RequestDiscussionInfo$Builder(RequestDiscussionInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.Version = message.Version;
    this.MemberVersion = message.MemberVersion;
  }

  public final RequestDiscussionInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final RequestDiscussionInfo$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public final RequestDiscussionInfo$Builder MemberVersion(Integer MemberVersion) {
    this.MemberVersion = MemberVersion;
    return this;
  }

  @Override
  public final RequestDiscussionInfo build() {
    return new RequestDiscussionInfo(this);
  }
}
