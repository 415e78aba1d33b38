package Auth.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MessageEnd extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SERVERNAME = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer ServerName;

  MessageEnd(MessageEnd$Builder builder) {
    super(builder);
    this.ServerName = builder.ServerName;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MessageEnd)) {
      return false;
    }
    MessageEnd o = (MessageEnd) other;
    return equals(ServerName, o.ServerName);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ServerName != null ? ServerName.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
