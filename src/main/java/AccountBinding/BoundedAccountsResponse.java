package AccountBinding;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BoundedAccountsResponse extends com.squareup.wire.Message {
  public static final List<BoundAccount> DEFAULT_ACCOUNTS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<BoundAccount> accounts;

  BoundedAccountsResponse(BoundedAccountsResponse$Builder builder) {
    super(builder);
    this.accounts = immutableCopyOf(builder.accounts);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BoundedAccountsResponse)) {
      return false;
    }
    BoundedAccountsResponse o = (BoundedAccountsResponse) other;
    return equals(accounts, o.accounts);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (accounts != null ? accounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
