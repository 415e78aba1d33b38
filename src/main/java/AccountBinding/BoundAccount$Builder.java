package AccountBinding;

import com.squareup.wire.ByteString;

public final class BoundAccount$Builder extends com.squareup.wire.Message.Builder<BoundAccount> {
  public String provider;
  public String account;
  public ByteString parameter;

  public BoundAccount$Builder() {
  }

  public BoundAccount$Builder(BoundAccount message) {
    super(message);
    if (message == null) {
      return;
    }
    this.provider = message.provider;
    this.account = message.account;
    this.parameter = message.parameter;
  }

  public final BoundAccount$Builder provider(String provider) {
    this.provider = provider;
    return this;
  }

  public final BoundAccount$Builder account(String account) {
    this.account = account;
    return this;
  }

  public final BoundAccount$Builder parameter(ByteString parameter) {
    this.parameter = parameter;
    return this;
  }

  @Override
  public final BoundAccount build() {
    return new BoundAccount(this);
  }
}
