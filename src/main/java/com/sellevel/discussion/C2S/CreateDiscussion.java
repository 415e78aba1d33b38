package com.sellevel.discussion.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A new discussion (no DiscussionId) with its first members, sub-command 1.
 */
public final class CreateDiscussion extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final String DEFAULT_TITLE = "";
  public static final Long DEFAULT_ICON = 0L;
  public static final List<Integer> DEFAULT_INVITELIST = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long Icon;

  @ProtoField(tag = 4, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> InviteList;

  CreateDiscussion(CreateDiscussion$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Title = builder.Title;
    this.Icon = builder.Icon;
    this.InviteList = immutableCopyOf(builder.InviteList);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CreateDiscussion)) {
      return false;
    }
    CreateDiscussion o = (CreateDiscussion) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Title, o.Title)
        && equals(Icon, o.Icon)
        && equals(InviteList, o.InviteList);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
      result = result * 37 + (InviteList != null ? InviteList.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
