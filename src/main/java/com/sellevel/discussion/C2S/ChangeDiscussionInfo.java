package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Title, icon and option of a discussion, sub-command 6.
 */
public final class ChangeDiscussionInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final String DEFAULT_TITLE = "";
  public static final Long DEFAULT_ICON = 0L;
  public static final Integer DEFAULT_OPTION = 0;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long Icon;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer Option;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString RequestId;

  ChangeDiscussionInfo(ChangeDiscussionInfo$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Title = builder.Title;
    this.Icon = builder.Icon;
    this.Option = builder.Option;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeDiscussionInfo)) {
      return false;
    }
    ChangeDiscussionInfo o = (ChangeDiscussionInfo) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Title, o.Title)
        && equals(Icon, o.Icon)
        && equals(Option, o.Option)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
      result = result * 37 + (Option != null ? Option.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
