package Service.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MyServicesResult extends com.squareup.wire.Message {
  public static final List<ServiceInfo> DEFAULT_SERVICES = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = 0;
  public static final Long DEFAULT_REQUESTID = 0L;

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<ServiceInfo> services;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Version;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long RequestId;

  MyServicesResult(MyServicesResult$Builder builder) {
    super(builder);
    this.services = immutableCopyOf(builder.services);
    this.Version = builder.Version;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MyServicesResult)) {
      return false;
    }
    MyServicesResult o = (MyServicesResult) other;
    return equals(services, o.services)
        && equals(Version, o.Version)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (services != null ? services.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
