package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;

public final class RemoteP2PResponse$Builder extends com.squareup.wire.Message.Builder<RemoteP2PResponse> {
  public Integer FromId;
  public String Action;
  public ByteString Parameter;
  public String Address;

  public RemoteP2PResponse$Builder() {
  }

  public RemoteP2PResponse$Builder(RemoteP2PResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.FromId = message.FromId;
    this.Action = message.Action;
    this.Parameter = message.Parameter;
    this.Address = message.Address;
  }

  public final RemoteP2PResponse$Builder FromId(Integer FromId) {
    this.FromId = FromId;
    return this;
  }

  public final RemoteP2PResponse$Builder Action(String Action) {
    this.Action = Action;
    return this;
  }

  public final RemoteP2PResponse$Builder Parameter(ByteString Parameter) {
    this.Parameter = Parameter;
    return this;
  }

  public final RemoteP2PResponse$Builder Address(String Address) {
    this.Address = Address;
    return this;
  }

  @Override
  public final RemoteP2PResponse build() {
    return new RemoteP2PResponse(this);
  }
}
