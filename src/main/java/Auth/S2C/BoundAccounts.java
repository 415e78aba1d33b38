package Auth.S2C;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class BoundAccounts extends com.squareup.wire.Message {
  public static final List<Auth.C2S.OAuthRawInfo> DEFAULT_ACCOUNTS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<Auth.C2S.OAuthRawInfo> accounts;

  BoundAccounts(BoundAccounts$Builder builder) {
    super(builder);
    this.accounts = immutableCopyOf(builder.accounts);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BoundAccounts)) {
      return false;
    }
    BoundAccounts o = (BoundAccounts) other;
    return equals(accounts, o.accounts);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (accounts != null ? accounts.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
