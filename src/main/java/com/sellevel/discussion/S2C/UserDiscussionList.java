package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Sub-command 2: the user's discussions, each with its versions and the user's option.
 */
public final class UserDiscussionList extends com.squareup.wire.Message {
  public static final List<UserDiscussionList$DiscussionSimpleInfo> DEFAULT_DISCUSSION = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<UserDiscussionList$DiscussionSimpleInfo> Discussion;

  UserDiscussionList(UserDiscussionList$Builder builder) {
    super(builder);
    this.Discussion = immutableCopyOf(builder.Discussion);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserDiscussionList)) {
      return false;
    }
    UserDiscussionList o = (UserDiscussionList) other;
    return equals(Discussion, o.Discussion);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Discussion != null ? Discussion.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
