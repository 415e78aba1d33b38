package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class GetLastSeenTime extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_TARGETID = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer targetid;

  GetLastSeenTime(GetLastSeenTime$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.targetid = builder.targetid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetLastSeenTime)) {
      return false;
    }
    GetLastSeenTime o = (GetLastSeenTime) other;
    return equals(RequestId, o.RequestId)
        && equals(targetid, o.targetid);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (targetid != null ? targetid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
