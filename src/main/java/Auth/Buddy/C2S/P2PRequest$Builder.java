package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class P2PRequest$Builder extends com.squareup.wire.Message.Builder<P2PRequest> {
  public String Action;
  public Integer UserId;
  public String Token;
  public String Address;
  public ByteString Parameter;

  public P2PRequest$Builder() {
  }

  public P2PRequest$Builder(P2PRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Action = message.Action;
    this.UserId = message.UserId;
    this.Token = message.Token;
    this.Address = message.Address;
    this.Parameter = message.Parameter;
  }

  public final P2PRequest$Builder Action(String Action) {
    this.Action = Action;
    return this;
  }

  public final P2PRequest$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final P2PRequest$Builder Token(String Token) {
    this.Token = Token;
    return this;
  }

  public final P2PRequest$Builder Address(String Address) {
    this.Address = Address;
    return this;
  }

  public final P2PRequest$Builder Parameter(ByteString Parameter) {
    this.Parameter = Parameter;
    return this;
  }

  @Override
  public final P2PRequest build() {
    return new P2PRequest(this);
  }
}
