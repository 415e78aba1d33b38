package Service.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RemoveRequest extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SERVICEID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer ServiceId;

  RemoveRequest(RemoveRequest$Builder builder) {
    super(builder);
    this.ServiceId = builder.ServiceId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RemoveRequest)) {
      return false;
    }
    RemoveRequest o = (RemoveRequest) other;
    return equals(ServiceId, o.ServiceId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ServiceId != null ? ServiceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
