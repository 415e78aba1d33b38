package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangePassword extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_NEWPASSWORD = ByteString.EMPTY;
  public static final ByteString DEFAULT_OLDPASSWORD = ByteString.EMPTY;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString NewPassword;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString OldPassword;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString RequestId;

  ChangePassword(ChangePassword$Builder builder) {
    super(builder);
    this.NewPassword = builder.NewPassword;
    this.OldPassword = builder.OldPassword;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangePassword)) {
      return false;
    }
    ChangePassword o = (ChangePassword) other;
    return equals(NewPassword, o.NewPassword)
        && equals(OldPassword, o.OldPassword)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (NewPassword != null ? NewPassword.hashCode() : 0);
      result = result * 37 + (OldPassword != null ? OldPassword.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
