package AccountBinding;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestContactList extends com.squareup.wire.Message {
  public static final Integer DEFAULT_VERSION = 0;
  public static final String DEFAULT_PROVIDER = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer version;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String provider;

  RequestContactList(RequestContactList$Builder builder) {
    super(builder);
    this.version = builder.version;
    this.provider = builder.provider;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestContactList)) {
      return false;
    }
    RequestContactList o = (RequestContactList) other;
    return equals(version, o.version)
        && equals(provider, o.provider);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (version != null ? version.hashCode() : 0);
      result = result * 37 + (provider != null ? provider.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
