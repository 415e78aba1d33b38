package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class P2PResponse extends com.squareup.wire.Message {
  public static final String DEFAULT_ACTION = "";
  public static final Integer DEFAULT_USERID = 0;
  public static final Boolean DEFAULT_NEEDACK = false;
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_ADDRESS = "";
  public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Action;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 3, type = Datatype.BOOL)
  public final Boolean NeedAck;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String Token;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String Address;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public final ByteString Parameter;

  P2PResponse(P2PResponse$Builder builder) {
    super(builder);
    this.Action = builder.Action;
    this.UserId = builder.UserId;
    this.NeedAck = builder.NeedAck;
    this.Token = builder.Token;
    this.Address = builder.Address;
    this.Parameter = builder.Parameter;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof P2PResponse)) {
      return false;
    }
    P2PResponse o = (P2PResponse) other;
    return equals(Action, o.Action)
        && equals(UserId, o.UserId)
        && equals(NeedAck, o.NeedAck)
        && equals(Token, o.Token)
        && equals(Address, o.Address)
        && equals(Parameter, o.Parameter);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (NeedAck != null ? NeedAck.hashCode() : 0);
      result = result * 37 + (Token != null ? Token.hashCode() : 0);
      result = result * 37 + (Address != null ? Address.hashCode() : 0);
      result = result * 37 + (Parameter != null ? Parameter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
