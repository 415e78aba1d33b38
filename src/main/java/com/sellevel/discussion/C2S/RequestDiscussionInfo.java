package com.sellevel.discussion.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 7; a version or member version older than the server's brings the newer info or
 * member list back.
 */
public final class RequestDiscussionInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_MEMBERVERSION = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Version;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer MemberVersion;

  RequestDiscussionInfo(RequestDiscussionInfo$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Version = builder.Version;
    this.MemberVersion = builder.MemberVersion;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestDiscussionInfo)) {
      return false;
    }
    RequestDiscussionInfo o = (RequestDiscussionInfo) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Version, o.Version)
        && equals(MemberVersion, o.MemberVersion);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
