package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestBoundAccounts extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  RequestBoundAccounts(RequestBoundAccounts$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestBoundAccounts)) {
      return false;
    }
    RequestBoundAccounts o = (RequestBoundAccounts) other;
    return equals(request_id, o.request_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
