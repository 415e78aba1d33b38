package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoSingle extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  RequestUserInfoSingle(RequestUserInfoSingle$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestUserInfoSingle)) {
      return false;
    }
    RequestUserInfoSingle o = (RequestUserInfoSingle) other;
    return equals(UserId, o.UserId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
