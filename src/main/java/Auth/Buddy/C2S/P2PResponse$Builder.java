package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class P2PResponse$Builder extends com.squareup.wire.Message.Builder<P2PResponse> {
  public String Action;
  public Integer UserId;
  public Boolean NeedAck;
  public String Token;
  public String Address;
  public ByteString Parameter;

  public P2PResponse$Builder() {
  }

  public P2PResponse$Builder(P2PResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Action = message.Action;
    this.UserId = message.UserId;
    this.NeedAck = message.NeedAck;
    this.Token = message.Token;
    this.Address = message.Address;
    this.Parameter = message.Parameter;
  }

  public final P2PResponse$Builder Action(String Action) {
    this.Action = Action;
    return this;
  }

  public final P2PResponse$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final P2PResponse$Builder NeedAck(Boolean NeedAck) {
    this.NeedAck = NeedAck;
    return this;
  }

  public final P2PResponse$Builder Token(String Token) {
    this.Token = Token;
    return this;
  }

  public final P2PResponse$Builder Address(String Address) {
    this.Address = Address;
    return this;
  }

  public final P2PResponse$Builder Parameter(ByteString Parameter) {
    this.Parameter = Parameter;
    return this;
  }

  @Override
  public final P2PResponse build() {
    return new P2PResponse(this);
  }
}
