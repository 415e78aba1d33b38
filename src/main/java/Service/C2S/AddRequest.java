package Service.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class AddRequest extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SID = 0;
  public static final Long DEFAULT_REQUESTID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Sid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long RequestId;

  AddRequest(AddRequest$Builder builder) {
    super(builder);
    this.Sid = builder.Sid;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof AddRequest)) {
      return false;
    }
    AddRequest o = (AddRequest) other;
    return equals(Sid, o.Sid)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Sid != null ? Sid.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
