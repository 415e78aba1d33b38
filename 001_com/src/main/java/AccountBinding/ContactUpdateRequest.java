package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ContactUpdateRequest extends com.squareup.wire.Message {
  public static final String DEFAULT_PROVIDER = "";
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String provider;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString request_id;

  ContactUpdateRequest(ContactUpdateRequest$Builder builder) {
    super(builder);
    this.provider = builder.provider;
    this.request_id = builder.request_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ContactUpdateRequest)) {
      return false;
    }
    ContactUpdateRequest o = (ContactUpdateRequest) other;
    return equals(provider, o.provider)
        && equals(request_id, o.request_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (provider != null ? provider.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
