package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RemoteP2PRequest extends com.squareup.wire.Message {
  public static final Integer DEFAULT_FROMID = 0;
  public static final String DEFAULT_ACTION = "";
  public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;
  public static final String DEFAULT_ADDRESS = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer FromId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Action;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString Parameter;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String Address;

  RemoteP2PRequest(RemoteP2PRequest$Builder builder) {
    super(builder);
    this.FromId = builder.FromId;
    this.Action = builder.Action;
    this.Parameter = builder.Parameter;
    this.Address = builder.Address;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RemoteP2PRequest)) {
      return false;
    }
    RemoteP2PRequest o = (RemoteP2PRequest) other;
    return equals(FromId, o.FromId)
        && equals(Action, o.Action)
        && equals(Parameter, o.Parameter)
        && equals(Address, o.Address);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (FromId != null ? FromId.hashCode() : 0);
      result = result * 37 + (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
      result = result * 37 + (Address != null ? Address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
