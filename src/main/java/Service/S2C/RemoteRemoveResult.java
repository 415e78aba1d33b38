package Service.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RemoteRemoveResult extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Sid;

  RemoteRemoveResult(RemoteRemoveResult$Builder builder) {
    super(builder);
    this.Sid = builder.Sid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RemoteRemoveResult)) {
      return false;
    }
    RemoteRemoveResult o = (RemoteRemoveResult) other;
    return equals(Sid, o.Sid);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Sid != null ? Sid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
