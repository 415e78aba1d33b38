package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;

public final class RemoteP2PResponseAck$Builder extends com.squareup.wire.Message.Builder<RemoteP2PResponseAck> {
  public String Action;
  public ByteString Parameter;

  public RemoteP2PResponseAck$Builder() {
  }

  public RemoteP2PResponseAck$Builder(RemoteP2PResponseAck message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Action = message.Action;
    this.Parameter = message.Parameter;
  }

  public final RemoteP2PResponseAck$Builder Action(String Action) {
    this.Action = Action;
    return this;
  }

  public final RemoteP2PResponseAck$Builder Parameter(ByteString Parameter) {
    this.Parameter = Parameter;
    return this;
  }

  @Override
  public final RemoteP2PResponseAck build() {
    return new RemoteP2PResponseAck(this);
  }
}
