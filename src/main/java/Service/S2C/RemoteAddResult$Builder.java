package Service.S2C;

public final class RemoteAddResult$Builder extends com.squareup.wire.Message.Builder<RemoteAddResult> {
  public Integer Sid;
  public Integer Action;

  public RemoteAddResult$Builder() {
  }

  public RemoteAddResult$Builder(RemoteAddResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Sid = message.Sid;
    this.Action = message.Action;
  }

  public final RemoteAddResult$Builder Sid(Integer Sid) {
    this.Sid = Sid;
    return this;
  }

  public final RemoteAddResult$Builder Action(Integer Action) {
    this.Action = Action;
    return this;
  }

  @Override
  public final RemoteAddResult build() {
    return new RemoteAddResult(this);
  }
}
