package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DeleteAccount extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;
  public static final String DEFAULT_ACCOUNT = "";

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString token;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String account;

  DeleteAccount(DeleteAccount$Builder builder) {
    super(builder);
    this.token = builder.token;
    this.account = builder.account;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DeleteAccount)) {
      return false;
    }
    DeleteAccount o = (DeleteAccount) other;
    return equals(token, o.token)
        && equals(account, o.account);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (token != null ? token.hashCode() : 0);
      result = result * 37 + (account != null ? account.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
