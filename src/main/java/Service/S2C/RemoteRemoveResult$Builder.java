package Service.S2C;

public final class RemoteRemoveResult$Builder extends com.squareup.wire.Message.Builder<RemoteRemoveResult> {
  public Integer Sid;

  public RemoteRemoveResult$Builder() {
  }

  public RemoteRemoveResult$Builder(RemoteRemoveResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Sid = message.Sid;
  }

  public final RemoteRemoveResult$Builder Sid(Integer Sid) {
    this.Sid = Sid;
    return this;
  }

  @Override
  public final RemoteRemoveResult build() {
    return new RemoteRemoveResult(this);
  }
}
