package com.sellevel.discussion.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Discussion messages received, sub-command 14.
 */
public final class ChatInfoAck extends com.squareup.wire.Message {
  public static final List<Long> DEFAULT_MSGIDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> MsgIds;

  ChatInfoAck(ChatInfoAck$Builder builder) {
    super(builder);
    this.MsgIds = immutableCopyOf(builder.MsgIds);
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
    return equals(MsgIds, o.MsgIds);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (MsgIds != null ? MsgIds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
