package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BoundAccount extends com.squareup.wire.Message {
  public static final String DEFAULT_PROVIDER = "";
  public static final String DEFAULT_ACCOUNT = "";
  public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String provider;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String account;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString parameter;

  BoundAccount(BoundAccount$Builder builder) {
    super(builder);
    this.provider = builder.provider;
    this.account = builder.account;
    this.parameter = builder.parameter;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BoundAccount)) {
      return false;
    }
    BoundAccount o = (BoundAccount) other;
    return equals(provider, o.provider)
        && equals(account, o.account)
        && equals(parameter, o.parameter);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (provider != null ? provider.hashCode() : 0);
      result = result * 37 + (account != null ? account.hashCode() : 0);
      result = result * 37 + (parameter != null ? parameter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
