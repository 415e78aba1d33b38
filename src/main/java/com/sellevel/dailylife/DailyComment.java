package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A comment or, with action "like", a rating of a post.
 */
public final class DailyComment extends com.squareup.wire.Message {
  public static final Long DEFAULT_COMMENT_ID = 0L;
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Integer DEFAULT_USER_ID = 0;
  public static final String DEFAULT_ACTION = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final Integer DEFAULT_REPLY_USER_ID = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long comment_id;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer user_id;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String action;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer timestamp;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer reply_user_id;

  DailyComment(DailyComment$Builder builder) {
    super(builder);
    this.comment_id = builder.comment_id;
    this.item_id = builder.item_id;
    this.user_id = builder.user_id;
    this.action = builder.action;
    this.content = builder.content;
    this.timestamp = builder.timestamp;
    this.reply_user_id = builder.reply_user_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DailyComment)) {
      return false;
    }
    DailyComment o = (DailyComment) other;
    return equals(comment_id, o.comment_id)
        && equals(item_id, o.item_id)
        && equals(user_id, o.user_id)
        && equals(action, o.action)
        && equals(content, o.content)
        && equals(timestamp, o.timestamp)
        && equals(reply_user_id, o.reply_user_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (comment_id != null ? comment_id.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (reply_user_id != null ? reply_user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
