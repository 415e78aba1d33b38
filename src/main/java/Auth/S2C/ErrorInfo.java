package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_TYPE = 0;
  public static final String DEFAULT_REASON = "";
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Type;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Reason;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString RequestId;

  ErrorInfo(ErrorInfo$Builder builder) {
    super(builder);
    this.Type = builder.Type;
    this.Reason = builder.Reason;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ErrorInfo)) {
      return false;
    }
    ErrorInfo o = (ErrorInfo) other;
    return equals(Type, o.Type)
        && equals(Reason, o.Reason)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Type != null ? Type.hashCode() : 0);
      result = result * 37 + (Reason != null ? Reason.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
