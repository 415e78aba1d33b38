package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestBlackList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  RequestBlackList(RequestBlackList$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestBlackList)) {
      return false;
    }
    RequestBlackList o = (RequestBlackList) other;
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
