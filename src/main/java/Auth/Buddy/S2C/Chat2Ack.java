package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class Chat2Ack extends com.squareup.wire.Message {
  public static final Long DEFAULT_MSGID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long MsgId;

  Chat2Ack(Chat2Ack$Builder builder) {
    super(builder);
    this.MsgId = builder.MsgId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Chat2Ack)) {
      return false;
    }
    Chat2Ack o = (Chat2Ack) other;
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
