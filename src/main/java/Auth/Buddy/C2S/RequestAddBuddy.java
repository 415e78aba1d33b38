package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestAddBuddy extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final String DEFAULT_MESSAGE = "";
  public static final Integer DEFAULT_SUBTYPE = 0;
  public static final ByteString DEFAULT_INFO = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Message;

  @ProtoField(tag = 3, type = Datatype.ENUM)
  public final BuddyRequestType Type;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer SubType;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString Info;

  RequestAddBuddy(RequestAddBuddy$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.Message = builder.Message;
    this.Type = builder.Type;
    this.SubType = builder.SubType;
    this.Info = builder.Info;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestAddBuddy)) {
      return false;
    }
    RequestAddBuddy o = (RequestAddBuddy) other;
    return equals(UserId, o.UserId)
        && equals(Message, o.Message)
        && equals(Type, o.Type)
        && equals(SubType, o.SubType)
        && equals(Info, o.Info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Message != null ? Message.hashCode() : 0);
      result = result * 37 + (Type != null ? Type.hashCode() : 0);
      result = result * 37 + (SubType != null ? SubType.hashCode() : 0);
      result = result * 37 + (Info != null ? Info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
