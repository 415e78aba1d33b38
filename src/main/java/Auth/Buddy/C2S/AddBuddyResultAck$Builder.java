package Auth.Buddy.C2S;

public final class AddBuddyResultAck$Builder extends com.squareup.wire.Message.Builder<AddBuddyResultAck> {
  public Integer FromId;
  public Long MsgId;

  public AddBuddyResultAck$Builder() {
  }

  public AddBuddyResultAck$Builder(AddBuddyResultAck message) {
    super(message);
    if (message == null) {
      return;
    }
    this.FromId = message.FromId;
    this.MsgId = message.MsgId;
  }

  public final AddBuddyResultAck$Builder FromId(Integer FromId) {
    this.FromId = FromId;
    return this;
  }

  public final AddBuddyResultAck$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  @Override
  public final AddBuddyResultAck build() {
    return new AddBuddyResultAck(this);
  }
}
