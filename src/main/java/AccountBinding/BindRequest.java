package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BindRequest extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Boolean DEFAULT_FORCE_DELETE = false;

  @ProtoField(tag = 1)
  public final BoundAccount account;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 3, type = Datatype.BOOL)
  public final Boolean force_delete;

  BindRequest(BindRequest$Builder builder) {
    super(builder);
    this.account = builder.account;
    this.request_id = builder.request_id;
    this.force_delete = builder.force_delete;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BindRequest)) {
      return false;
    }
    BindRequest o = (BindRequest) other;
    return equals(account, o.account)
        && equals(request_id, o.request_id)
        && equals(force_delete, o.force_delete);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (account != null ? account.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (force_delete != null ? force_delete.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
