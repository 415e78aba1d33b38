package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestAckInfo extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_ERRORCODE = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ErrorCode;

  RequestAckInfo(RequestAckInfo$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.ErrorCode = builder.ErrorCode;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestAckInfo)) {
      return false;
    }
    RequestAckInfo o = (RequestAckInfo) other;
    return equals(requestid, o.requestid)
        && equals(ErrorCode, o.ErrorCode);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (requestid != null ? requestid.hashCode() : 0);
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
