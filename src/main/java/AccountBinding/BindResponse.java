package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BindResponse extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(tag = 1)
  public final BoundAccount account;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString request_id;

  BindResponse(BindResponse$Builder builder) {
    super(builder);
    this.account = builder.account;
    this.request_id = builder.request_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BindResponse)) {
      return false;
    }
    BindResponse o = (BindResponse) other;
    return equals(account, o.account)
        && equals(request_id, o.request_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (account != null ? account.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
