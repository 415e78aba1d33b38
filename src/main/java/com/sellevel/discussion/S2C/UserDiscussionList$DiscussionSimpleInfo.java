/*
 * Immutable Wire message holding a required DiscussionId and optional Version, MemberVersion and
 * Option, four names DiscussionInfo also declares but here under different tag numbers. Its
 * builder checks the required field before construction, and equals and hashCode cover all four
 * fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class UserDiscussionList$DiscussionSimpleInfo extends Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_MEMBERVERSION = 0;
  public static final Integer DEFAULT_OPTION = 0;

  UserDiscussionList$DiscussionSimpleInfo(UserDiscussionList$DiscussionSimpleInfo$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Version = builder.Version;
    this.MemberVersion = builder.MemberVersion;
    this.Option = builder.Option;
  }

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Version;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer MemberVersion;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer Option;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof UserDiscussionList$DiscussionSimpleInfo)) return false;
    UserDiscussionList$DiscussionSimpleInfo o = (UserDiscussionList$DiscussionSimpleInfo) obj;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Version, o.Version)
        && equals(MemberVersion, o.MemberVersion)
        && equals(Option, o.Option);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example: DiscussionId 2, Version 1, MemberVersion null and Option 0 give 2, then 2
      // * 37 + 1 = 75, then 75 * 37 = 2775, then 2775 * 37 = 102675. A null and a 0 contribute
      // alike here, though equals tells them apart.
      result = DiscussionId != null ? DiscussionId.hashCode() : 0;
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
      result = result * 37 + (Option != null ? Option.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
