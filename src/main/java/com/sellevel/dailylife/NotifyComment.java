package com.sellevel.dailylife;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Channel 164 sub 8, pushed: a comment on a post of the user's or on one the user commented on; item_user_id is the post's author.
 */
public final class NotifyComment extends com.squareup.wire.Message {
  public static final Integer DEFAULT_ITEM_USER_ID = 0;

  @ProtoField(tag = 1)
  public final DailyComment comment;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer item_user_id;

  NotifyComment(NotifyComment$Builder builder) {
    super(builder);
    this.comment = builder.comment;
    this.item_user_id = builder.item_user_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof NotifyComment)) {
      return false;
    }
    NotifyComment o = (NotifyComment) other;
    return equals(comment, o.comment)
        && equals(item_user_id, o.item_user_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (comment != null ? comment.hashCode() : 0);
      result = result * 37 + (item_user_id != null ? item_user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
