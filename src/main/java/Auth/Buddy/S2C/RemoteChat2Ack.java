package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RemoteChat2Ack extends com.squareup.wire.Message {
  public static final Integer DEFAULT_FROMID = 0;
  public static final Long DEFAULT_MSGID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer FromId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long MsgId;

  RemoteChat2Ack(RemoteChat2Ack$Builder builder) {
    super(builder);
    this.FromId = builder.FromId;
    this.MsgId = builder.MsgId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RemoteChat2Ack)) {
      return false;
    }
    RemoteChat2Ack o = (RemoteChat2Ack) other;
    return equals(FromId, o.FromId)
        && equals(MsgId, o.MsgId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (FromId != null ? FromId.hashCode() : 0);
      result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
