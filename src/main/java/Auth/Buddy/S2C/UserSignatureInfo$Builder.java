package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;

public final class UserSignatureInfo$Builder extends com.squareup.wire.Message.Builder<UserSignatureInfo> {
  public Integer UserId;
  public ByteString Signature;

  public UserSignatureInfo$Builder() {
  }

  public UserSignatureInfo$Builder(UserSignatureInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.Signature = message.Signature;
  }

  public final UserSignatureInfo$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final UserSignatureInfo$Builder Signature(ByteString Signature) {
    this.Signature = Signature;
    return this;
  }

  @Override
  public final UserSignatureInfo build() {
    return new UserSignatureInfo(this);
  }
}
