package Auth.C2S;

import com.squareup.wire.ByteString;

public final class OAuthRawInfo$Builder extends com.squareup.wire.Message.Builder<OAuthRawInfo> {
  public String Account;
  public String Provider;
  public ByteString Content;

  public OAuthRawInfo$Builder() {
  }

  public OAuthRawInfo$Builder(OAuthRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Account = message.Account;
    this.Provider = message.Provider;
    this.Content = message.Content;
  }

  public final OAuthRawInfo$Builder Account(String Account) {
    this.Account = Account;
    return this;
  }

  public final OAuthRawInfo$Builder Provider(String Provider) {
    this.Provider = Provider;
    return this;
  }

  public final OAuthRawInfo$Builder Content(ByteString Content) {
    this.Content = Content;
    return this;
  }

  @Override
  public final OAuthRawInfo build() {
    return new OAuthRawInfo(this);
  }
}
