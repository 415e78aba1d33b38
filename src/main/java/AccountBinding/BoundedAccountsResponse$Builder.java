package AccountBinding;

import java.util.List;

public final class BoundedAccountsResponse$Builder extends com.squareup.wire.Message.Builder<BoundedAccountsResponse> {
  public List<BoundAccount> accounts;

  public BoundedAccountsResponse$Builder() {
  }

  public BoundedAccountsResponse$Builder(BoundedAccountsResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.accounts = message.accounts == null ? null : new java.util.ArrayList<>(message.accounts);
  }

  public final BoundedAccountsResponse$Builder accounts(List<BoundAccount> accounts) {
    this.accounts = accounts;
    return this;
  }

  @Override
  public final BoundedAccountsResponse build() {
    return new BoundedAccountsResponse(this);
  }
}
