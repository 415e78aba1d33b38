package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestBuddyOnlineList extends com.squareup.wire.Message {
  public static final Integer DEFAULT_REQUESTID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer RequestId;

  RequestBuddyOnlineList(RequestBuddyOnlineList$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestBuddyOnlineList)) {
      return false;
    }
    RequestBuddyOnlineList o = (RequestBuddyOnlineList) other;
    return equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
