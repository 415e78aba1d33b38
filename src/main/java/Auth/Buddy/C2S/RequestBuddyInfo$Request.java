package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestBuddyInfo$Request extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Type;

  RequestBuddyInfo$Request(RequestBuddyInfo$Request$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.Type = builder.Type;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestBuddyInfo$Request)) {
      return false;
    }
    RequestBuddyInfo$Request o = (RequestBuddyInfo$Request) other;
    return equals(UserId, o.UserId)
        && equals(Type, o.Type);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Type != null ? Type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
