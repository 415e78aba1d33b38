package Auth.S2C;

public final class DeleteAccountAck$Builder extends com.squareup.wire.Message.Builder<DeleteAccountAck> {
  public String vcode;

  public DeleteAccountAck$Builder() {
  }

  public DeleteAccountAck$Builder(DeleteAccountAck message) {
    super(message);
    if (message == null) {
      return;
    }
    this.vcode = message.vcode;
  }

  public final DeleteAccountAck$Builder vcode(String vcode) {
    this.vcode = vcode;
    return this;
  }

  @Override
  public final DeleteAccountAck build() {
    return new DeleteAccountAck(this);
  }
}
