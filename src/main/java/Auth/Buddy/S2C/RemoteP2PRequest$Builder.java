package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;

public final class RemoteP2PRequest$Builder extends com.squareup.wire.Message.Builder<RemoteP2PRequest> {
  public Integer FromId;
  public String Action;
  public ByteString Parameter;
  public String Address;

  public RemoteP2PRequest$Builder() {
  }

  public RemoteP2PRequest$Builder(RemoteP2PRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.FromId = message.FromId;
    this.Action = message.Action;
    this.Parameter = message.Parameter;
    this.Address = message.Address;
  }

  public final RemoteP2PRequest$Builder FromId(Integer FromId) {
    this.FromId = FromId;
    return this;
  }

  public final RemoteP2PRequest$Builder Action(String Action) {
    this.Action = Action;
    return this;
  }

  public final RemoteP2PRequest$Builder Parameter(ByteString Parameter) {
    this.Parameter = Parameter;
    return this;
  }

  public final RemoteP2PRequest$Builder Address(String Address) {
    this.Address = Address;
    return this;
  }

  @Override
  public final RemoteP2PRequest build() {
    return new RemoteP2PRequest(this);
  }
}
