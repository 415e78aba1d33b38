package com.sellevel.discussion.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 10: the server took the message.
 */
public final class ChatInfoAck extends com.squareup.wire.Message {
  public static final Long DEFAULT_MSGID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long MsgId;

  ChatInfoAck(ChatInfoAck$Builder builder) {
    super(builder);
    this.MsgId = builder.MsgId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChatInfoAck)) {
      return false;
    }
    ChatInfoAck o = (ChatInfoAck) other;
    return equals(MsgId, o.MsgId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (MsgId != null ? MsgId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
