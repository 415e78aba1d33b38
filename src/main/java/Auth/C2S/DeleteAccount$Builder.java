package Auth.C2S;

import com.squareup.wire.ByteString;

public final class DeleteAccount$Builder extends com.squareup.wire.Message.Builder<DeleteAccount> {
  public ByteString token;
  public String account;

  public DeleteAccount$Builder() {
  }

  public DeleteAccount$Builder(DeleteAccount message) {
    super(message);
    if (message == null) {
      return;
    }
    this.token = message.token;
    this.account = message.account;
  }

  public final DeleteAccount$Builder token(ByteString token) {
    this.token = token;
    return this;
  }

  public final DeleteAccount$Builder account(String account) {
    this.account = account;
    return this;
  }

  @Override
  public final DeleteAccount build() {
    return new DeleteAccount(this);
  }
}
