package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class OAuthRawInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_ACCOUNT = "";
  public static final String DEFAULT_PROVIDER = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Account;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Provider;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString Content;

  OAuthRawInfo(OAuthRawInfo$Builder builder) {
    super(builder);
    this.Account = builder.Account;
    this.Provider = builder.Provider;
    this.Content = builder.Content;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof OAuthRawInfo)) {
      return false;
    }
    OAuthRawInfo o = (OAuthRawInfo) other;
    return equals(Account, o.Account)
        && equals(Provider, o.Provider)
        && equals(Content, o.Content);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Account != null ? Account.hashCode() : 0);
      result = result * 37 + (Provider != null ? Provider.hashCode() : 0);
      result = result * 37 + (Content != null ? Content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
