package Service.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RemoteAddResult extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SID = 0;
  public static final Integer DEFAULT_ACTION = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Sid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Action;

  RemoteAddResult(RemoteAddResult$Builder builder) {
    super(builder);
    this.Sid = builder.Sid;
    this.Action = builder.Action;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RemoteAddResult)) {
      return false;
    }
    RemoteAddResult o = (RemoteAddResult) other;
    return equals(Sid, o.Sid)
        && equals(Action, o.Action);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Sid != null ? Sid.hashCode() : 0);
      result = result * 37 + (Action != null ? Action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
