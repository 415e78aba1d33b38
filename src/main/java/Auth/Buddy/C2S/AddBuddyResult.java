package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class AddBuddyResult extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_ACTION = 0;
  public static final Integer DEFAULT_SUBTYPE = 0;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Action;

  @ProtoField(tag = 3, type = Datatype.ENUM)
  public final BuddyRequestType Type;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer SubType;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString RequestId;

  AddBuddyResult(AddBuddyResult$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.Action = builder.Action;
    this.Type = builder.Type;
    this.SubType = builder.SubType;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof AddBuddyResult)) {
      return false;
    }
    AddBuddyResult o = (AddBuddyResult) other;
    return equals(UserId, o.UserId)
        && equals(Action, o.Action)
        && equals(Type, o.Type)
        && equals(SubType, o.SubType)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (Type != null ? Type.hashCode() : 0);
      result = result * 37 + (SubType != null ? SubType.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
