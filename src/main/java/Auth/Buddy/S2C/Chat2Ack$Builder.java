package Auth.Buddy.S2C;

public final class Chat2Ack$Builder extends com.squareup.wire.Message.Builder<Chat2Ack> {
  public Long MsgId;

  public Chat2Ack$Builder() {
  }

  public Chat2Ack$Builder(Chat2Ack message) {
    super(message);
    if (message == null) {
      return;
    }
    this.MsgId = message.MsgId;
  }

  public final Chat2Ack$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  @Override
  public final Chat2Ack build() {
    return new Chat2Ack(this);
  }
}
