package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangeUserInfo$ChangeSignature extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString Signature;

  ChangeUserInfo$ChangeSignature(ChangeUserInfo$ChangeSignature$Builder builder) {
    super(builder);
    this.Signature = builder.Signature;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeUserInfo$ChangeSignature)) {
      return false;
    }
    ChangeUserInfo$ChangeSignature o = (ChangeUserInfo$ChangeSignature) other;
    return equals(Signature, o.Signature);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Signature != null ? Signature.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
