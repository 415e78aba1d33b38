package Service.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MyServicesQuery extends com.squareup.wire.Message {
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Version;

  MyServicesQuery(MyServicesQuery$Builder builder) {
    super(builder);
    this.Version = builder.Version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MyServicesQuery)) {
      return false;
    }
    MyServicesQuery o = (MyServicesQuery) other;
    return equals(Version, o.Version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Version != null ? Version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
