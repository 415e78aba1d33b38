package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 8: a discussion message, with its sender and the server's time.
 */
public final class ChatInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Long DEFAULT_MSGID = 0L;
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;
  public static final Integer DEFAULT_TIMESTAMP = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long MsgId;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer type;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString Content;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public final ByteString Options;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer TimeStamp;

  ChatInfo(ChatInfo$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.MsgId = builder.MsgId;
    this.UserId = builder.UserId;
    this.type = builder.type;
    this.Content = builder.Content;
    this.Options = builder.Options;
    this.TimeStamp = builder.TimeStamp;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChatInfo)) {
      return false;
    }
    ChatInfo o = (ChatInfo) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(MsgId, o.MsgId)
        && equals(UserId, o.UserId)
        && equals(type, o.type)
        && equals(Content, o.Content)
        && equals(Options, o.Options)
        && equals(TimeStamp, o.TimeStamp);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (Content != null ? Content.hashCode() : 0);
      result = result * 37 + (Options != null ? Options.hashCode() : 0);
      result = result * 37 + (TimeStamp != null ? TimeStamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
