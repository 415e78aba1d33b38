package Auth.S2C;

public final class MessageEnd$Builder extends com.squareup.wire.Message.Builder<MessageEnd> {
  public Integer ServerName;

  public MessageEnd$Builder() {
  }

  public MessageEnd$Builder(MessageEnd message) {
    super(message);
    if (message == null) {
      return;
    }
    this.ServerName = message.ServerName;
  }

  public final MessageEnd$Builder ServerName(Integer ServerName) {
    this.ServerName = ServerName;
    return this;
  }

  @Override
  public final MessageEnd build() {
    return new MessageEnd(this);
  }
}
