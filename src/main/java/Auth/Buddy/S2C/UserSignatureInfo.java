package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class UserSignatureInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString Signature;

  UserSignatureInfo(UserSignatureInfo$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.Signature = builder.Signature;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserSignatureInfo)) {
      return false;
    }
    UserSignatureInfo o = (UserSignatureInfo) other;
    return equals(UserId, o.UserId)
        && equals(Signature, o.Signature);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Signature != null ? Signature.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
