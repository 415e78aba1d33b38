package Auth.C2S;

import com.squareup.wire.ByteString;

public final class ChangePassword$Builder extends com.squareup.wire.Message.Builder<ChangePassword> {
  public ByteString NewPassword;
  public ByteString OldPassword;
  public ByteString RequestId;

  public ChangePassword$Builder() {
  }

  public ChangePassword$Builder(ChangePassword message) {
    super(message);
    if (message == null) {
      return;
    }
    this.NewPassword = message.NewPassword;
    this.OldPassword = message.OldPassword;
    this.RequestId = message.RequestId;
  }

  public final ChangePassword$Builder NewPassword(ByteString NewPassword) {
    this.NewPassword = NewPassword;
    return this;
  }

  public final ChangePassword$Builder OldPassword(ByteString OldPassword) {
    this.OldPassword = OldPassword;
    return this;
  }

  public final ChangePassword$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final ChangePassword build() {
    return new ChangePassword(this);
  }
}
