package Auth.S2C;

import java.util.List;

public final class BoundAccounts$Builder extends com.squareup.wire.Message.Builder<BoundAccounts> {
  public List<Auth.C2S.OAuthRawInfo> accounts;

  public BoundAccounts$Builder() {
  }

  public BoundAccounts$Builder(BoundAccounts message) {
    super(message);
    if (message == null) {
      return;
    }
    this.accounts = message.accounts == null ? null : new java.util.ArrayList<>(message.accounts);
  }

  public final BoundAccounts$Builder accounts(List<Auth.C2S.OAuthRawInfo> accounts) {
    this.accounts = accounts;
    return this;
  }

  @Override
  public final BoundAccounts build() {
    return new BoundAccounts(this);
  }
}
