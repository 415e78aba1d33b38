package Auth.Buddy.S2C;

import java.util.List;

public final class UserSignatureList$Builder extends com.squareup.wire.Message.Builder<UserSignatureList> {
  public List<UserSignatureInfo> Sign;

  public UserSignatureList$Builder() {
  }

  public UserSignatureList$Builder(UserSignatureList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Sign = message.Sign == null ? null : new java.util.ArrayList<>(message.Sign);
  }

  public final UserSignatureList$Builder Sign(List<UserSignatureInfo> Sign) {
    this.Sign = Sign;
    return this;
  }

  @Override
  public final UserSignatureList build() {
    return new UserSignatureList(this);
  }
}
