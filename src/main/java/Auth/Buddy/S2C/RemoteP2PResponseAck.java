package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RemoteP2PResponseAck extends com.squareup.wire.Message {
  public static final String DEFAULT_ACTION = "";
  public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Action;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString Parameter;

  RemoteP2PResponseAck(RemoteP2PResponseAck$Builder builder) {
    super(builder);
    this.Action = builder.Action;
    this.Parameter = builder.Parameter;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RemoteP2PResponseAck)) {
      return false;
    }
    RemoteP2PResponseAck o = (RemoteP2PResponseAck) other;
    return equals(Action, o.Action)
        && equals(Parameter, o.Parameter);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
