package Service.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ServiceInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SERVICEID = 0;
  public static final String DEFAULT_SERVICENAME = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer ServiceId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String ServiceName;

  ServiceInfo(ServiceInfo$Builder builder) {
    super(builder);
    this.ServiceId = builder.ServiceId;
    this.ServiceName = builder.ServiceName;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ServiceInfo)) {
      return false;
    }
    ServiceInfo o = (ServiceInfo) other;
    return equals(ServiceId, o.ServiceId)
        && equals(ServiceName, o.ServiceName);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ServiceId != null ? ServiceId.hashCode() : 0);
      result = result * 37 + (ServiceName != null ? ServiceName.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
