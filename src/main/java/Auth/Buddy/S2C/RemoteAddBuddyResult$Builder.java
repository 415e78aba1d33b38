package Auth.Buddy.S2C;

public final class RemoteAddBuddyResult$Builder extends com.squareup.wire.Message.Builder<RemoteAddBuddyResult> {
  public Integer FromId;
  public Long MsgId;

  public RemoteAddBuddyResult$Builder() {
  }

  public RemoteAddBuddyResult$Builder(RemoteAddBuddyResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.FromId = message.FromId;
    this.MsgId = message.MsgId;
  }

  public final RemoteAddBuddyResult$Builder FromId(Integer FromId) {
    this.FromId = FromId;
    return this;
  }

  public final RemoteAddBuddyResult$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  @Override
  public final RemoteAddBuddyResult build() {
    return new RemoteAddBuddyResult(this);
  }
}
