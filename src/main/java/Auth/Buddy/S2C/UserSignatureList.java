package Auth.Buddy.S2C;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserSignatureList extends com.squareup.wire.Message {
  public static final List<UserSignatureInfo> DEFAULT_SIGN = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<UserSignatureInfo> Sign;

  UserSignatureList(UserSignatureList$Builder builder) {
    super(builder);
    this.Sign = immutableCopyOf(builder.Sign);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserSignatureList)) {
      return false;
    }
    UserSignatureList o = (UserSignatureList) other;
    return equals(Sign, o.Sign);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Sign != null ? Sign.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
