package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class ChangeUserInfo$ChangeSignature$Builder extends com.squareup.wire.Message.Builder<ChangeUserInfo$ChangeSignature> {
  public ByteString Signature;

  public ChangeUserInfo$ChangeSignature$Builder() {
  }

  public ChangeUserInfo$ChangeSignature$Builder(ChangeUserInfo$ChangeSignature message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Signature = message.Signature;
  }

  public final ChangeUserInfo$ChangeSignature$Builder Signature(ByteString Signature) {
    this.Signature = Signature;
    return this;
  }

  @Override
  public final ChangeUserInfo$ChangeSignature build() {
    return new ChangeUserInfo$ChangeSignature(this);
  }
}
