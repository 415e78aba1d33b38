package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class Chat2AckRemote extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final Long DEFAULT_MSGID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long MsgId;

  Chat2AckRemote(Chat2AckRemote$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.MsgId = builder.MsgId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Chat2AckRemote)) {
      return false;
    }
    Chat2AckRemote o = (Chat2AckRemote) other;
    return equals(UserId, o.UserId)
        && equals(MsgId, o.MsgId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
